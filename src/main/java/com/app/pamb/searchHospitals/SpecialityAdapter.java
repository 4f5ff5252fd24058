/*
 * Shows one list row per Doctor with its speciality text. getView inflates a row only when no
 * recycled view is given, caches its views in a WeatherHolder kept as the row's tag, and fills the
 * text from the array passed to setData.
 */
package com.app.pamb.searchHospitals;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Doctor;

public class SpecialityAdapter extends ArrayAdapter<Doctor> {
    Context context;
    int layoutResourceId;
    /**
     * Read by getView and set only by setData; the constructor instead keeps its array in tempdata
     * and hands it to the base adapter.
     */
    Doctor data[] = null;
    Doctor[] tempdata = null;
    /**
     * Static, so one value is shared by every adapter instance.
     */
    static boolean clickabaleFlag = false;

    public SpecialityAdapter(Context context, int layoutResourceId, Doctor[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.tempdata = data;
    }

    public void setData(Doctor[] data) {
        this.data = data;
    }
    public static void setClikable(boolean flag){
    	 clickabaleFlag = flag;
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
            holder.linearLayout = (LinearLayout) row.findViewById(R.id.layoutSpeciality);
                   
            // Keeps the text view from taking focus or clicks itself, leaving touches to the row.
            holder.textView1.setFocusableInTouchMode(false);
            holder.textView1.setFocusable(false);
            holder.textView1.setClickable(false);
          
            row.setTag(holder);
        } else {
            holder = (WeatherHolder) row.getTag();
        }

        // Data of holder
        holder.textView1.setText("");
        // Until setData is called, or if position is past the array's end, the lookup throws; the
        // error goes to GlobalData.printError and the row keeps empty text.
        try {
            Doctor doctor = data[position];

       
            holder.textView1.setText(doctor.getDoctor_spec() + "");
        } catch (Exception e) {
           GlobalData.printError(e);
        }
        return row;
    }

    /**
     * Get File Name from path
     *
     * @param wholePath : file path
     * @return filename
     */
    public String getFileName(String wholePath) {
        String name = "";
        try {
            if (wholePath.length() > 0 && wholePath != null) {
                // For "/a/b/report.pdf" start is 4 and the result is "report.pdf"; with no slash
                // start is -1 and the whole path is returned. A null path lands in the catch and
                // yields an empty string.
                int start = wholePath.lastIndexOf('/');
                int end = wholePath.length();
                name = wholePath.substring(start + 1, end);
            }
        } catch (Exception e) {
        }
        return name;
    }


    static class WeatherHolder {
        TextView textView1;
        LinearLayout linearLayout;
    }
}
