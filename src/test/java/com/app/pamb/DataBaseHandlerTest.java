/*
 * Checks the database handler against the bundled database. It counts the rows of each table,
 * reads back an admission step inserted straight into the file, and shows what opening does when
 * an older-version file is already there. The file helper opens pamb.db in the app's database
 * directory, so a test can write to it between two handler sessions.
 */
package com.app.pamb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.bean.HospProcess;
import com.app.pamb.bean.Recentsearch;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bundled database as the handler opens, updates and reads it. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseHandlerTest {

	@Before
	public void setUp() throws Exception {
		Host.reset();
	}

	private static SQLiteDatabase file() {
		// mkdirs lets openOrCreateDatabase create the file even when no database directory exists
		// yet.
		File path = Host.context().getDatabasePath("pamb.db");
		path.getParentFile().mkdirs();
		return SQLiteDatabase.openOrCreateDatabase(path, null);
	}

	@Test
	public void countsCountTheRowsOfEachTableByItsKey() {
		DataBaseHandler db = new DataBaseHandler(Host.context()).open();
		Recentsearch search = new Recentsearch();
		search.setRsearchstring("Pudu");
		// The one added recent search makes that count 1. Every other count comes from the bundled
		// rows.
		db.addRecentsearch(search);
		assertArrayEquals(new int[] { 5, 1, 11, 0, 7, 1, 0, 0, 12, 1, 12 },
				new int[] { db.getAreaCount(), db.getCountryCount(), db.getHosp_DocCount(),
						db.getHospital_ServiceCount(), db.getHospitalCount(), db.getRecentsearchCount(),
						db.getServiceCount(), db.getSpecialityCount(), db.getDoctorCount(),
						db.getUserApprovalCount(), db.getRoom_DetailsCount() });
		db.close();
	}

	@Test
	public void admissionProcessKeepsEachEntrysStepAndNote() {
		// Opening and closing once puts the bundled file in place before the raw insert writes to
		// it.
		new DataBaseHandler(Host.context()).open().close();
		SQLiteDatabase file = file();
		file.execSQL("insert into admission_process (stepid, notice) values (2, 'Show your medical card')");
		file.close();

		DataBaseHandler db = new DataBaseHandler(Host.context()).open();
		HospProcess entry = db.getHospProcess(2).get(0);
		db.close();
		assertEquals("2", entry.step);
		assertEquals("Show your medical card", entry.note);
	}

	@Test
	public void anUpdateFromAnOlderVersionOpensTheBundledDatabase() {
		SQLiteDatabase old = file();
		old.execSQL("create table userapproval (ua_id INTEGER PRIMARY KEY, userapprovalflag INTEGER)");
		old.execSQL("insert into userapproval (userapprovalflag) values (1)");
		// Version 7 marks this file as older. Opening then yields the bundled data: the flag set
		// to 1 here reads back as 0, and the bundled five areas appear.
		old.setVersion(7);
		old.close();

		DataBaseHandler db = new DataBaseHandler(Host.context()).open();
		assertEquals(0, db.getUserApproval().get(0).getUserapprovalflag());
		assertEquals(5, db.getAreaCount());
		db.close();
	}
}
