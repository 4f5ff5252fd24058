/*
 * Binds an array of Clinic objects to list rows, showing a rounded distance, the trimmed name and
 * a title-cased address, plus a marker when the clinic's preferred flag parses to 1. Rows are
 * recycled through a clinicHolder kept in each row's tag. The rows are read from the array given
 * to setData, not the one given to the constructor. Tapping a row stores that clinic and docFlag
 * in GlobalData statics and then starts ActivityPanelInfo.
 */
package com.app.pamb.preInsurancePanel;

import android.annotation.SuppressLint;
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
import com.app.pamb.bean.Clinic;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
public class SearchPanelAdapter extends ArrayAdapter<Clinic>{

	Context context;
	int layoutResourceId;
	Clinic data[] = null;
	Clinic tempdata[] = null;
	double distance = 0;
	/**
	 * Copied into GlobalData.setByClinicFlag when a row is tapped.
	 */
	public boolean docFlag = false;
	/**
	 * US symbols keep the decimal separator a dot, so the formatted text can be parsed back with
	 * Double.valueOf.
	 */
	DecimalFormat df2 = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
	
	public SearchPanelAdapter(Context context, int layoutResourceId, Clinic[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		tempdata=data;
	}
	
	public void setData(Clinic[] data){
		this.data=data;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		clinicHolder holder = null;
		// Only a new row is inflated and has its views looked up; a recycled row reuses the holder
		// stored in its tag.
		if(row == null)
		{
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new clinicHolder();
			holder.textView1=(TextView)row.findViewById(R.id.textViewKM);
			holder.textView2 = (TextView)row.findViewById(R.id.textViewHOSName);
			holder.textView3=(TextView)row.findViewById(R.id.textViewAddress);
			holder.linearLayout=(LinearLayout)row.findViewById(R.id.linerLayoutAdapter);
			holder.buttonCircle=(Button)row.findViewById(R.id.buttonCircle);
			// Turning off focus and clicks on the text views leaves touches to the row's layout,
			// which holds the click listener.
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
		}else
		{
			holder = (clinicHolder)row.getTag();
		}
		// Cleared first so a recycled row does not keep a previous clinic's text if binding fails
		// below.
		holder.textView1.setText("");
		holder.textView2.setText("");
		try
		{
			Clinic clinic= data[position];
			// Each view's id is set to the row index, and the click listener reads it back from
			// the tapped view to find the clinic in data.
			holder.textView1.setId(position);
			holder.textView2.setId(position);
			holder.textView3.setId(position);
			holder.linearLayout.setId(position);
			int flag=0;
			// A missing or non-numeric flag leaves flag at 0, which hides the marker; INVISIBLE
			// keeps the marker's space in the layout.
			try{
				flag=Integer.parseInt(clinic.getClinic_preffered_flag());
			}catch(Exception e){
				
			}
			
			if(flag==1){
				holder.buttonCircle.setVisibility(View.VISIBLE);
			}else{
				holder.buttonCircle.setVisibility(View.INVISIBLE);
			}
			
			try{
				distance=0;
				if(clinic.getDistance()>0){
					distance=clinic.getDistance();
					// Rounds to at most two decimals: 3.14159 formats as "3.14" and shows "3.14
					// km", while 2.0 formats as "2" and shows "2.0 km". Zero or negative distances
					// show nothing.
					distance=Double.valueOf(df2.format(distance));
					holder.textView1.setText(distance+" km");
				}else{
					holder.textView1.setText("");
				}
				
			}catch(Exception e){
				GlobalData.printError(e);
				holder.textView1.setText("");
			}
			GlobalData.printMessage("Clinic Name:"+holder.textView1.getText());
			try{
				if(clinic.getClinic_name().length()>0){
					holder.textView2.setText(clinic.getClinic_name().trim());
				}else{
					holder.textView2.setText("");
				}
			}catch(Exception e){
				GlobalData.printError("",e);
				holder.textView2.setText("");
			}
			
			try{
				if(clinic.getClinic_address2().length()>0){
					holder.textView3.setText(clinic.getClinic_address2().trim());
					
					// Capitalise the first letter of each word in the address
					StringBuffer stringbf = new StringBuffer();
			        // Each run of letters becomes an upper-case first letter and a lower-case
			        // rest, so "JALAN ampang 12-a" becomes "Jalan Ampang 12-A". Digits and
			        // punctuation between runs are copied unchanged.
			        Matcher m = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(clinic.getClinic_address2());
			        while (m.find())
			        {
			            m.appendReplacement(stringbf, m.group(1).toUpperCase() + m.group(2).toLowerCase());
			        }
			       holder.textView3.setText( m.appendTail(stringbf).toString());
			       System.out.println(m.appendTail(stringbf).toString());
					
				}else{
					holder.textView3.setText("");
				}
			}catch(Exception e){
				GlobalData.printError("",e);
				holder.textView3.setText("");
			}
		
			// A new listener is set at every bind and replaces the one left from the row's earlier
			// position.
			holder.linearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos=v.getId();
					GlobalData.printMessage("Position:"+pos);
					GlobalData.selectedClinic=data[pos];
					GlobalData.setByClinicFlag=docFlag;
					context.startActivity(new Intent(context, ActivityPanelInfo.class));
				}
			});
			
		}catch(Exception e)
		{
			GlobalData.printError(e);
		}
	
		return row;			
	}

	static class clinicHolder
	{
		LinearLayout linearLayout;
		Button buttonCircle;
		TextView textView1,textView2,textView3;
		
	}

	 /**
	  * Returns the text after the last '/', or the whole string when there is no '/', because
	  * lastIndexOf then gives -1. For example, "img/a.png" gives "a.png". Empty input gives "",
	  * and any exception is swallowed.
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
