/*
 * Robolectric tests for the panel clinic screens. After the same reset and Kuala Lumpur setup as
 * the hospital tests, each test opens the clinic list from the explore screen and checks its rows,
 * the filtering and the clinic detail. Unlike the hospital drawer, the filter is its own activity.
 * Each round goes from the list to the filter and then to a new list that the filter starts, and
 * the helper returns that new list. Rows are compared as the strings DoctorsTest.rows builds from
 * them.
 */
package com.app.pamb;

import static com.app.pamb.DoctorsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.pamb.doctor.DoctorActivityInfo;
import com.app.pamb.explore.ExploreActivity;
import com.app.pamb.preInsurancePanel.ActivityPanelInfo;
import com.app.pamb.preInsurancePanel.PanelFilter;
import com.app.pamb.preInsurancePanel.SearchPanelActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The panel clinics for pre-insurance, their filter screen and the clinic detail. */
@RunWith(RobolectricTestRunner.class)
public class PanelClinicsTest {

	/**
	 * Reset comes first so that the city set next is not cleared along with the rest of the shared
	 * state.
	 */
	@Before
	public void setUp() throws Exception {
		Host.reset();
		Host.cityKualaLumpur();
	}

	private static SearchPanelActivity openClinics() {
		ExploreActivity explore = Host.start(ExploreActivity.class);
		explore.findViewById(R.id.layoutClinics).performClick();
		return Host.follow(explore, SearchPanelActivity.class);
	}

	private static List<String> clinics(Activity list) {
		// Each expected entry reads name, area and distance, separated by " | ".
		return rows((ListView) list.findViewById(R.id.listViewClinic));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** From the list's right button: ticks or unticks the specialities, picks a distance, Done. */
	private static SearchPanelActivity filter(SearchPanelActivity list, int distanceRow, String... specialities) {
		// The right button starts PanelFilter, which must be followed before its views exist.
		list.findViewById(R.id.right_buton).performClick();
		PanelFilter filter = Host.follow(list, PanelFilter.class);
		ListView listView = (ListView) filter.findViewById(R.id.listViewSpeciality);
		List<String> names = rows(listView);
		for (String speciality : specialities) {
			// Each name is clicked once, and clicking a speciality that is already ticked unticks
			// it, as the second filter round relies on.
			int pos = names.indexOf(speciality);
			listView.performItemClick(listView.getAdapter().getView(pos, null, listView), pos, pos);
		}
		// A distance is picked on every call, even one that changes no speciality.
		filter.findViewById(R.id.buttonDist).performClick();
		Dialog distance = ShadowDialog.getLatestDialog();
		distance.findViewById(distanceRow).performClick();
		distance.findViewById(R.id.buttonOK).performClick();
		filter.findViewById(R.id.buttonDone).performClick();
		// Done on the filter starts a new list screen, and callers carry on with the returned one.
		return Host.follow(filter, SearchPanelActivity.class);
	}

	@Test
	public void listShowsEveryClinicNearestFirstAndBackReturnsToExplore() {
		SearchPanelActivity list = openClinics();
		assertEquals("Kuala Lumpur", text(list, R.id.textViewSubheading));
		assertEquals(Arrays.asList("Klinik Sentosa Pudu | Pudu | 2.84 km",
				"Klinik Keluarga Chow Kit | Chow Kit | 3.04 km",
				"Klinik Damansara Jaya | Damansara Jaya | 8.09 km",
				"Klinik Taman Connaught | Taman Connaught | 8.45 km",
				"Klinik Seksyen 7 | Seksyen 7 | 22.97 km"), clinics(list));
		// Chow Kit's preferred flag is 1, Pudu's 0; Seksyen 7 has no third address line.
		ListView rows = (ListView) list.findViewById(R.id.listViewClinic);
		// Rows are built fresh from the adapter with no recycled view, one for each position
		// checked.
		assertEquals(View.INVISIBLE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.buttonCircle)
				.getVisibility());
		assertEquals(View.VISIBLE, rows.getAdapter().getView(1, null, rows).findViewById(R.id.buttonCircle)
				.getVisibility());

		// Back on the list must start the explore screen, which follow checks by class name.
		list.onBackPressed();
		Host.follow(list, ExploreActivity.class);
	}

	@Test
	public void distancesShowWhereTheDecimalSeparatorIsAComma() {
		// German uses a comma as its decimal separator, yet the distance keeps a point.
		Locale.setDefault(Locale.GERMANY);
		assertEquals("Klinik Sentosa Pudu | Pudu | 2.84 km", clinics(openClinics()).get(0));
	}

