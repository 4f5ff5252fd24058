/*
 * Binds an array of Area records to list rows, showing each area's name, a check box that mirrors
 * its selected state, and an image that appears only for selected areas. Rows are recycled through
 * a holder kept in the row tag. Row content comes from the array passed to setData, not the array
 * given to the constructor.
 */
package com.app.pamb.branch;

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
import com.app.pamb.bean.Area;

public class BranchAreaAdapter extends ArrayAdapter<Area> {

	Context context;
	int layoutResourceId;
	/**
	 * getView reads this array, and it stays null until setData is called; until then each row
	 * fails inside the try and renders blank.
	 */
	Area data[] = null;
	Area tempdata[] = null;

	public BranchAreaAdapter(Context context, int layoutResourceId,
			Area[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.tempdata = data;
	}

	public void setData(Area[] data) {
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		WeatherHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new WeatherHolder();

			holder.textView1 = (TextView) row.findViewById(R.id.textViewArea);

			holder.checkBox = (CheckBox) row.findViewById(R.id.checkBoxset);
			holder.imageView = (ImageView) row.findViewById(R.id.imageView1);
			holder.linearLayout = (LinearLayout) row
					.findViewById(R.id.layoutArea);

			// The text and check box are made non-focusable and non-clickable so that touches
			// reach the list row instead of these children.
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

		// A recycled row still carries the previous area's values, so every shown field is reset
		// before it is filled.
		holder.textView1.setTextColor(Color.WHITE);

		// The layout's id is replaced by the row position.
		holder.linearLayout.setId(position);

		holder.textView1.setText("");
		holder.checkBox.setChecked(false);

		holder.imageView.setVisibility(View.INVISIBLE);

		try {

			Area area = data[position];

			holder.textView1.setText("" + area.getArea_name());

			holder.checkBox.setChecked(area.isSetSelected());

			if (area.isSetSelected()) {
				holder.imageView.setVisibility(View.VISIBLE);
			}

		} catch (Exception ex) {
			GlobalData.printError(ex);
		}

		return row;

	}

	static class WeatherHolder {

		TextView textView1;

		CheckBox checkBox;
		LinearLayout linearLayout;

		ImageView imageView;
	}

	/**
	 * Returns the text after the last '/', e.g. "a/b/c.png" gives "c.png"; with no '/' lastIndexOf
	 * yields -1 and the whole string comes back, and a null path throws inside the try and yields
	 * "".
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
