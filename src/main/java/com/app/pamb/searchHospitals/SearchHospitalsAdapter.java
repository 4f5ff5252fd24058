/*
 * Shows hospitals as list rows, each with distance, name, address, a circle marker and a prestige
 * marker. getView binds rows from the array given to setData, while the row count comes from the
 * array given to the constructor. setData must therefore be called before the list draws, with an
 * array at least as long. Row views are reused through a branchHolder stored in the row tag. A tap
 * on a row puts that hospital and docFlag into GlobalData and opens ActivityHospitalInfo.
 */
package com.app.pamb.searchHospitals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Hospital;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SearchHospitalsAdapter extends ArrayAdapter<Hospital> {

	Context context;
	int layoutResourceId;
	Hospital data[] = null;
	Hospital tempdata[] = null;
	double distance = 0.0;
	public boolean docFlag = false;

	/**
	 * The US symbols keep "." as the decimal separator on every device, so Double.valueOf can
	 * parse the formatted text back.
	 */
	DecimalFormat df2 = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
	String PrestigeIcon;

	public SearchHospitalsAdapter(Context context, int layoutResourceId,
			Hospital[] data) {
		super(context, layoutResourceId, data);

		this.layoutResourceId = layoutResourceId;
		this.context = context;
		tempdata = data;
	}

	public void setData(Hospital[] data) {
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;

		branchHolder holder = null;
		// Views are inflated and looked up only when there is no recycled row. The text views are
		// made non-focusable and non-clickable so they do not take focus or clicks themselves; the
		// row layout's listener handles taps.
		if (row == null) {
			Activity activity = (Activity) context;
			LayoutInflater inflater = activity.getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new branchHolder();
			holder.textView1 = (TextView) row.findViewById(R.id.textViewKM);
			holder.textView2 = (TextView) row.findViewById(R.id.textViewHOSName);

			holder.textView3 = (TextView) row.findViewById(R.id.textViewAddress);

			holder.linearLayout = (LinearLayout) row.findViewById(R.id.linerLayoutAdapter);
			holder.buttonCircle = (Button) row.findViewById(R.id.buttonCircle);
			holder.buttonPrestigeicon = (Button) row.findViewById(R.id.buttonPrestigeicon);

			holder.textView1.setFocusableInTouchMode(false);
			holder.textView1.setFocusable(false);
			holder.textView1.setClickable(false);
			holder.textView2.setFocusableInTouchMode(false);
			holder.textView2.setFocusable(false);
			holder.textView2.setClickable(false);

			holder.textView3.setFocusableInTouchMode(false);
			holder.textView3.setFocusable(false);
			holder.textView3.setClickable(false);

			row.setTag(holder);

		} else {

			holder = (branchHolder) row.getTag();
		}

		holder.textView1.setText("");
		holder.textView2.setText("");

		try {
			Hospital hosp;
			hosp = data[position];
			// The position is stored as the view id so the click listener can read back which
			// hospital was tapped. Recycled rows have their ids rewritten on every bind.
			holder.textView1.setId(position);
			holder.textView2.setId(position);
			holder.textView3.setId(position);
			holder.linearLayout.setId(position);

			int circleFlag = 0;
			try {
				// A value that cannot be parsed, or a null value, counts as 0, so the circle shows
				// only when the value is exactly 1.
				circleFlag = Integer.parseInt(hosp.getHos_phone2());
			} catch (Exception e) {}

			if (circleFlag == 1) {
				holder.buttonCircle.setVisibility(View.VISIBLE);
			} else {
				holder.buttonCircle.setVisibility(View.INVISIBLE);
			}

			try {
				// If the getter throws, PrestigeIcon keeps the value from the previously bound
				// row. The marker shows for "Y" or "y".
				PrestigeIcon = hosp.getHos_prestige();
			} catch (Exception e) {	}

			if (PrestigeIcon.equalsIgnoreCase("Y")) {
				holder.buttonPrestigeicon.setVisibility(View.VISIBLE);				
			} 
			else {
				holder.buttonPrestigeicon.setVisibility(View.INVISIBLE);
			}

			try {
				distance = 0;

				// A distance of zero or less leaves the km text blank. Example: 3.14159 is
				// formatted to "3.14", parsed to 3.14 and shown as "3.14 km".
				if (hosp.getDistance() > 0) {
					distance = hosp.getDistance();
					Log.d("Distance", String.valueOf(distance));
					distance = Double.valueOf(df2.format(distance));
					holder.textView1.setText(String.valueOf(distance) + " km");

				} else {
					holder.textView1.setText("");
				}

			} catch (Exception e) {
				GlobalData.printError(e);
				holder.textView1.setText("");
			}

			GlobalData.printMessage("Hosp Name:" + holder.textView1.getText());

			try {
				Log.d("Hos Name", String.valueOf(hosp.getHos_name().trim()));

				if (hosp.getHos_name().length() > 0) {

					holder.textView2.setText(hosp.getHos_name().trim());
				} else {
					holder.textView2.setText("");
				}
			} catch (Exception e) {
				GlobalData.printError("", e);

				holder.textView2.setText("");
			}

			try {

				if (hosp.getHos_address3().length() > 0) {

					holder.textView3.setText(hosp.getHos_address3().trim());
				} else {
					holder.textView3.setText("");
				}
			} catch (Exception e) {
				GlobalData.printError("", e);

				holder.textView3.setText("");
			}

			holder.linearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = v.getId();
					GlobalData.printMessage("Position:" + pos);
					GlobalData.selectedHospital = data[pos];
					GlobalData.setByHosFlag = docFlag;
					context.startActivity(new Intent(context,
							ActivityHospitalInfo.class));
				}
			});
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return row;
	}

	/**
	 * Caches a row's child views so a recycled row skips the findViewById lookups.
	 */
	static class branchHolder {

		TextView textView1;
		TextView textView2;
		TextView textView3;

		LinearLayout linearLayout;
		Button buttonCircle, buttonPrestigeicon;

	}

	/**
	 * Returns the text after the last '/'. A path with no '/' comes back whole, because
	 * lastIndexOf gives -1. Example: "a/b/c.png" gives "c.png". An empty or null path gives "",
	 * since the exception is caught.
	 */
	public String getFileName(String wholePath) {
		String fileName = "";
		try {
			if (wholePath.length() > 0 && wholePath != null) {
				int start = wholePath.lastIndexOf('/');
				int end = wholePath.length();
				fileName = wholePath.substring(start + 1, end);
			}
		} catch (Exception e) {
		}
		return fileName;
	}

}
