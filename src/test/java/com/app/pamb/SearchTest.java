/*
 * Covers SearchActivity's keyword search and its recent-search list, and
 * SearchByLocationActivity's filtered area list. The search helper sets the spinner category,
 * types the keyword, sends the IME search action and lets queued work run. shown then follows the
 * list screen for that category through the parallel SCREENS and LISTS arrays and renders it as
 * "sub-heading: [row, row]", where each row is its visible texts joined by " | ". shown also
 * stores that screen in the list field, so a test can open a row from it later. Every test starts
 * from a reset Host with Kuala Lumpur as the current city and the doctor list loaded.
 */
package com.app.pamb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.branch.SearchBranchActivity;
import com.app.pamb.doctor.SearchDoctorActivity;
import com.app.pamb.explore.ExploreActivity;
import com.app.pamb.preInsurancePanel.ActivityPanelInfo;
import com.app.pamb.preInsurancePanel.SearchPanelActivity;
import com.app.pamb.route.RouteActivity;
import com.app.pamb.search.SearchActivity;
import com.app.pamb.search.SearchByLocationActivity;
import com.app.pamb.searchHospitals.SearchHospitalsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Search by keyword with recent searches, and search by another location. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** The spinner's categories in order: the list screen each opens and that screen's list. */
	private static final Class<?>[] SCREENS = { SearchHospitalsActivity.class, SearchDoctorActivity.class,
			SearchPanelActivity.class, SearchDoctorActivity.class, SearchBranchActivity.class };
	/**
	 * Indexed in step with SCREENS; positions 1 and 3 both open SearchDoctorActivity and so read
	 * the same list view id.
	 */
	private static final int[] LISTS = { R.id.listViewHospitals, R.id.listViewDoctor, R.id.listViewClinic,
			R.id.listViewDoctor, R.id.listViewBranch };

	/** The list screen that shown(...) opened last. */
	private Activity list;

	@Before
	public void setUp() throws Exception {
		Host.reset();
		Host.cityKualaLumpur();
		// The doctor list is loaded after the reset, so the doctor categories have rows to match.
		GlobalData.getDoctorList(Host.context());
	}

	static SearchActivity openSearch() {
		HomePageActivity home = Host.start(HomePageActivity.class);
		// The search screen is reached through the home screen's search entry, the same way a user
		// opens it.
		home.findViewById(R.id.layoutSearch).performClick();
		return Host.follow(home, SearchActivity.class);
	}

	static void search(SearchActivity screen, int category, String keyword) {
		((Spinner) screen.findViewById(R.id.spinnerLocation)).setSelection(category);
		EditText box = (EditText) screen.findViewById(R.id.editTextSearch);
		box.setText(keyword);
		// Sending the search action has the same effect as the keyboard's search key; idling
		// afterwards lets posted work finish before the caller follows the started screen.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Host.idle();
	}

	/** Follows the list screen of the category and returns "sub-heading: rows". */
	@SuppressWarnings("unchecked")
	private String shown(Activity from, int category) {
		// The cast is unchecked because SCREENS holds Class<?>, and the category must index
		// SCREENS and LISTS alike.
		list = Host.follow(from, (Class<Activity>) SCREENS[category]);
		return text(list, R.id.textViewSubheading) + ": " + rows((ListView) list.findViewById(LISTS[category]));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		// A list without an adapter gives an empty list of rows instead of failing.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			rows.add(texts(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	/** The visible texts of a row, joined (the adapters renumber their views' ids). */
	private static String texts(View view) {
		if (view instanceof TextView) {
			// A hidden TextView gives "", which the parent leaves out of the join.
			return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
		}
		StringBuilder joined = new StringBuilder();
		// A view that is neither a TextView nor a ViewGroup gives "".
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String text = texts(((ViewGroup) view).getChildAt(i));
			if (!text.isEmpty()) {
				// For example, the name, postcode area and distance join into "Damansara
				// Specialist Centre | 47400 Petaling Jaya | 8.48 km".
				joined.append(joined.length() > 0 ? " | " : "").append(text);
			}
		}
		return joined.toString();
	}

	@Test
	public void keywordOpensEachCategorysMatchesUnderTheKeyword() {
		SearchActivity screen = openSearch();

		search(screen, 0, "");
		// An empty keyword starts no list screen.
		assertNull(shadowOf(screen).getNextStartedActivity());

		search(screen, 0, "Damansara");
		assertEquals("Damansara: [Damansara Specialist Centre | 47400 Petaling Jaya | 8.48 km]", shown(screen, 0));
		search(screen, 1, "Tan");
		assertEquals("Tan: [Dr Tan Wei Ming | Orthopaedics]", shown(screen, 1));
		search(screen, 2, "Pudu");
		assertEquals("Pudu: [Klinik Sentosa Pudu | Pudu | 2.84 km]", shown(screen, 2));
		search(screen, 3, "Siti");
		assertEquals("Siti: [Dr Siti Hajar binti Omar | General Practice]", shown(screen, 3));
		// A speciality matches only the pre-insurance doctors too.
		search(screen, 3, "Dermatology");
		assertEquals("Dermatology: [Dr Mohd Hafiz bin Yusof | Dermatology]", shown(screen, 3));
		search(screen, 4, "Brickfields");
		assertEquals("Brickfields: [Brickfields Branch | 112, Jalan Tun Sambanthan | 2.53 km]", shown(screen, 4));
	}

	@Test
	public void searchedKeywordsAreKeptOnceNewestFirstTenAtMostAndRunAgainWhenTapped() {
		SearchActivity screen = openSearch();
		List<String> keywords = Arrays.asList("Ampang", "Cheras", "Pudu", "Jalan", "Seksyen", "Kuala", "Klinik",
				"Medical", "Branch", "Taman", "Brickfields");
		for (String keyword : keywords) {
			search(screen, 4, keyword);
		}
		// Repeating the newest keyword must not add a second entry.
		search(screen, 4, "Brickfields");

		DataBaseHandler db = new DataBaseHandler(Host.context()).open();
		// Eleven distinct keywords are stored, so the repeat made no new row, and none is dropped
		// from the table.
		assertEquals(keywords.size(), db.getAllRecentsearch().size());
		db.close();

		screen = openSearch();
		ListView recent = (ListView) screen.findViewById(R.id.listViewArea);
		// The list shows only ten, newest first, so Ampang, the oldest of the eleven, is not
		// shown.
		assertEquals(Arrays.asList("Brickfields", "Taman", "Branch", "Medical", "Klinik", "Kuala", "Seksyen",
				"Jalan", "Pudu", "Cheras"), rows(recent));

		((Spinner) screen.findViewById(R.id.spinnerLocation)).setSelection(2);
		// Position 8 of the list above is Pudu, and with spinner position 2 it opens the clinic
		// list for Pudu.
		recent.performItemClick(null, 8, 8);
		assertEquals("Pudu: [Klinik Sentosa Pudu | Pudu | 2.84 km]", shown(screen, 2));
	}

	@Test
	public void anotherLocationNarrowsTheAreasAndOpensTheirListsMeasuredAndRoutedFromTheArea() {
		ExploreActivity explore = Host.start(ExploreActivity.class);
		explore.findViewById(R.id.layoutAnotherLocation).performClick();
		SearchByLocationActivity screen = Host.follow(explore, SearchByLocationActivity.class);
		ListView areas = (ListView) screen.findViewById(R.id.listViewArea);
		// With no filter, all five areas are listed.
		assertEquals(5, rows(areas).size());

		((EditText) screen.findViewById(R.id.editTextSearch)).setText("pet");
		// Lowercase "pet" still matches "Petaling Jaya", so the filter ignores case.
		assertEquals(Arrays.asList("Petaling Jaya"), rows(areas));

		String[] shown = new String[5];
		Activity clinics = null;
		for (int category = 0; category < 5; category++) {
			((Spinner) screen.findViewById(R.id.spinnerLocation)).setSelection(category);
			// The one remaining row, Petaling Jaya, is opened once for each category.
			areas.performItemClick(null, 0, 0);
			shown[category] = shown(screen, category);
			// The clinic list from category 2 is kept for the routing check below.
			clinics = category == 2 ? list : clinics;
		}
		assertEquals(Arrays.asList("Petaling Jaya: [Petaling Jaya Medical Centre | 46200 Petaling Jaya | 2.65 km"
				+ " | Panel | Prestige, Damansara Specialist Centre | 47400 Petaling Jaya | 6.48 km]",
				"Petaling Jaya: [Dr Lim Chee Keong | General Surgery, Dr Nurul Aina binti Ismail"
						+ " | Obstetrics and Gynaecology]",
				"Petaling Jaya: [Klinik Damansara Jaya | Damansara Jaya | 2.37 km | Preferred]",
				"Petaling Jaya: [Dr Mohd Hafiz bin Yusof | Dermatology]",
				"Petaling Jaya: [Petaling Jaya Branch | 3, Jalan 13/6 | 3.15 km | Preferred]"), Arrays.asList(shown));

		// The Resident Dr Chong Kah Wai, at a Kuala Lumpur hospital, is not a doctor for claims.
		((EditText) screen.findViewById(R.id.editTextSearch)).setText("kua");
		((Spinner) screen.findViewById(R.id.spinnerLocation)).setSelection(1);
		// The filter "kua" leaves Kuala Lumpur at row 0, and position 1 lists its doctors.
		areas.performItemClick(null, 0, 0);
		assertEquals("Kuala Lumpur: [Dr Ahmad Faizal bin Hassan | Cardiology, Dr Tan Wei Ming | Orthopaedics,"
				+ " Dr Priya Ramasamy | Paediatrics]", shown(screen, 1));

		// A clinic opened from the area is routed from the area (map chooser, Just once).
		ListView clinicList = (ListView) clinics.findViewById(R.id.listViewClinic);
		clinicList.getAdapter().getView(0, null, clinicList).performClick();
		ActivityPanelInfo clinic = Host.follow(clinics, ActivityPanelInfo.class);
		clinic.findViewById(R.id.layoutMap).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnJustOne).performClick();
		RouteActivity route = Host.follow(clinic, RouteActivity.class);
		String url = shadowOf((WebView) route.findViewById(R.id.webViewRoute)).getLastLoadedUrl();
		// saddr is the Petaling Jaya area point, 3.1073,101.6067, and not the current city Kuala
		// Lumpur.
		assertTrue(url, url.contains("saddr=3.1073,101.6067&daddr=3.127"));

		// Pressing back on the area screen must start ExploreActivity, the screen it was opened
		// from.
		screen.onBackPressed();
		assertEquals(ExploreActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
