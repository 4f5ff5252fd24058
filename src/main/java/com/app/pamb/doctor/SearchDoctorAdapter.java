/*
 * Shows doctor search results as rows of name and speciality, and opens the doctor detail screen
 * when a row is tapped. The caller must pass the result array through setData as well as the
 * constructor, because getView and the click handler read data, while the row count comes from the
 * constructor array. On a tap the chosen doctor and hosFlag are copied into GlobalData before
 * DoctorActivityInfo starts, so that screen reads them from there.
 */
package com.app.pamb.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Doctor;

import java.text.DecimalFormat;

/**
 * SearchDoctorAdapter
 * Adapter for the list of doctor search results
 */
public class SearchDoctorAdapter extends ArrayAdapter<Doctor> {
	
	// Initialization variables
	Context context;
    int layoutResourceId;
    Doctor data[] = null;
    Doctor tempdata[] = null;
    double distance=0;
    /**
     * Read only when a row is tapped, so it must be set before the user can tap.
     */
    public boolean hosFlag=false;
	DecimalFormat df2 = new DecimalFormat("###.##");
    
	/**
	 * SearchDoctorAdapter
	 * 	
	 * @param context
	 * @param layoutResourceId
	 * @param data
	 */
    public SearchDoctorAdapter(Context context, int layoutResourceId, Doctor[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.tempdata=data;
    }
    
    /**
     * Set list of search results
     * 
     * @param data doctors to show
     */
    public void setData(Doctor data[]){
    	// Indexes must line up with the constructor array, whose length sets how many rows are
    	// shown.
    	this.data=data;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        Holder holder = null;
        
        // Views are cached in a Holder only for a new row, and recycled rows reuse it from the
        // tag. The cache is needed because setId(position) below replaces the views' resource ids,
        // so findViewById with R.id values would no longer find them.
        if(row == null) {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            
            holder = new Holder();
            holder.textView1 = (TextView)row.findViewById(R.id.textViewName);
            holder.textView2 = (TextView)row.findViewById(R.id.textViewspeciality);
            holder.linearLayout=(LinearLayout) row.findViewById(R.id.layoutDocAdapter);
            
            holder.textView1.setFocusableInTouchMode(false);
            holder.textView1.setFocusable(false);
            holder.textView1.setClickable(false);
            
            holder.textView2.setFocusableInTouchMode(false);
            holder.textView2.setFocusable(false);
            holder.textView2.setClickable(false);
            
            row.setTag(holder);
        } else {
            holder = (Holder)row.getTag();
        }
        // Cleared first so a recycled row never keeps the previous doctor's text if binding fails
        // below.
        holder.textView1.setText("");
        holder.textView2.setText("");
       
        try{
            Doctor doctor = data[position];
            holder.textView1.setId(position);
            holder.textView2.setId(position);
            // The row position is kept as the view id for the click handler
            holder.linearLayout.setId(position);

	            try{
		            // A null name throws here and is caught, leaving the text blank; a name of
		            // only spaces passes the length check but shows empty after trim.
		            if(doctor.getDoctor_name().length()>0){
		            	holder.textView1.setText(doctor.getDoctor_name().trim());
		            }else{
		            	holder.textView1.setText("");
		            }
		            
	            }catch (Exception e) {
	            	GlobalData.printError("", e);
	            	holder.textView1.setText("");
				}
	   
	            try{
		           
		            if(doctor.getDoctor_spec().length()>0){
		            	holder.textView2.setText(doctor.getDoctor_spec().trim());
		            }else{
		            	holder.textView2.setText("");
		            }
	            }catch (Exception e) {
	            	GlobalData.printError("", e);
	            	holder.textView2.setText("");
				}
	            	            
	            
	            // A new listener replaces the old one on every bind. It reads the index back from
	            // the tapped view's id, so a row rebound at position 3 selects data[3] whatever
	            // position it was first built for.
	            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						int pos=v.getId();
						GlobalData.printMessage("Position:"+pos);
						
						GlobalData.selectedDoctor=data[pos];
						GlobalData.setByHosDoctFlag=hosFlag;
						context.startActivity(new Intent(context,DoctorActivityInfo.class));
					}
				});
        
        }catch (Exception e) {
        	GlobalData.printError(e);
        }
        return row;
    }
       
  /**
   * Returns the text after the last '/', e.g. "img/doc/a.png" gives "a.png". With no '/'
   * lastIndexOf is -1 and the whole string comes back. A trailing '/' gives "". Null input throws
   * on length() and returns "" from the catch.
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
  
     static class Holder{
        TextView textView1;
        TextView textView2;
        LinearLayout linearLayout;
        TextView textView3;
    }
}
