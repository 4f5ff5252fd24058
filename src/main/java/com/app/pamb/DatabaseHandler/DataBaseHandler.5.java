package com.app.pamb.DatabaseHandler;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.bean.Doctor;
import java.util.ArrayList;
import java.util.LinkedList;

@SuppressLint("SdCardPath")
public class DataBaseHandler {

    private SQLiteDatabase ourDatabase;


    public int getDoctorCount() {
        String cmd = "select count( DoctorId ) as total from doctor \t";
        int count = 0;
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        try {
            int rowtotal = cursor.getColumnIndex("total");
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                try {
                    count = cursor.getInt(rowtotal);
                    GlobalData.printMessage("Total  Doctor:" + count);
                } catch (Exception e) {
                    count = 0;
                }
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            GlobalData.printMessage("Error:" + e);
            GlobalData.printError(e, "");
            count = 0;
        }
        return count;
    }

    public ArrayList<Doctor> getDoctor() {
        String cmd = "select distinct * from doctor where doctor_type<>'Resident' order by doctor_spec, doctor_name ";
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        ArrayList<Doctor> doctorList = new ArrayList<>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int faxext_val = cursor.getColumnIndex("doctor_telephone_extention");
        int fax_val = cursor.getColumnIndex("doctor_fax");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_ext(getClearData(cursor.getString(faxext_val)));
                data.setDoctor_fax(getClearData(cursor.getString(fax_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public LinkedList<Doctor> getDoctor(String hos_id) {
        String cmd = " select doctor_id, doctor_name, doctor_spec, doctor_telephone, doctor_type, doctor_time, doctor_telephone_extention from doctor, hosp_doc  where   hosp_doc.d_id=doctor.doctor_id and h_id IN (" + hos_id + ") and doctor_spec<> 'Resident'  order by doctor_spec,doctor_name ";
        System.out.println("Query slow :" + cmd);
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int faxext_val = cursor.getColumnIndex("doctor_telephone_extention");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_ext(getClearData(cursor.getString(faxext_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        GlobalData.printMessage("Doc List:" + doctorList.size());
        return doctorList;
    }

    public LinkedList<Doctor> getDoctorWithSpeciality(String hos_id, String speciality) {
        String cmd = "";
        if (speciality.length() <= 0) {
            cmd = " select distinct d.*  from doctor d, hosp_doc hc  where hc.d_id=d.doctor_id and h_id in (" + hos_id + ") and d.doctor_type <> 'Resident' order by d.doctor_spec,d.doctor_name  ";
            System.out.print(cmd);
        } else {
            cmd = " select distinct  d.*  from doctor d, hosp_doc hc where   hc.d_id=d.doctor_id and h_id in (" + hos_id + ") and d.doctor_type <> 'Resident' and (" + speciality + "  ) order by d.doctor_spec,d.doctor_name  ";
            System.out.print(cmd);
        }
        GlobalData.printMessage("getDoctorWithSpeciality: " + cmd);
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int faxext_val = cursor.getColumnIndex("doctor_telephone_extention");
        int fax_val = cursor.getColumnIndex("doctor_fax");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_ext(getClearData(cursor.getString(faxext_val)));
                data.setDoctor_fax(getClearData(cursor.getString(fax_val)));
                doctorList.add(data);
                Log.d("DB", "Value of hos_id is:" + data.getDoctor_name());
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        GlobalData.printMessage("Doc List:" + doctorList.size());
        return doctorList;
    }

    public ArrayList<String> getDoctorFromHosId(int hosId) {
        String cmd = " select doctor_id,doctor_name, doctor_spec  from doctor, hosp_doc  where   hosp_doc.d_id=doctor.doctor_id and h_id=" + hosId + " order by doctor_spec,doctor_name  ";
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        ArrayList<String> doctorList = new ArrayList<String>();
        int id_val = cursor.getColumnIndex("doctor_id");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                doctorList.add(getClearData(cursor.getString(id_val)));
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        GlobalData.printMessage("Doc List:" + doctorList.size());
        return doctorList;
    }

    public LinkedList<Doctor> getDoctorFromArray(int hosId) {
        String cmd = " select *  from doctor, hosp_doc  where   hosp_doc.d_id=doctor.doctor_id and h_id=" + hosId + " order by doctor_spec,doctor_name  ";
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int fax_val = cursor.getColumnIndex("doctor_fax");
        int faxext_val = cursor.getColumnIndex("doctor_telephone_extention");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_fax(getClearData(cursor.getString(fax_val)));
                data.setDoctor_ext(getClearData(cursor.getString(faxext_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        GlobalData.printMessage("Doc List:" + doctorList.size());
        return doctorList;
    }

    public LinkedList<Doctor> getDoctorList(String cmd) {
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public ArrayList<String> getDoctor_Id_List(String cmd) {
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        ArrayList<String> doctorList = new ArrayList<String>();
        int id_val = cursor.getColumnIndex("doctor_id");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                doctorList.add("" + cursor.getInt(id_val));
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public LinkedList<Doctor> getDoctorSearch() {
        String cmd = "select distinct *  from Doctor order by doctor_spec,doctor_name ";
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int faxext_val = cursor.getColumnIndex("doctor_telephone_extention");
        int fax_val = cursor.getColumnIndex("doctor_fax");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_ext(getClearData(cursor.getString(faxext_val)));
                data.setDoctor_fax(getClearData(cursor.getString(fax_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public LinkedList<Doctor> getDoctorSpeciality(int hosId) {
        String cmd = "select distinct(doctor_spec)  from doctor, hosp_doc where doctor.doctor_id=cast(hosp_doc .d_id as number) and h_id='" + hosId + "' order by doctor_spec  ";
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int spec_val = cursor.getColumnIndex("doctor_spec");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public LinkedList<Doctor> getDoctorList(int docId) {
        String cmd = "select *  from Doctor where doctor_id=" + docId + " order by doctor_spec,doctor_name  ";
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public LinkedList<Doctor> getDoctorListFromHos(int HosId) {
        String cmd = "select distinct *  from Doctor  , hosp_doc where  doctor.doctor_id=cast(hosp_doc.d_id as number) and hosp_doc.h_id='" + HosId + "' order by doctor_spec,doctor_name  ";
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int faxext_val = cursor.getColumnIndex("doctor_telephone_extention");
        int fax_val = cursor.getColumnIndex("doctor_fax");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_ext(getClearData(cursor.getString(faxext_val)));
                data.setDoctor_fax(getClearData(cursor.getString(fax_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public ArrayList<Doctor> getDoctorListFromArea(int area_id) {
        String cmd = "select * from hospital ,doctor , hosp_doc where hosp_doc.h_id=hospital.hos_id and hosp_doc.d_id=doctor_id and area_id='" + area_id + "' order by doctor_spec,doctor_name  ";
        System.out.println("Query 4: " + cmd);
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        ArrayList<Doctor> doctorList = new ArrayList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int faxext_val = cursor.getColumnIndex("doctor_telephone_extention");
        int fax_val = cursor.getColumnIndex("doctor_fax");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_ext(getClearData(cursor.getString(faxext_val)));
                data.setDoctor_fax(getClearData(cursor.getString(fax_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public ArrayList<Doctor> getDoctorListFromData(String docName) {
        // the search text is bound as an argument, not spliced into the query
        String cmd = "select * from doctor where doctor_type <> 'Resident' and  doctor_name like ? order by doctor_spec,doctor_name";
        System.out.println("SQL: " + cmd);
        GlobalData.printMessage("SQL: " + cmd);
        Cursor cursor = ourDatabase.rawQuery(cmd, new String[]{"%" + docName + "%"});
        ArrayList<Doctor> doctorList = new ArrayList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int faxext_val = cursor.getColumnIndex("doctor_telephone_extention");
        int fax_val = cursor.getColumnIndex("doctor_fax");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_ext(getClearData(cursor.getString(faxext_val)));
                data.setDoctor_fax(getClearData(cursor.getString(fax_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public void addDoctor(Doctor doctor) {
        if (doctor != null) {
            try {
                String sql = "insert into Doctor  ( doctor_name, doctor_spec  ) values (  '" + setClearData(doctor.getDoctor_name()) + "',  '" + setClearData(doctor.getDoctor_spec()) + "' )";
                GlobalData.printMessage("Doctor SQl:" + sql);
                ourDatabase.execSQL(sql);
            } catch (Exception e) {
                GlobalData.printError("Add Doctor ", e);
            }
        }
    }

    public void addDoctorList(LinkedList<Doctor> donList) {
        for (int i = 0; i < donList.size(); i++) {
            try {
                Doctor doctor = donList.get(i);
                if (doctor != null) {
                    try {
                        String sql = "insert into Doctor  ( doctor_name, doctor_spec  ) values (  '" + setClearData(doctor.getDoctor_name()) + "',  '" + setClearData(doctor.getDoctor_spec()) + "' )";
                        GlobalData.printMessage("Doctor SQl:" + sql);
                        ourDatabase.execSQL(sql);
                    } catch (Exception e) {
                        GlobalData.printError("Add Doctor ", e);
                    }
                }
            } catch (Exception e) {
                GlobalData.printError("Doctor", e);
            }
        }
    }

    public void deleteDoctor() {
        try {
            String sql = "delete from Doctor  ";
            GlobalData.printMessage("Doctor SQl:" + sql);
            ourDatabase.execSQL(sql);
        } catch (Exception e) {
            GlobalData.printError("delete Doctor ", e);
        }
    }
}
