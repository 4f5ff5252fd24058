/*
 * Binds an array of plain strings to list rows, showing each string as white text in a row layout
 * that also holds a check box and an image. The image is hidden on every bind and nothing from the
 * data turns it on. Rows are recycled through a holder in the view tag, and getView reads the
 * array passed to setData, so setData must be called before rows are drawn.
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

public class AreaAdapterData extends ArrayAdapter<String> {
	Context context;
	int layoutResourceId;
	String[] data = null;
	String[] tempdata = null;

	public void setData(String[] data) {
		this.data = data;
	}

	public AreaAdapterData(Context context, int layoutResourceId,
                           String[] data) {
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
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new WeatherHolder();
			holder.textView1 = (TextView) row.findViewById(R.id.textViewAreaName);
			holder.checkBox=(CheckBox)row.findViewById(R.id.checkBoxset);
			holder.imageView=(ImageView)row.findViewById(R.id.imageView1);
			// Keeping the children unfocusable and unclickable lets row taps reach the ListView's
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


		// Reset before binding so a recycled row never shows the previous string.
		holder.textView1.setTextColor(Color.WHITE);
		holder.textView1.setText("");
		holder.checkBox.setSelected(false);
		holder.imageView.setVisibility(View.INVISIBLE);
		try {


			String areaName = data[position];
			// A null entry is shown as the text "null".
			holder.textView1.setText("" + areaName);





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
	 * Returns the text after the last '/', e.g. "a/b.png" gives "b.png"; with no slash the whole
	 * string returns, and empty or null input yields "".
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
