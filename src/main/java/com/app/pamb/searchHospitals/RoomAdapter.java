/*
 * Shows a list of rooms, with each row giving a room type and its cost. getView reuses recycled
 * rows through a ViewHolder, clears both texts before filling them, and reads items from the array
 * passed to setData.
 */
package com.app.pamb.searchHospitals;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Room_Details;

public class RoomAdapter extends ArrayAdapter<Room_Details> {
    Context context;
    int layoutResourceId;
    Room_Details data[] = null;
    Room_Details tempdata[]=null;


    public RoomAdapter(Context context, int layoutResourceId, Room_Details[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.tempdata=data;
    }

    /**
     * getView indexes this array by position, so it must cover every position the constructor's
     * array made visible.
     */
    public void setData(Room_Details[] data){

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

            holder.textView1 = (TextView)row.findViewById(R.id.roomName);
            holder.textView2=(TextView)row.findViewById(R.id.textViewRate);
            // Neither text view takes focus or clicks, leaving row touches to the list.
            holder.textView1.setFocusableInTouchMode(false);
            holder.textView1.setFocusable(false);
            holder.textView1.setClickable(false);
            holder.textView2.setFocusableInTouchMode(false);
            holder.textView2.setFocusable(false);
            holder.textView2.setClickable(false);

            row.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)row.getTag();
        }

        // Cleared first so a recycled row shows nothing stale if the lookup below fails.
        holder.textView1.setText("");
        holder.textView2.setText("");

        try{
            Room_Details room = data[position];
            // Concatenating with "" turns both the type and a numeric cost into text for setText.
            holder.textView1.setText(""+room.getRoom_type());
            holder.textView2.setText(""+room.getRoom_cost());

            GlobalData.printMessage("room.getRoom_type() Name:" + room.getRoom_type());


        }catch(Exception e){
            GlobalData.printError(e);
        }
        // Keeps the row from consuming taps itself, so the list handles any click.
        row.setClickable(false);


        return row;

    }

    /**
     * Returns the part after the last '/', so "x/y.jpg" gives "y.jpg" and "y.jpg" stays whole; an
     * empty input or an exception yields "".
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
        TextView textView1,textView2;
    }

}
