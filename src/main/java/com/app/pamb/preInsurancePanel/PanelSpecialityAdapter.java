/*
 * Draws each clinic speciality as a row with its name, a tick box and an image that shows only
 * when the speciality's flag is set. Rows are read from the array given to setData, which must be
 * set before the list draws; the row count comes from the constructor array. PanelFilter owns the
 * flags and toggles them, and this adapter only displays them.
 */
package com.app.pamb.preInsurancePanel;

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

public class PanelSpecialityAdapter extends ArrayAdapter<Speciality> {
    Context context;
    int layoutResourceId;
    Speciality data[] = null;
    Speciality tempdata[] = null;

    public PanelSpecialityAdapter(Context context, int layoutResourceId, Speciality[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.tempdata=data;
    }
    
    public void setData(Speciality data[]){
    	this.data=data;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        WeatherHolder holder = null;
        
        // The tick box is made non-clickable and non-focusable so taps reach the list's item
        // click, where the flag is toggled. Views are cached in the holder because the layout's id
        // is overwritten with the position below.
        if(row == null)
        {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            
            holder = new WeatherHolder();
            holder.textView1 = (TextView)row.findViewById(R.id.textViewSpeciality);
            holder.checkBox = (CheckBox) row.findViewById(R.id.checkBoxset);
            holder.linearLayout=(LinearLayout) row.findViewById(R.id.layoutSpeciality);
            holder.imageView=(ImageView) row.findViewById(R.id.imageView1);
            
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
        // Each row is reset to white text, blank name, unticked box and hidden image before
        // binding, so a recycled row never keeps the previous speciality's tick. If data is unset
        // or the position is out of range, the exception is caught and the row stays in this reset
        // state.
        holder.textView1.setTextColor(Color.WHITE);

        holder.linearLayout.setId(position);
        holder.textView1.setText("");
        holder.checkBox.setChecked(false);
        holder.imageView.setVisibility(View.INVISIBLE);
        
        try{
            Speciality speciality = data[position];
            holder.textView1.setText(""+speciality.getSpec_name());
            holder.checkBox.setChecked(speciality.isSpecFlag());

           if(speciality.isSpecFlag())
        	   holder.imageView.setVisibility(View.VISIBLE);
        
        }catch(Exception e){
        	GlobalData.printError(e);
        }
        return row;
    }
       
    
  /**
   * Returns the text after the last '/', e.g. "a/b.png" gives "b.png"; empty or null input returns
   * "".
   */
  public String getFileName(String wholePath){  	
  	String fileName="";
		try {
			if(wholePath.length()>0 && wholePath!=null){
				int start = wholePath.lastIndexOf('/');
		        int end = wholePath.length();          
		        fileName = wholePath.substring(start + 1, end);
		     }
		}catch (Exception e) {
		}
      
      return fileName;
  }
  
     static class WeatherHolder
    {
    	TextView textView1;
        CheckBox checkBox;
        ImageView imageView;
        LinearLayout linearLayout;
    }
}
