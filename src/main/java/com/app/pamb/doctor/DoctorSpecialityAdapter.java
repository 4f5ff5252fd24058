/*
 * Binds Speciality items to list rows that show the name, a checkbox and an image that are visible
 * only when the item's flag is set. Rows are drawn from the array passed to setData, not the one
 * given to the constructor, which is kept in tempdata. Each row's views are looked up once and
 * kept in a holder on the row tag. getFileName returns the part of a path after its last '/'.
 */
package com.app.pamb.doctor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Speciality;

public class DoctorSpecialityAdapter extends ArrayAdapter<Speciality> {

	int layoutResourceId;
	Context context;
	Speciality data[] = null;
	/**
	 * Holds the constructor's array; getView reads data instead.
	 */
	Speciality tempdata[] = null;

	public DoctorSpecialityAdapter(Context context, int layoutResourceId,
			Speciality[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.tempdata = data;
	}

	public void setData(Speciality[] data) {
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		WeatherHolder holder = null;

		if (row == null) {
			// The context must be an Activity for this cast to work.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new WeatherHolder();
			holder.textView1 = (TextView) row.findViewById(R.id.textViewSpeciality);
			holder.checkBox = (CheckBox) row.findViewById(R.id.checkBoxset);
			holder.imageView = (ImageView) row.findViewById(R.id.imageView1);
			holder.linearLayout = (LinearLayout) row.findViewById(R.id.layoutSpeciality);
			// The text and checkbox are made non-focusable and non-clickable so that taps reach
			// the ListView's item click handler instead of the child views.
			holder.textView1.setFocusableInTouchMode(false);
			holder.textView1.setFocusable(false);
			holder.textView1.setClickable(false);
			
			holder.checkBox.setFocusableInTouchMode(false);
			holder.checkBox.setFocusable(false);
			holder.checkBox.setClickable(false);
			row.setTag(holder);
		} else {
			holder = (WeatherHolder) row.getTag();
		}
		// Every field is reset before binding because a recycled row still holds the previous
		// item's text, tick and image.
		holder.textView1.setTextColor(Color.WHITE);
		// The layout's id is replaced by the position, so it can no longer be found by its
		// resource id; the holder keeps the reference.
		holder.linearLayout.setId(position);
		holder.textView1.setText("");
		holder.checkBox.setChecked(false);
		holder.imageView.setVisibility(View.INVISIBLE);
		try {
			Speciality speciality = data[position];
			holder.textView1.setText("" + speciality.getSpec_name());
			holder.checkBox.setChecked(speciality.isSpecFlag());
			if(speciality.isSpecFlag()){
				holder.imageView.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return row;
	}

	static class WeatherHolder {
		TextView textView1;
		LinearLayout linearLayout;
		CheckBox checkBox;
		ImageView imageView;
	}

	public String getFileName(String wholePath) {
		String imgName = "";
		try {
			if (wholePath.length() > 0 && wholePath != null) {
				// lastIndexOf plus 1 starts just after the last '/', e.g. "a/b/c.png" gives
				// "c.png"; with no '/' it gives 0 and the whole string.
				int beginIndex = wholePath.lastIndexOf('/') + 1;
				int endIndex = wholePath.length();
				imgName = wholePath.substring(beginIndex, endIndex);
			}
		} catch (Exception e) {
		}
		return imgName;
	}
}
