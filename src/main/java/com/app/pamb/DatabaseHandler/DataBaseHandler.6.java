package com.app.pamb.DatabaseHandler;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.bean.Area;
import com.app.pamb.bean.Branch;
import com.app.pamb.bean.Doctor;
import com.app.pamb.bean.Room_Details;
import com.app.pamb.bean.UserApproval;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Data access over one SQLite handle, ourDatabase, which must be open before any method runs.
 * Writes and deletes log failures through GlobalData and do not throw, so callers cannot tell a
 * failed statement from one that changed nothing.
 */
@SuppressLint({"SdCardPath"})
public class DataBaseHandler {
    private SQLiteDatabase ourDatabase;

    public void deleteDoctor(int doctor_id) {
        try {
            // Removes every row carrying this doctor_id. No match changes nothing and logs
            // nothing.
            String sql="delete from Doctor where doctor_id="+doctor_id;
            GlobalData.printMessage("Doctor SQl:"+sql);
            this.ourDatabase.execSQL(sql);
        } catch (Exception e) {
            GlobalData.printError("delete Doctor ", e);
        }
    }

    public int getUserApprovalCount() {
        int total=0;
        // count(column) counts only non-null UserApprovalId values.
        String sql="select count( UserApprovalId ) as total from UserApproval 	";
        Cursor c = this.ourDatabase.rawQuery(sql, null);
        try{
            int colIndex=c.getColumnIndex("total");
            c.moveToFirst();
            // A count query yields exactly one row, so this loop runs once. Any read failure
            // returns 0.
            while(!c.isAfterLast()){
                try{
                    total=c.getInt(colIndex);
                    GlobalData.printMessage("Total  UserApproval:"+total);
                }catch(Exception ex){
                    total=0;
                }
                c.moveToNext();
            }
            c.close();
        }catch(Exception ex){
            GlobalData.printMessage("Error:"+ex);
            GlobalData.printError(ex,"");
            total=0;
        }
        return total;
    }

