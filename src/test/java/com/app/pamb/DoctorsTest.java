/*
 * Drives both doctor lists, the claims list and the pre-insurance panel list, each opened from
 * Explore with Kuala Lumpur as the city. Rows are read back as their visible non-button texts. The
 * filter drawer is worked through its speciality list, a distance dialog and Done. Distance
 * filtering runs in an AsyncTask, whose executor the test makes run inline while its result waits
 * for Host.idle(). The detail screen is checked for its fields, for a call that starts only after
 * confirmation, and for its list of hospitals or clinics, each of which opens its own detail
 * screen.
 */
package com.app.pamb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.doctor.DoctorActivityInfo;
import com.app.pamb.doctor.SearchDoctorActivity;
import com.app.pamb.explore.ExploreActivity;
import com.app.pamb.preInsurancePanel.ActivityPanelInfo;
import com.app.pamb.searchHospitals.ActivityHospitalInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The doctors for claims and for pre-insurance, their filter drawer and the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {

	@Before
	public void setUp() throws Exception {
		Host.reset();
		Host.cityKualaLumpur();
		// The splash screen loads the doctors for claims before any list opens.
		GlobalData.getDoctorList(Host.context());
	}

	/** Opens a doctor list from its Explore entry, as the user does. */
	private static SearchDoctorActivity open(int entry) {
		// entry is a view id on Explore: R.id.layoutDoctors opens the claims list, and
		// R.id.layoutPanelDoctors opens the pre-insurance list.
		ExploreActivity explore = Host.start(ExploreActivity.class);
		explore.findViewById(entry).performClick();
		return Host.follow(explore, SearchDoctorActivity.class);
	}

	/** What each row of the list shows: its texts, joined by " | ". */
	static List<String> rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<String>();
		// Each row view is built fresh with no convert view. A row with no collected text gives
		// the empty string.
		for (int i = 0; i < adapter.getCount(); i++) {
			List<String> texts = new ArrayList<String>();
			collect(adapter.getView(i, null, list), texts);
			rows.add(String.join(" | ", texts));
		}
		return rows;
	}

	/**
	 * Works depth-first in child order, and visibility is checked only on leaf views. Buttons are
	 * left out even though they are TextViews, and hidden TextViews are skipped. Empty visible
	 * texts are kept, so "a", "" and "b" join to "a |  | b".
	 */
	private static void collect(View view, List<String> texts) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		} else if (view instanceof TextView && !(view instanceof Button) && view.getVisibility() == View.VISIBLE) {
			texts.add(((TextView) view).getText().toString());
		}
	}

	private static List<String> doctors(Activity screen) {
		return rows((ListView) screen.findViewById(R.id.listViewDoctor));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Opens the drawer, ticks the named specialities, picks the distance row and taps Done. */
	private static void filter(SearchDoctorActivity screen, int distanceRow, String... specialities) {
		// The right title button opens the drawer. The speciality names are read first so that
		// each name can be turned into a list position.
		screen.findViewById(R.id.right_buton).performClick();
		ListView list = (ListView) screen.findViewById(R.id.listViewFacilities);
		List<String> names = rows(list);
		for (String speciality : specialities) {
			// indexOf gives -1 for a name not in the drawer, and getView would then fail. Only
			// names the drawer shows may be passed.
			int pos = names.indexOf(speciality);
			// A click toggles the tick, so naming a speciality that was ticked earlier unticks it.
			list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
		}
		screen.findViewById(R.id.buttonDist).performClick();
		Dialog distance = ShadowDialog.getLatestDialog();
		// distanceRow here is a view id inside the dialog (R.id.layout1, layout2 or layout3), not
		// a row index as in the branch filter helper.
		distance.findViewById(distanceRow).performClick();
		distance.findViewById(R.id.buttonOK).performClick();
		// Done filters this same screen in place, so, unlike the branch filter, no new activity is
		// followed.
		screen.findViewById(R.id.buttonDone).performClick();
	}

	@Test
	public void eachListShowsItsDoctorsWithSpecialitiesUnderTheCity() {
		SearchDoctorActivity claims = open(R.id.layoutDoctors);
		assertEquals("Kuala Lumpur", text(claims, R.id.textViewSubheading));
		// Sorted by speciality. The three General Practice doctors in the panel list below show
		// that ties are then sorted by name.
		assertEquals(Arrays.asList("Dr Ahmad Faizal bin Hassan | Cardiology", "Dr Rajesh Kumar | Dermatology",
				"Dr Wong Mei Ling | General Practice", "Dr Lim Chee Keong | General Surgery",
				"Dr Nurul Aina binti Ismail | Obstetrics and Gynaecology", "Dr Tan Wei Ming | Orthopaedics",
				"Dr Priya Ramasamy | Paediatrics"), doctors(claims));

		SearchDoctorActivity panel = open(R.id.layoutPanelDoctors);
		assertEquals("Kuala Lumpur", text(panel, R.id.textViewSubheading));
		assertEquals(Arrays.asList("Dr Mohd Hafiz bin Yusof | Dermatology",
				"Dr Kavitha Subramaniam | General Practice", "Dr Lee Siew Lan | General Practice",
				"Dr Siti Hajar binti Omar | General Practice", "Dr Chong Kah Wai | Paediatrics"), doctors(panel));
	}

	@Test
	public void claimsFilterNarrowsBySpecialityAndByDistanceThroughTheTask() {
		SearchDoctorActivity claims = open(R.id.layoutDoctors);
		ListView specialities = (ListView) claims.findViewById(R.id.listViewFacilities);
		// The options-menu filter item opens the same drawer as the right title button.
		shadowOf(claims).clickMenuItem(R.id.itemFilter);
		assertTrue(specialities.isShown());
		assertEquals(Arrays.asList("Cardiology", "Dermatology", "General Practice", "General Surgery",
				"Obstetrics and Gynaecology", "Orthopaedics", "Paediatrics"), rows(specialities));
		// Back closes the open drawer and stays on the list.
		claims.onBackPressed();
		assertFalse(specialities.isShown());
		assertFalse(claims.isFinishing());

		// layout3 places no distance limit, so only the two ticks narrow the list. The rows keep
		// the list's speciality order, not the order in which they were ticked.
		filter(claims, R.id.layout3, "Paediatrics", "Dermatology");
		assertEquals(Arrays.asList("Dr Rajesh Kumar | Dermatology", "Dr Priya Ramasamy | Paediatrics"),
				doctors(claims));

		// Tapping both again unticks them. Within 5 km of the city lie only the hospitals in
		// Bukit Bintang and Titiwangsa: Dr Tan Wei Ming works at both, and the Resident (a
		// pre-insurance doctor) Dr Chong Kah Wai at Titiwangsa.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		filter(claims, R.id.layout1, "Paediatrics", "Dermatology");
		// The latest dialog is now the task's progress dialog, titled with the chosen distance.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals("Doctors in 5 KM", shadowOf(progress).getTitle().toString());
		// Background work ran inline at execute, so the dialog is still showing. Idling runs the
		// posted result, which closes the dialog and fills the list.
		Host.idle();
		assertFalse(progress.isShowing());
		// With both ticks cleared, every speciality counts again and only the 5 km limit narrows
		// the list, leaving three claims doctors.
		assertEquals(Arrays.asList("Dr Ahmad Faizal bin Hassan | Cardiology", "Dr Tan Wei Ming | Orthopaedics",
				"Dr Priya Ramasamy | Paediatrics"), doctors(claims));

		// All with nothing ticked brings the whole list back.
		filter(claims, R.id.layout3);
		assertEquals(7, doctors(claims).size());
	}

	@Test
	public void preInsuranceFilterKeepsTheDoctorsOfClinicsWithinTheDistance() {
		// Set before the list opens, so any task this screen starts runs inline from the first
		// filter on.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		SearchDoctorActivity panel = open(R.id.layoutPanelDoctors);
		// Opens the drawer once to read the panel's specialities, then closes it with the same
		// button, because filter opens it again itself.
		panel.findViewById(R.id.right_buton).performClick();
		assertEquals(Arrays.asList("Dermatology", "General Practice", "Paediatrics"),
				rows((ListView) panel.findViewById(R.id.listViewFacilities)));
		panel.findViewById(R.id.right_buton).performClick();

		// The one dermatologist works at a clinic about 8 km away.
		filter(panel, R.id.layout2, "Dermatology");
		// Idling delivers the task's result before the list is read.
		Host.idle();
		assertEquals(Arrays.asList("Dr Mohd Hafiz bin Yusof | Dermatology"), doctors(panel));

		// Dermatology stays ticked: within 5 km no clinic has it.
		filter(panel, R.id.layout1);
		Host.idle();
		assertEquals(View.VISIBLE, panel.findViewById(R.id.textViewError).getVisibility());
		assertEquals(View.GONE, panel.findViewById(R.id.listViewDoctor).getVisibility());
	}

	/** Taps the doctor's row in the list and follows it to the detail screen. */
	private static DoctorActivityInfo tap(SearchDoctorActivity list, String doctor) {
		ListView listView = (ListView) list.findViewById(R.id.listViewDoctor);
		// A linear search by the start of each row's text. If no row starts with doctor it runs
		// past the end and throws IndexOutOfBoundsException.
		int pos = 0;
		while (!doctors(list).get(pos).startsWith(doctor)) {
			pos++;
		}
		listView.getAdapter().getView(pos, null, listView).performClick();
		return Host.follow(list, DoctorActivityInfo.class);
	}

	@Test
	public void claimsDoctorDetailShowsInfoCallsAndOpensItsHospitals() {
		DoctorActivityInfo detail = tap(open(R.id.layoutDoctors), "Dr Ahmad Faizal bin Hassan");
		// Order of the compared fields: name, speciality, phone, hours, type, extension, fax.
		assertEquals(Arrays.asList("Dr Ahmad Faizal bin Hassan", "Cardiology", "03-2141 8120",
				"Mon - Fri 9.00am - 5.00pm", "Consultant", "120", "03-2141 8001"),
				Arrays.asList(text(detail, R.id.textViewDocName), text(detail, R.id.textViewInfo),
						text(detail, R.id.TextViewPhone), text(detail, R.id.TextViewTime),
						text(detail, R.id.textViewType), text(detail, R.id.TextViewExt),
						text(detail, R.id.TextViewFax)));

		detail.findViewById(R.id.callBtn).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(confirm.isShowing());
		// The call button only opens a confirmation dialog. Nothing is started before the positive
		// button is pressed.
		assertNull(shadowOf(detail).getNextStartedActivity());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The tel: URI carries the phone number exactly as shown, including its space.
		assertEquals("tel:03-2141 8120", call.getData().toString());

		// The hospitals tab makes the hospital list visible, with distances from the city. Tapping
		// a row opens that hospital's detail.
		detail.findViewById(R.id.layoutHospTab).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutHospitals).getVisibility());
		ListView hospitals = (ListView) detail.findViewById(R.id.listViewHospitals);
		assertEquals(Arrays.asList("Bukit Bintang Medical Centre | 55100 Kuala Lumpur | 2.7 km",
				"Shah Alam Specialist Hospital | 40100 Shah Alam | 20.04 km"), rows(hospitals));
		hospitals.getAdapter().getView(0, null, hospitals).performClick();
		ActivityHospitalInfo hospital = Host.follow(detail, ActivityHospitalInfo.class);
		assertEquals("Bukit Bintang Medical Centre", text(hospital, R.id.textViewHospName));
	}

	@Test
	public void preInsuranceDoctorDetailOpensItsClinic() {
		DoctorActivityInfo detail = tap(open(R.id.layoutPanelDoctors), "Dr Mohd Hafiz bin Yusof");
		assertEquals("Resident", text(detail, R.id.textViewType));
		// An empty extension shows as a dash.
		assertEquals("-", text(detail, R.id.TextViewExt));

		// A pre-insurance doctor's tab lists clinics instead, and a tapped clinic opens the panel
		// detail screen rather than the hospital one.
		detail.findViewById(R.id.layoutHospTab).performClick();
		ListView clinics = (ListView) detail.findViewById(R.id.listViewHospitals);
		assertEquals(Arrays.asList("Klinik Damansara Jaya | Damansara Jaya | 8.09 km"), rows(clinics));
		clinics.getAdapter().getView(0, null, clinics).performClick();
		ActivityPanelInfo clinic = Host.follow(detail, ActivityPanelInfo.class);
		assertEquals("Klinik Damansara Jaya", text(clinic, R.id.textViewHospName));
	}
}
