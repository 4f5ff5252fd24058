/*
 * Shows recent search strings in a list, one per row, and reuses row views through a holder kept
 * in each row's tag. The rows shown come from the array passed to setData. Each row also has a
 * check box that is made non-focusable and non-clickable.
 */
package com.app.pamb.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Recentsearch;

public class RecentSearchAdapter extends ArrayAdapter<Recentsearch>{

	Context context;
	int layoutResourceId;
	Recentsearch data[] = null;
	Recentsearch tempdata[] = null;
	
	public RecentSearchAdapter(Context context, int layoutResourceId, Recentsearch[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		tempdata=data;
	}
	
	public void setData(Recentsearch[] data){
		this.data=data;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		WeatherHolder holder = null;
		if(row == null)
		{
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new WeatherHolder();
			holder.textView1=(TextView)row.findViewById(R.id.textViewAreaName);
			holder.checkBox=(CheckBox)row.findViewById(R.id.checkBoxset);
			// Disabling focus and clicks on the row's children keeps the row itself clickable for
			// the list's item listener.
			holder.textView1.setFocusableInTouchMode(false);
			holder.textView1.setFocusable(false);
			holder.textView1.setClickable(false);
			holder.checkBox.setFocusableInTouchMode(false);
			holder.checkBox.setFocusable(false);
			holder.checkBox.setClickable(false);
			row.setTag(holder);
		}	
		else
		{
			holder = (WeatherHolder)row.getTag();
		}
		holder.textView1.setText("");
		// Resets the selected state of a recycled row's check box before it is bound again.
		holder.checkBox.setSelected(false);
		try
		{
			Recentsearch recentSearch= data[position];
			// Concatenating with "" shows a null search string as "null" instead of throwing.
			holder.textView1.setText(""+recentSearch.getRsearchstring());
			
		}catch(Exception e)
		{
			GlobalData.printError(e);
		}
		return row;			
	}

	static class WeatherHolder
	{
		TextView textView1;
		CheckBox checkBox;
	}

	 /**
	  * Returns the text after the last '/', so "a/b.txt" gives "b.txt". With no '/' the whole
	  * string is returned, and empty input gives "".
	  */
	 public String getFileName(String wholePath) {
	        String fileName = "";

	        try {
	            if ((wholePath.length() > 0) && (wholePath != null)) {
	                int end = 0;
	                int start = 0;

	                start = wholePath.lastIndexOf('/');
	                end = wholePath.length();
	                fileName = wholePath.substring(start + 1, end);
	            }
	        } catch (Exception ex) {
	        }

	        return fileName;
	    }	
	
	
}
