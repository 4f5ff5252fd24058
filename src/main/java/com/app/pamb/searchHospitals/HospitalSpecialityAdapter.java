/*
 * Renders specialty rows for a list, each with a name, a checkbox and an image that is shown only
 * when the specialty's flag is set. getView reuses recycled rows through a ViewHolder and resets
 * every field before filling it, so a recycled row never shows a previous item's values. Rows are
 * filled from the array given to setData; the constructor's array gives the ArrayAdapter its item
 * count.
 */
package com.app.pamb.searchHospitals;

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

public class HospitalSpecialityAdapter extends ArrayAdapter<Speciality> {
    Context context;
    int layoutResourceId;
    Speciality data[] = null;
    Speciality tempdata[]=null;


    public HospitalSpecialityAdapter(Context context, int layoutResourceId, Speciality[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.tempdata=data;
    }

    /**
     * getView reads this array by position, so it needs at least as many items as the
     * constructor's array.
     */
    public void setData(Speciality[] data){

        this.data=data;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if(row == null)
        {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.textView1=(TextView)row.findViewById(R.id.textViewSpeciality);
            holder.checkBox =(CheckBox)row.findViewById(R.id.checkBoxset);
            holder.linearLayout=(LinearLayout)row.findViewById(R.id.layoutSpeciality);
            holder.imageView=(ImageView)row.findViewById(R.id.imageView1);
            // The name and checkbox take no focus or clicks, so a tap on a row reaches the list's
            // item handling instead of the checkbox.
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
            holder = (ViewHolder)row.getTag();
        }

        holder.textView1.setTextColor(Color.WHITE);
        // Replaces the layout's XML id with the row position, so that view's id equals its index,
        // for example 3 for the fourth row.
        holder.linearLayout.setId(position);

        // Defaults are reset first; if the lookup below throws, the row stays blank and unchecked
        // rather than keeping recycled content.
        holder.textView1.setText("");
        holder.checkBox.setChecked(false);

        holder.imageView.setVisibility(View.INVISIBLE);



        try{
            Speciality speciality = data[position];

            holder.textView1.setText(""+speciality.getSpec_name());

            holder.checkBox.setChecked(speciality.isSpecFlag());
            if(speciality.isSpecFlag())
            {
                holder.imageView.setVisibility(View.VISIBLE);
            }



        }catch(Exception e){
            GlobalData.printError(e);
        }

        return row;

    }

    /**
     * Returns the text after the last '/'; "a/b/c.png" gives "c.png", and a path without '/' comes
     * back whole because lastIndexOf returns -1 and substring starts at 0; an empty path or an
     * exception gives "".
     */
    public String getFileName(String wholePath){
        String fileName="";
        try{
            if(wholePath.length()>0 && wholePath!=null){
                int start=wholePath.lastIndexOf('/');
                int end=wholePath.length();
                fileName=wholePath.substring(start+1, end);
            }
        } catch(Exception e){

        }
        return fileName;
    }

    static class ViewHolder
    {
        TextView textView1;
        CheckBox checkBox;
        LinearLayout linearLayout;
        ImageView imageView;
    }

}