    public LinkedList<UserApproval> getUserApproval(){
        String sql="select *  from UserApproval ";
        Cursor c =ourDatabase.rawQuery(sql, null);
        LinkedList<UserApproval> bList=new LinkedList<UserApproval>();
        int cIndex=c.getColumnIndex("ua_id");
        int cIndex1=c.getColumnIndex("userapprovalflag");

        c.moveToFirst();
        // On an empty result moveToFirst leaves the cursor after the last row, so an empty list is
        // returned. A row that fails to read is logged and skipped, and the remaining rows are
        // still read.
        while(!c.isAfterLast()){
            try{
                UserApproval bean=new UserApproval();
                bean.setUa_id(c.getInt(cIndex));
                bean.setUserapprovalflag(c.getInt(cIndex1));
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("UserApproval Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        return bList;
    }

    public LinkedList<UserApproval> getUserApprovalList(int ua_id) {
        String sql="select *  from UserApproval where ua_id="+ua_id;
        Cursor c =ourDatabase.rawQuery(sql, null);
        LinkedList<UserApproval> bList=new LinkedList<UserApproval>();
        int cIndex=c.getColumnIndex("ua_id");
        int cIndex1=c.getColumnIndex("userapprovalflag");

        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                UserApproval bean=new UserApproval();
                bean.setUa_id(c.getInt(cIndex));
                bean.setUserapprovalflag(c.getInt(cIndex1));
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("UserApproval Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        return bList;
    }

    public void addUserApproval(UserApproval bean) {
        if(bean!=null) {
            try {
                // Only the flag is written; ua_id is left to the table. The flag is concatenated
                // as a number.
                String sql="insert into UserApproval  ( userapprovalflag  ) values (  "+bean.getUserapprovalflag()+" )";
                GlobalData.printMessage("UserApproval SQl:"+sql);
                this.ourDatabase.execSQL(sql);
            } catch (Exception e) {
                GlobalData.printError("Add UserApproval ", e);
            }
        }
    }

    public void addUserApprovalList(LinkedList<UserApproval> bList) {
        // Each row is its own statement with no enclosing transaction. A failed insert is logged
        // and the loop continues, and null elements are skipped. A null list throws, because the
        // loop sits outside the try.
        for(int i=0;i<bList.size();i++){
            try{
                UserApproval bean=bList.get(i);
                if(bean!=null) {
                    try {
                        String sql="insert into UserApproval  ( userapprovalflag  ) values (  "+bean.getUserapprovalflag()+" )";
                        GlobalData.printMessage("UserApproval SQl:"+sql);
                        this.ourDatabase.execSQL(sql);
                    } catch (Exception e) {
                        GlobalData.printError("Add UserApproval ", e);
                    }
                }
            }catch(Exception ex){
                GlobalData.printError("UserApproval", ex);
            }
        }
    }

    public void deleteUserApproval() {
        try {
            // No where clause: this clears every approval row.
            String sql="delete from UserApproval  ";
            GlobalData.printMessage("UserApproval SQl:"+sql);
            this.ourDatabase.execSQL(sql);
        } catch (Exception e) {
            GlobalData.printError("delete UserApproval ", e);
        }
    }

    public void deleteUserApproval(int ua_id) {
        try {
            // Removes only rows with this ua_id. No match is a silent no-op.
            String sql="delete from UserApproval where ua_id="+ua_id;
            GlobalData.printMessage("UserApproval SQl:"+sql);
            this.ourDatabase.execSQL(sql);
        } catch (Exception e) {
            GlobalData.printError("delete UserApproval ", e);
        }
    }

    public int getRoom_DetailsCount() {
        int total=0;
        // Counts non-null Room_DetailsId values. A failure anywhere returns 0.
        String sql="select count( Room_DetailsId ) as total from Room_Details 	";
        Cursor c = this.ourDatabase.rawQuery(sql, null);
        try{
            int colIndex=c.getColumnIndex("total");
            c.moveToFirst();
            while(!c.isAfterLast()){
                try{
                    total=c.getInt(colIndex);
                    GlobalData.printMessage("Total  Room_Details:"+total);
                }catch(Exception ex){
                    total=0;
                }
                c.moveToNext();
            }
            c.close();
        }catch(Exception ex){
            GlobalData.printMessage("Error:"+ex);
            GlobalData.printError(ex,"");
            total=0;
        }
        return total;
    }

    public LinkedList<Room_Details> getRoom_Details(){
        String sql="select * from Room_Details ";
        Cursor c =ourDatabase.rawQuery(sql, null);
        LinkedList<Room_Details> bList=new LinkedList<Room_Details>();
        // Column indexes are resolved by name once, before the loop. A missing column yields -1
        // and makes every row fail its read.
        int hosp_id=c.getColumnIndex("hosp_id");
        int hosp_name=c.getColumnIndex("hosp_name");
        int room_type=c.getColumnIndex("room_type");
        int room_cost=c.getColumnIndex("room_cost");

        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                Room_Details bean=new Room_Details();
                bean.setHosp_id(c.getInt(hosp_id));
                bean.setHosp_name(getClearData(c.getString(hosp_name)));
                bean.setRoom_type(getClearData(c.getString(room_type)));
                bean.setRoom_cost(getClearData(c.getString(room_cost)));
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("Room_Details Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        return bList;
    }

    public LinkedList<Room_Details> getRoom_Details(int hosInfo) {
        // The id is quoted here but unquoted in getRoom_DetailsList. Both give the same rows only
        // when hosp_id has numeric affinity.
        String sql="select *  from Room_Details where hosp_id='"+hosInfo+"'";
        Cursor c =ourDatabase.rawQuery(sql, null);
        LinkedList<Room_Details> bList=new LinkedList<Room_Details>();
        int hosp_id=c.getColumnIndex("hosp_id");
        int hosp_name=c.getColumnIndex("hosp_name");
        int room_type=c.getColumnIndex("room_type");
        int room_cost=c.getColumnIndex("room_cost");

        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                Room_Details bean=new Room_Details();
                bean.setHosp_id(c.getInt(hosp_id));
                bean.setHosp_name(getClearData(c.getString(hosp_name)));
                bean.setRoom_type(getClearData(c.getString(room_type)));
                bean.setRoom_cost(getClearData(c.getString(room_cost)));
                // The cost is decoded a second time only for the log line.
                GlobalData.printMessage("Cost"+getClearData(c.getString(room_cost)));
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("Room_Details Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        return bList;
    }

    public LinkedList<Room_Details> getRoom_DetailsList(int hosp_id) {
        String sql="select *  from Room_Details where hosp_id="+hosp_id;
        Cursor c =ourDatabase.rawQuery(sql, null);
        LinkedList<Room_Details> bList=new LinkedList<Room_Details>();
        int cIndex=c.getColumnIndex("hosp_id");
        int cIndex1=c.getColumnIndex("hosp_name");
        int cIndex2=c.getColumnIndex("room_type");
        int cIndex3=c.getColumnIndex("room_cost");

        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                Room_Details bean=new Room_Details();
                bean.setHosp_id(c.getInt(cIndex));
                bean.setHosp_name(getClearData(c.getString(cIndex1)));
                bean.setRoom_type(getClearData(c.getString(cIndex2)));
                bean.setRoom_cost(getClearData(c.getString(cIndex3)));
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("Room_Details Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        return bList;
    }

    public void addRoom_Details(Room_Details bean) {
        if(bean!=null) {
            try {
                // Values are bound through placeholders after setClearData; readers undo this with
                // getClearData. hosp_id is not part of the insert.
                String sql="insert into Room_Details  ( hosp_name, room_type, room_cost  ) values (  ?,  ?,  ? )";
                GlobalData.printMessage("Room_Details SQl:"+sql);
                this.ourDatabase.execSQL(sql, new Object[]{setClearData(bean.getHosp_name()), setClearData(bean.getRoom_type()), setClearData(bean.getRoom_cost())});
            } catch (Exception e) {
                GlobalData.printError("Add Room_Details ", e);
            }
        }
    }

    public void addRoom_DetailsList(LinkedList<Room_Details> bList) {
        for(int i=0;i<bList.size();i++){
            try{
                Room_Details bean=bList.get(i);
                if(bean!=null) {
                    try {
                        String sql="insert into Room_Details  ( hosp_name, room_type, room_cost  ) values (  ?,  ?,  ? )";
                        GlobalData.printMessage("Room_Details SQl:"+sql);
                        this.ourDatabase.execSQL(sql, new Object[]{setClearData(bean.getHosp_name()), setClearData(bean.getRoom_type()), setClearData(bean.getRoom_cost())});
                    } catch (Exception e) {
                        GlobalData.printError("Add Room_Details ", e);
                    }
                }
            }catch(Exception ex){
                GlobalData.printError("Room_Details", ex);
            }
        }
    }

    public void deleteRoom_Details() {
        try {
            String sql="delete from Room_Details  ";
            GlobalData.printMessage("Room_Details SQl:"+sql);
            this.ourDatabase.execSQL(sql);
        } catch (Exception e) {
            GlobalData.printError("delete Room_Details ", e);
        }
    }

    // Deletes by hosp_id, so every room row of that hospital goes.
    public void deleteRoom_Details(int rds_id) {
        try {
            String sql="delete from Room_Details where hosp_id="+rds_id;
            GlobalData.printMessage("Room_Details SQl:"+sql);
            this.ourDatabase.execSQL(sql);
        } catch (Exception e) {
            GlobalData.printError("delete Room_Details ", e);
        }
    }

    // Turns null into "", hyphens into spaces, and doubles single quotes for use inside an SQL
    // literal. For example, "St-John's" becomes "St John''s".
    private String replacehy(String text){
        if(text==null){
            return "";
        }else{
            text=text.replace("-", " ");
        }
        text = text.replaceAll("'", "''");
        return text;
    }

    public ArrayList<Doctor> setdoctor(String searchstring) {
        String sql = "select * from Doctor where doctor_name like ? order by doctor_spec,doctor_name";
        // Matches the text anywhere in doctor_name, using SQLite LIKE, which is case-insensitive
        // for ASCII only. An empty string gives "%%" and returns every doctor with a non-null
        // name. A null argument is concatenated as the text "null".
        Cursor c = this.ourDatabase.rawQuery(sql, new String[]{"%" + searchstring + "%"});
        ArrayList<Doctor> bList = new ArrayList<Doctor>();
        int doctor_id = c.getColumnIndex("doctor_id");
        int doctor_name = c.getColumnIndex("doctor_name");
        int doctor_spec = c.getColumnIndex("doctor_spec");
        // The bean's phone field is read from the doctor_telephone column.
        int doctor_phoneno = c.getColumnIndex("doctor_telephone");
        int doctor_type = c.getColumnIndex("doctor_type");
        int doctor_time = c.getColumnIndex("doctor_time");
        int doctor_ext = c.getColumnIndex("doctor_telephone_extention");
        int doctor_fax = c.getColumnIndex("doctor_fax");
        c.moveToFirst();
        while (!c.isAfterLast()) {
            try {
                Doctor bean = new Doctor();
                bean.setDoctor_id(c.getInt(doctor_id));
                bean.setDoctor_name(getClearData(c.getString(doctor_name)));
                bean.setDoctor_spec(getClearData(c.getString(doctor_spec)));
                bean.setDoctor_phone(getClearData(c.getString(doctor_phoneno)));
                bean.setDoctor_type(getClearData(c.getString(doctor_type)));
                bean.setDoctor_time(getClearData(c.getString(doctor_time)));
                bean.setDoctor_ext(getClearData(c.getString(doctor_ext)));
                bean.setDoctor_fax(getClearData(c.getString(doctor_fax)));
                bList.add(bean);
            } catch (Exception ex) {
                GlobalData.printError("Doctor Read:", ex);
            }
            c.moveToNext();
        }
        c.close();
        return bList;
    }

    public LinkedList<Branch> getBranch(){
        String sql = "";
        sql="select *  from Branch ";
        Cursor c =ourDatabase.rawQuery(sql, null);
        LinkedList<Branch> bList=new LinkedList<Branch>();
        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                Branch bean = new Branch();
                // Columns are read by position, so this depends on the Branch column order listed
                // at getBranch_Id_FromFilterAnotherLocation. This reader leaves phone, mobile and
                // fax (8 to 10) unset.
                bean.setBranch_id(c.getInt(0));
                bean.setArea_id(c.getInt(1));
                bean.setBranch_name(c.getString(2));
                // Here the coordinates pass through getClearData before parsing, while the other
                // branch readers parse the raw text. An unparsable value drops the row.
                bean.setBranch_lat(Float.parseFloat(getClearData(c.getString(3))));
                bean.setBranch_lng(Float.parseFloat(getClearData(c.getString(4))));
                bean.setBranch_address1(c.getString(5));
                bean.setBranch_address2(c.getString(6));
                bean.setBranch_address3(c.getString(7));
                bean.setBranch_workinghours(c.getString(11));
                bean.setBranch_website(c.getString(12));
                float results[] = new float[5];
                try{
                    results[0] = GlobalData.calculateDistance(GlobalData.currentCityLat,GlobalData.currentCityLng, bean.getBranch_lat(), bean.getBranch_lng());
                    // A positive distance is stored in km. Zero or a negative value is stored
                    // unchanged.
                    if(results[0]>0){
                        bean.setDistance(results[0]/1000);
                    }else{
                        bean.setDistance(results[0]);
                    }
                }catch(Exception e){
                    GlobalData.printError(e);
                }
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("Branch Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        try {
            // Branch serves as its own Comparator. If sorting throws, the list is returned in
            // cursor order.
            Collections.sort(bList, new Branch());
        }catch(Exception ex){
            GlobalData.printError(ex);
        }
        return bList;
    }



    public LinkedList<Branch> getBranchSearch(String searchText){
        String sql = "";
        sql="select * from branch where branch_name like ? or branch_address1 like ?  or branch_address2 like ?  or branch_address3 like ?  or branch_phone like ?";
        String pattern="%"+searchText+"%";
        Cursor c =ourDatabase.rawQuery(sql, new String[]{pattern, pattern, pattern, pattern, pattern});
        LinkedList<Branch> bList=new LinkedList<Branch>();
        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                Branch bean = new Branch();
                bean.setBranch_id(c.getInt(0));
                bean.setArea_id(c.getInt(1));
                bean.setBranch_name(c.getString(2));
                bean.setBranch_lat(Float.parseFloat(c.getString(3)));
                bean.setBranch_lng(Float.parseFloat(c.getString(4)));
                bean.setBranch_address1(c.getString(5));
                bean.setBranch_address2(c.getString(6));
                bean.setBranch_address3(c.getString(7));
                bean.setBranch_phone(c.getString(8));
                bean.setBranch_mobile(c.getString(9));
                bean.setBranch_faxno(c.getString(10));
                bean.setBranch_workinghours(c.getString(11));
                bean.setBranch_website(c.getString(12));
                float results[] = new float[5];
                try{
                    results[0] = GlobalData.calculateDistance(GlobalData.currentCityLat,GlobalData.currentCityLng, bean.getBranch_lat(), bean.getBranch_lng());
                    // Unlike getBranch, a non-positive distance leaves the bean's distance at
                    // whatever Branch starts with.
                    if(results[0]>0){
                        bean.setDistance(results[0]/1000);
                    }
                }catch(Exception e){
                    GlobalData.printError(e);
                }
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("Branch Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        try {
            Collections.sort(bList, new Branch());
        }catch(Exception ex){
            GlobalData.printError(ex);
        }
        return bList;
    }

    public LinkedList<Branch> getBranchFromAreaId(int area_id, double area_lat, double area_long){
        String sql = "";
        // The id is compared as a quoted literal. Under SQLite affinity rules this matches stored
        // integers only when the column has numeric affinity.
        sql="select *  from branch where area_id='" + area_id + "'";
        Cursor c =ourDatabase.rawQuery(sql, null);
        LinkedList<Branch> bList=new LinkedList<Branch>();
        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                Branch bean = new Branch();
                bean.setBranch_id(c.getInt(0));
                bean.setArea_id(c.getInt(1));
                bean.setBranch_name(c.getString(2));
                bean.setBranch_lat(Float.parseFloat(c.getString(3)));
                bean.setBranch_lng(Float.parseFloat(c.getString(4)));
                bean.setBranch_address1(c.getString(5));
                bean.setBranch_address2(c.getString(6));
                bean.setBranch_address3(c.getString(7));
                bean.setBranch_phone(c.getString(8));
                bean.setBranch_mobile(c.getString(9));
                bean.setBranch_faxno(c.getString(10));
                bean.setBranch_workinghours(c.getString(11));
                bean.setBranch_website(c.getString(12));
                float results[] = new float[5];
                try{
                    // Distances are measured from the given area coordinates, not from
                    // GlobalData's current city.
                    results[0] = GlobalData.calculateDistance(area_lat,area_long, bean.getBranch_lat(), bean.getBranch_lng());
                    if(results[0]>0){
                        bean.setDistance(results[0]/1000);
                    }else{
                        bean.setDistance(results[0]);
                    }
                }catch(Exception e){
                    GlobalData.printError(e);
                }
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("Branch Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        try {
            Collections.sort(bList, new Branch());
        }catch(Exception ex){
            GlobalData.printError(ex);
        }
        return bList;
    }

    public ArrayList<Area> getAreaList(){
        String sql="select * from area";
        Cursor c = this.ourDatabase.rawQuery(sql, null);
        ArrayList<Area> areaList=new ArrayList<Area>();
        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                //Id,ref_id,name,lat,long
                Area bean = new Area();
                bean.setArea_id(c.getInt(0));
                bean.setCountryref_id(c.getInt(1));
                bean.setArea_name(c.getString(2));
                try{
                    // A coordinate parse failure keeps the area in the list, with its lat and long
                    // left at the bean defaults.
                    bean.setArea_lat(Double.parseDouble(c.getString(3)));
                    bean.setArea_long(Double.parseDouble(c.getString(4)));
                }catch(Exception ex){
                    GlobalData.printError(ex);
                }
                areaList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("Area Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        return areaList;
    }

    // distance_no: 0 = within 5 km, 1 = within 10 km, 2 = any distance
    public ArrayList<String> getBranch_Id_FromFilterAnotherLocation(String strQry,int distance_no,double area_lat,double area_lng){
        int row_no=0;
        String sql="";
            sql=""+strQry;
        Cursor c =ourDatabase.rawQuery(sql, null);
        ArrayList<String> bList=new ArrayList<String>();
        // The city printed here is the global one, while distances below use area_lat and
        // area_lng.
        GlobalData.printMessage("City("+GlobalData.currentCityLat+","+GlobalData.currentCityLng+") ");
        c.moveToFirst();
        while(!c.isAfterLast()){
            row_no+=1;
            try{
                Branch bean=new Branch();
                bean.setBranch_id(c.getInt(0));
                bean.setArea_id(c.getInt(1));
                bean.setBranch_name(c.getString(2));
                // A latitude or longitude that fails to parse skips the whole row, through the
                // outer catch, but row_no has already counted it.
                bean.setBranch_lat(Float.parseFloat(c.getString(3)));
                bean.setBranch_lng(Float.parseFloat(c.getString(4)));
                bean.setBranch_address1(c.getString(5));
                bean.setBranch_address2(c.getString(6));
                bean.setBranch_address3(c.getString(7));
                bean.setBranch_phone(c.getString(8));
                bean.setBranch_mobile(c.getString(9));
                bean.setBranch_faxno(c.getString(10));
                bean.setBranch_workinghours(c.getString(11));
                bean.setBranch_website(c.getString(12));
                float results[] = new float[5];
                try{
                    results[0] = GlobalData.calculateDistance(area_lat,area_lng, bean.getBranch_lat(), bean.getBranch_lng());
                    // A branch whose distance is zero or negative is never returned, not even with
                    // distance_no 2. A distance_no outside 0 to 2 returns an empty list.
                    if(results[0]>0){
                        GlobalData.printMessage("Hos Id:"+row_no+" Distance: " + results[0]/1000);
                        // The distance is divided by 1000 and treated as km. For example, 7500
                        // gives 7.5, which passes filter 1 but not filter 0.
                        float dis_km=results[0]/1000;
                        bean.setDistance(dis_km);
                        // Both limits are inclusive, so a branch at exactly 5.0 km passes filter
                        // 0.
                        if(dis_km<=5&&distance_no==0){
                            bList.add(c.getInt(0)+"");
                        }else if(dis_km<=10&&distance_no==1){
                            bList.add(c.getInt(0)+"");
                        }else if(distance_no==2){
                            bList.add(c.getInt(0)+"");
                        }
                    }
                }catch(Exception e){
                    GlobalData.printError(e);
                }
            }catch(Exception ex){
                GlobalData.printError("Branch Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        GlobalData.printMessage("Table Row size:"+row_no);
        return bList;
    }
}
