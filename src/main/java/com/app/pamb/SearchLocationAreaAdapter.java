/*
 * Binds an array of Area beans to location list rows, showing each name in black text, with a
 * check box mirroring the selected flag and an image shown only for selected areas. Rows are
 * recycled through a holder in the view tag, and getView reads the array given to setData, so
 * setData must be called before the list draws; until then rows stay blank and the error is only
 * logged.
 */
package com.app.pamb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.bean.Area;

public class SearchLocationAreaAdapter extends ArrayAdapter<Area> {
	Context context;
	int layoutResourceId;
	Area[] data = null;
	Area[] tempdata = null;

	public void setData(Area[] data) {
		this.data = data;
	}

	public SearchLocationAreaAdapter(Context context, int layoutResourceId,
			Area[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.tempdata = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		WeatherHolder holder = null;

		if (row == null) {
			// The context must be an Activity; any other Context makes this cast throw.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new WeatherHolder();
			holder.textView1 = (TextView) row.findViewById(R.id.textViewAreaName);
			holder.checkBox=(CheckBox)row.findViewById(R.id.checkBoxset);
			holder.imageView=(ImageView)row.findViewById(R.id.imageView1);
			// With the children neither focusable nor clickable, a row tap reaches the ListView's
			// item click listener.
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

		
		// Reset every reused view first, so a recycled row never keeps the previous area's name,
		// check or image.
		holder.textView1.setTextColor(Color.BLACK);
		holder.textView1.setText("");
		holder.checkBox.setChecked(false);
		holder.imageView.setVisibility(View.INVISIBLE);
		try {

			
			Area area = data[position];
			holder.textView1.setText("" + area.getArea_name());
			holder.checkBox.setChecked(area.isSetSelected());
			if(area.isSetSelected()){
				holder.imageView.setVisibility(View.VISIBLE);
			}
			
			
			
		} catch (Exception e) {
			GlobalData.printError(e);
		}

		return row;
	}

	static class WeatherHolder {
		TextView textView1;
		CheckBox checkBox;
		ImageView imageView;
	}

	/**
	 * Example: "dir/pic.jpg" gives "pic.jpg"; with no slash the whole string returns, and empty or
	 * null input returns "".
	 */
	public String getFileName(String wholeimagepath) {
		String onlyfilename = "";
		try {

			if ((wholeimagepath.length() > 0) && (wholeimagepath != null)) {
				int start = wholeimagepath.lastIndexOf('/');
				int end = wholeimagepath.length();

				onlyfilename = wholeimagepath.substring(start + 1, end);
			}

		} catch (Exception e) {

		}
		return onlyfilename;
	}

}
