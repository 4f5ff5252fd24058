/*
 * Binds Branch records to list rows that show distance, name and first address line, plus a marker
 * that is visible only when the branch has a website. Rows reuse a holder from the row tag and
 * read from the array set through setData. Each row's clickable layout carries its position as its
 * id, and the click handler uses that id to pick the branch it opens in ActivityBranchInfo.
 */
package com.app.pamb.branch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Branch;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SearchBranchAdapter extends ArrayAdapter<Branch> {

	Context context;
	int layoutResourceId;
	Branch data[] = null;
	Branch tempdata[] = null;
	/**
	 * Scratch value reused across rows and reset for each one.
	 */
	double distance = 0.0;
	/**
	 * Copied into GlobalData.setByBranchFlag when a row is clicked.
	 */
	public boolean docFlag = false;

	public SearchBranchAdapter(Context context, int layoutResourceId,
			Branch[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.tempdata = data;
	}

	public void setData(Branch[] data) {
		this.data = data;
	}

	/**
	 * US symbols force a '.' decimal separator so the formatted text parses back with
	 * Double.valueOf, e.g. 3.14159 becomes "3.14" and then 3.14.
	 */
	DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		hospitalHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new hospitalHolder();
			holder.textView1 = (TextView) row.findViewById(R.id.textViewKM);
			holder.textView2 = (TextView) row
					.findViewById(R.id.textViewBranchName);
			holder.textView3 = (TextView) row.findViewById(R.id.textViewAddress);

			holder.linearLayout = (LinearLayout) row
					.findViewById(R.id.linerLayoutAdapter);
			holder.buttonCircle = (Button) row.findViewById(R.id.buttonCircle);

			// The text views are made non-focusable and non-clickable so that taps reach the row
			// layout's listener.
			holder.textView1.setFocusableInTouchMode(false);
			holder.textView1.setFocusable(false);
			holder.textView1.setClickable(false);

			holder.textView3.setFocusableInTouchMode(false);
			holder.textView3.setFocusable(false);
			holder.textView3.setClickable(false);

			row.setTag(holder);
		} else {
			holder = (hospitalHolder) row.getTag();
		}

		holder.textView1.setText("");

		try {

			Branch branch = data[position];

			
			// The position is stored as the view ids, and the click handler reads it back to index
			// data.
			holder.textView1.setId(position);
			holder.textView3.setId(position);
			holder.linearLayout.setId(position);

			String webSiteCode = "";

			try {

				webSiteCode = branch.getBranch_website();

			} catch (Exception ex) {

				webSiteCode = "";

			}

			// INVISIBLE hides the marker while keeping its space in the row.
			if (webSiteCode != null && webSiteCode.length() > 0) {
				holder.buttonCircle.setVisibility(View.VISIBLE);
			} else {
				holder.buttonCircle.setVisibility(View.INVISIBLE);
			}

			try {

				distance = 0.0;
				
				// Positive distances are rounded to two decimals. Zero or negative ones are shown
				// as stored, e.g. "0.0 km".
				if (branch.getDistance() > 0.0) {
					distance = branch.getDistance();
					distance = Double.valueOf(df2.format(distance));

					holder.textView1.setText("" + (distance) + " km");

				} else {

					distance = branch.getDistance();
					holder.textView1.setText("" + distance + " km");

				}

			} catch (Exception ex) {
				GlobalData.printError(ex);

				holder.textView1.setText("");
			}
			
			GlobalData.printMessage("branch Name:"+holder.textView1.getText());

			try {

				// A null name throws inside the try and leaves the field blank, the same as an
				// empty name.
				if (branch.getBranch_name().length() > 0) {
					holder.textView2.setText(branch.getBranch_name().trim());
				} else {
					holder.textView2.setText("");
				}

			} catch (Exception ex) {
				GlobalData.printError("", ex);
				holder.textView2.setText("");

			}

			try {

				if (branch.getBranch_address1().length() > 0) {
					holder.textView3.setText(branch.getBranch_address1().trim());
				} else {
					holder.textView3.setText("");
				}

			} catch (Exception ex) {
				GlobalData.printError("", ex);

				holder.textView3.setText("");
			}

			holder.linearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The clicked view's id is the row position set above, e.g. the third row
					// gives 2 and selects data[2].
					int pos = v.getId();

					GlobalData.printMessage("Position:" + pos);

					GlobalData.selectedBranch = data[pos];
					GlobalData.setByBranchFlag = docFlag;
					context.startActivity(new Intent(context,
							ActivityBranchInfo.class));

				}
			});

		} catch (Exception ex) {
			GlobalData.printError(ex);
		}

		return row;

	}

	static class hospitalHolder {

		TextView textView1, textView2, textView3;
		Button buttonCircle;
		LinearLayout linearLayout;
	}

	/**
	 * Returns the part after the last '/', or the whole string when there is none; a null path
	 * yields "".
	 */
	public String getFileName(String wholePath) {

		String fileName = "";

		try {
			if (wholePath.length() > 0 && wholePath != null) {
				int charPosition = wholePath.lastIndexOf('/');
				int Len = wholePath.length();
				fileName = wholePath.substring(charPosition + 1, Len);
			}
		} catch (Exception e) {
			fileName = "";
		}
		return fileName;
	}

}