	@Test
	public void panelFilterNarrowsBySpecialityAndDistanceOrShowsTheError() {
		SearchPanelActivity list = openClinics();
		list.findViewById(R.id.right_buton).performClick();
		PanelFilter filter = Host.follow(list, PanelFilter.class);
		// The filter opens with the three specialities in this order and the distance button
		// reading All.
		assertEquals(Arrays.asList("Dermatology", "General Practice", "Paediatrics"),
				rows((ListView) filter.findViewById(R.id.listViewSpeciality)));
		assertEquals("All", text(filter, R.id.buttonDist));

		// layout1 with General Practice leaves the two nearest clinics, at 2.84 and 3.04 km.
		list = filter(list, R.id.layout1, "General Practice");
		assertEquals(Arrays.asList("Klinik Sentosa Pudu | Pudu | 2.84 km",
				"Klinik Keluarga Chow Kit | Chow Kit | 3.04 km"), clinics(list));

		// The filter reopens with General Practice ticked: untick it and tick Dermatology, whose
		// only clinic lies about 8 km away.
		list = filter(list, R.id.layout1, "General Practice", "Dermatology");
		assertEquals(View.VISIBLE, list.findViewById(R.id.textViewError).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.listViewClinic).getVisibility());

		// No speciality is clicked here, so Dermatology stays ticked from the last round, and
		// layout2's wider distance takes in its clinic at 8.09 km.
		list = filter(list, R.id.layout2);
		assertEquals(Arrays.asList("Klinik Damansara Jaya | Damansara Jaya | 8.09 km"), clinics(list));
	}

	@Test
	public void clinicDetailShowsInfoTabsCallAndCalendar() {
		SearchPanelActivity list = openClinics();
		ListView listView = (ListView) list.findViewById(R.id.listViewClinic);
		// Position 1 is Chow Kit, the preferred clinic; clicking its built row view starts the
		// detail screen.
		listView.getAdapter().getView(1, null, listView).performClick();
		ActivityPanelInfo clinic = Host.follow(list, ActivityPanelInfo.class);
		assertEquals(Arrays.asList("Klinik Keluarga Chow Kit", "03-2691 4455", "50350 Kuala Lumpur Chow Kit",
				"03-2691 4456", "Mon - Sat 8.00am - 10.00pm", "Wellness Clinic"),
				Arrays.asList(text(clinic, R.id.textViewHospName), text(clinic, R.id.TextViewPhone),
						text(clinic, R.id.TextViewAddr), text(clinic, R.id.TextViewFax),
						text(clinic, R.id.TextViewTime), text(clinic, R.id.textViewFacility)));

		clinic.findViewById(R.id.layoutSpecialityTab).performClick();
		assertEquals(View.VISIBLE, clinic.findViewById(R.id.layoutSpeciality).getVisibility());
		assertEquals(Arrays.asList("General Practice", "Paediatrics"),
				rows((ListView) clinic.findViewById(R.id.listViewSpeciality)));

		clinic.findViewById(R.id.layoutFacilityTab).performClick();
		assertEquals(View.VISIBLE, clinic.findViewById(R.id.layoutFacility).getVisibility());
		// The facility tab shows the type name and then five availability fields, each read as Yes
		// or No text.
		assertEquals(Arrays.asList("Wellness Clinic", "Yes", "Yes", "No", "No", "Yes"),
				Arrays.asList(text(clinic, R.id.facilitystype), text(clinic, R.id.avai1),
						text(clinic, R.id.avai2), text(clinic, R.id.avai3), text(clinic, R.id.avai4),
						text(clinic, R.id.avai5)));

		clinic.findViewById(R.id.btnCall).performClick();
		// Confirms the call dialog; idling afterwards lets posted work run before the intent is
		// read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		Intent call = shadowOf(clinic).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:03-2691 4455", call.getData().toString());

		// The calendar is confirmed without changing the picker's date, so only the action and the
		// title are checked.
		clinic.findViewById(R.id.btnCalendar).performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE)
				.performClick();
		Host.idle();
		Intent event = shadowOf(clinic).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, event.getAction());
		assertEquals("Klinik Keluarga Chow Kit", event.getStringExtra(CalendarContract.Events.TITLE));

		clinic.findViewById(R.id.layoutDocTab).performClick();
		assertEquals(View.VISIBLE, clinic.findViewById(R.id.layoutDoc).getVisibility());
		ListView doctors = (ListView) clinic.findViewById(R.id.ListViewDoc);
		// Doctor rows read as name and speciality.
		assertEquals(Arrays.asList("Dr Siti Hajar binti Omar | General Practice", "Dr Chong Kah Wai | Paediatrics"),
				rows(doctors));
		doctors.getAdapter().getView(1, null, doctors).performClick();
		DoctorActivityInfo doctor = Host.follow(clinic, DoctorActivityInfo.class);
		assertEquals("Dr Chong Kah Wai", text(doctor, R.id.textViewDocName));
		// Reached from a clinic, the doctor screen does not show its hospital tab; the check
		// passes for either GONE or INVISIBLE.
		assertTrue(doctor.findViewById(R.id.layoutHospTab).getVisibility() != View.VISIBLE);
	}
}
