/*
 * Robolectric tests drive the hospital screens the way a user would. Each test resets shared app
 * state and sets Kuala Lumpur as the city. It then opens the hospital list from the explore
 * screen, clicks views, and reads back texts and visibilities. Screens are reached through
 * Host.follow, which starts the activity the previous screen asked for, so each navigation step is
 * checked as well as the screen it lands on. Rows are read by asking a list's adapter for a fresh
 * view per position and collecting that view's non-button labels in layout order.
 */
package com.app.pamb;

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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.pamb.doctor.DoctorActivityInfo;
import com.app.pamb.explore.ExploreActivity;
import com.app.pamb.search.SearchActivity;
import com.app.pamb.searchHospitals.ActivityHospitalInfo;
import com.app.pamb.searchHospitals.SearchHospitalsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The hospital list, its filter drawer and the hospital's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class HospitalsTest {

	/**
	 * Runs before each test. Reset clears what earlier tests left in GlobalData and restores the
	 * default locale, so a test that switches locale can't change the next one. The city is set
	 * after the reset so that the reset does not clear it.
	 */
	@Before
	public void setUp() throws Exception {
		Host.reset();
		Host.cityKualaLumpur();
	}

	@Test
	public void exploreListsEveryHospitalNearestFirstWithDistanceAndMarks() {
		SearchHospitalsActivity list = openList();

		assertEquals("Kuala Lumpur", text(list, R.id.textViewSubheading));
		// The list is ordered nearest first from the coordinates given in setUp, and all seven
		// hospitals appear because no filter is active yet.
		assertEquals(Arrays.asList("Bukit Bintang Medical Centre", "Titiwangsa Specialist Hospital",
				"Petaling Jaya Medical Centre", "Ampang Medical Centre", "Cheras Specialist Hospital",
				"Damansara Specialist Centre", "Shah Alam Specialist Hospital"), names(list));
		View first = row(list, 0);
		// Index 2 is the row's third non-button label, which holds the distance text.
		assertEquals("2.7 km", labels(first).get(2));
		// The circle and the prestige icon both show on the nearest row. On the second row both
		// are INVISIBLE rather than GONE, so the row keeps their space in its layout.
		assertEquals(View.VISIBLE, first.findViewById(R.id.buttonCircle).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.buttonPrestigeicon).getVisibility());
		View second = row(list, 1);
		assertEquals("3.78 km", labels(second).get(2));
		assertEquals(View.INVISIBLE, second.findViewById(R.id.buttonCircle).getVisibility());
		assertEquals(View.INVISIBLE, second.findViewById(R.id.buttonPrestigeicon).getVisibility());
		// Row 3, Ampang, shows that the two marks are set separately: the circle is on and the
		// prestige icon is off.
		View ampang = row(list, 3);
		assertEquals(View.VISIBLE, ampang.findViewById(R.id.buttonCircle).getVisibility());
		assertEquals(View.INVISIBLE, ampang.findViewById(R.id.buttonPrestigeicon).getVisibility());
	}

	@Test
	public void filterDrawerNarrowsTheListAndShowsTheFilteredLook() {
		SearchHospitalsActivity list = openList();
		// Opens the filter drawer. The speciality ticks and Done live in this same activity, so no
		// new screen is followed.
		list.findViewById(R.id.right_buton).performClick();
		speciality(list, "Cardiology");
		speciality(list, "Paediatrics");
		list.findViewById(R.id.buttonDone).performClick();

		// Three of the seven hospitals remain after ticking both specialities.
		assertEquals(Arrays.asList("Bukit Bintang Medical Centre", "Titiwangsa Specialist Hospital",
				"Shah Alam Specialist Hospital"), names(list));
		// After filtering, the right button's background is the filtered drawable;
		// getCreatedFromResId gives the resource it was created from.
		assertEquals(R.drawable.filter1,
				shadowOf(list.findViewById(R.id.right_buton).getBackground()).getCreatedFromResId());
	}

	@Test
	public void eachFilterRuleNarrowsByItsOwnClauseAndNoMatchShowsTheError() {
		SearchHospitalsActivity list = openList();

		// click presses the ids in the order given, so the cost and wellness choices are both set
		// before Done applies them.
		click(list, R.id.layoutCost2, R.id.layoutNonWellness, R.id.buttonDone);
		assertEquals(Arrays.asList("Titiwangsa Specialist Hospital", "Damansara Specialist Centre"),
				names(list));

		// Clicking NonWellness again and then Wellness changes the wellness choice; the cost row
		// is not clicked in this round.
		click(list, R.id.layoutNonWellness, R.id.layoutWellness, R.id.buttonDone);
		assertEquals(Arrays.asList("Petaling Jaya Medical Centre", "Ampang Medical Centre",
				"Shah Alam Specialist Hospital"), names(list));

		// Clear All first so the distance rounds test distance alone: layout1 keeps the two
		// nearest, layout2 keeps six and layout3 keeps all seven.
		click(list, R.id.buttonClearAll);
		distance(list, R.id.layout1);
		click(list, R.id.buttonDone);
		assertEquals(Arrays.asList("Bukit Bintang Medical Centre", "Titiwangsa Specialist Hospital"),
				names(list));

		distance(list, R.id.layout2);
		click(list, R.id.buttonDone);
		assertEquals(6, names(list).size());

		distance(list, R.id.layout3);
		click(list, R.id.buttonDone);
		assertEquals(7, names(list).size());

		click(list, R.id.buttonClearAll);
		// Dermatology together with NonWellness matches no hospital, so the error text replaces
		// the list, which becomes GONE and not just empty.
		speciality(list, "Dermatology");
		click(list, R.id.layoutNonWellness, R.id.buttonDone);
		assertEquals(View.VISIBLE, list.findViewById(R.id.textViewError).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.listViewHospitals).getVisibility());

		// Clear All followed by Done brings back the list, all seven rows and the unfiltered
		// drawable.
		click(list, R.id.buttonClearAll, R.id.buttonDone);
		assertEquals(View.VISIBLE, list.findViewById(R.id.listViewHospitals).getVisibility());
		assertEquals(7, names(list).size());
		assertEquals(R.drawable.unfilter1,
				shadowOf(list.findViewById(R.id.right_buton).getBackground()).getCreatedFromResId());
	}

	@Test
	public void distancesShowWhereTheDecimalSeparatorIsAComma() {
		// German uses a comma as its decimal separator, yet the label keeps a point. The next
		// setUp's reset puts the locale back.
		Locale.setDefault(Locale.GERMANY);
		assertEquals("2.7 km", labels(row(openList(), 0)).get(2));
	}

	@Test
	public void doneWithNoFilterOnASearchThatFoundNoHospitalKeepsTheError() {
		// A search for Nowhere reaches the hospital list with no results, so the error shows
		// before any filter is used.
		SearchActivity search = SearchTest.openSearch();
		SearchTest.search(search, 0, "Nowhere");
		SearchHospitalsActivity list = Host.follow(search, SearchHospitalsActivity.class);
		assertEquals(View.VISIBLE, list.findViewById(R.id.textViewError).getVisibility());

		// Done with nothing ticked must not bring the hidden list back over the empty search
		// result.
		click(list, R.id.right_buton, R.id.buttonDone);
		assertEquals(View.VISIBLE, list.findViewById(R.id.textViewError).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.listViewHospitals).getVisibility());
	}

	@Test
	public void tappedHospitalShowsItsDetailTabsAndDoctor() {
		// Position 0 is Bukit Bintang, the nearest hospital and the one with both marks in the
		// list.
		ActivityHospitalInfo info = openDetail(0);

		assertEquals("Bukit Bintang Medical Centre", text(info, R.id.textViewHospName));
		assertEquals("03-2141 8000", text(info, R.id.TextViewPhone));
		assertEquals("Lot 8, Jalan Bukit Bintang Bukit Bintang", text(info, R.id.TextViewAddr));
		assertEquals("03-2141 8001", text(info, R.id.TextViewFax));
		assertEquals("Open 24 hours", text(info, R.id.TextViewTime));
		assertEquals("RM 2,000", text(info, R.id.TextViewDeposit));
		assertEquals(View.VISIBLE, info.findViewById(R.id.layoutPrefer).getVisibility());
		assertEquals(View.VISIBLE, info.findViewById(R.id.layoutPRUprestige).getVisibility());
		// The prestige link opens its address through an ACTION_VIEW intent.
		info.findViewById(R.id.TextViewPRUprestigeLink).performClick();
		Intent link = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://www.insurer.example/prestige/bukit-bintang", link.getDataString());

		// Each tab click shows its own layout; only the chosen layout's visibility is checked.
		info.findViewById(R.id.layoutSpecialityTab).performClick();
		assertEquals(View.VISIBLE, info.findViewById(R.id.layoutSpeciality).getVisibility());
		assertEquals(Arrays.asList("Cardiology", "Orthopaedics"),
				texts((ListView) info.findViewById(R.id.listViewSpeciality), 0));

		info.findViewById(R.id.layoutRoomTab).performClick();
		assertEquals(View.VISIBLE, info.findViewById(R.id.layoutRoom).getVisibility());
		ListView rooms = (ListView) info.findViewById(R.id.listViewRoom);
		assertEquals(Arrays.asList("Single Room", "Deluxe Room"), texts(rooms, 0));
		// Label index 2 of each room row is its rate, compared as text.
		assertEquals(Arrays.asList("350", "650"), texts(rooms, 2));

		info.findViewById(R.id.layoutDocTab).performClick();
		assertEquals(View.VISIBLE, info.findViewById(R.id.layoutDoc).getVisibility());
		ListView doctors = (ListView) info.findViewById(R.id.ListViewDoc);
		assertEquals(Arrays.asList("Dr Ahmad Faizal bin Hassan", "Dr Tan Wei Ming"),
				texts(doctors, 0));
		// performClick on a freshly built row view fires the row's own click listener, not the
		// ListView's item listener, and must start the doctor screen for position 1.
		doctors.getAdapter().getView(1, null, doctors).performClick();
		DoctorActivityInfo doctor = Host.follow(info, DoctorActivityInfo.class);
		assertEquals("Dr Tan Wei Ming", text(doctor, R.id.textViewDocName));
	}

	@Test
	public void plainHospitalHidesPreferredAndPrestigeBlocks() {
		// Position 1, Titiwangsa, has neither list mark, and its detail screen removes both blocks
		// with GONE.
		ActivityHospitalInfo info = openDetail(1);
		assertEquals("Titiwangsa Specialist Hospital", text(info, R.id.textViewHospName));
		assertEquals(View.GONE, info.findViewById(R.id.layoutPrefer).getVisibility());
		assertEquals(View.GONE, info.findViewById(R.id.layoutPRUprestige).getVisibility());
	}

	@Test
	public void callCalendarAndWebsiteFireTheirIntents() {
		ActivityHospitalInfo info = openDetail(0);

		info.findViewById(R.id.layoutCall).performClick();
		// The call first asks for confirmation, with the phone number as the dialog message.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("03-2141 8000", shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the main looper so anything posted by the button click has run before the started
		// intent is read.
		Host.idle();
		Intent call = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:03-2141 8000", call.getDataString());

		info.findViewById(R.id.layoutCalender).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Sets the picker to 14 March 2030 before confirming.
		picker.updateDate(2030, Calendar.MARCH, 14);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		Intent event = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, event.getAction());
		assertEquals(CalendarContract.Events.CONTENT_URI, event.getData());
		assertEquals("Bukit Bintang Medical Centre", event.getStringExtra(CalendarContract.Events.TITLE));
		Calendar begin = Calendar.getInstance();
		// 3600000 ms is one hour. A time one hour before the begin time must still fall on 14
		// March 2030 in the default time zone.
		begin.setTimeInMillis(event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) - 3600000);
		assertEquals(2030, begin.get(Calendar.YEAR));
		assertEquals(Calendar.MARCH, begin.get(Calendar.MONTH));
		assertEquals(14, begin.get(Calendar.DAY_OF_MONTH));

		// The website label is clickable and opens its address with ACTION_VIEW.
		info.findViewById(R.id.textViewWebSite).performClick();
		Intent site = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.bukitbintangmedical.example", site.getDataString());
	}

	// --- helpers

	private static SearchHospitalsActivity openList() {
		// Hospitals are reached from the explore screen's Hospitals entry, the way a user opens
		// them.
		ExploreActivity explore = Host.start(ExploreActivity.class);
		explore.findViewById(R.id.layoutHospitals).performClick();
		return Host.follow(explore, SearchHospitalsActivity.class);
	}

	private static ActivityHospitalInfo openDetail(int position) {
		SearchHospitalsActivity list = openList();
		// Opens a new list and clicks the row at the given position in its current nearest-first
		// order.
		row(list, position).performClick();
		return Host.follow(list, ActivityHospitalInfo.class);
	}

	private static View row(SearchHospitalsActivity list, int position) {
		// The adapter builds a new view with no view to recycle, so the row exists even when the
		// ListView has not created it on screen.
		ListView view = (ListView) list.findViewById(R.id.listViewHospitals);
		return view.getAdapter().getView(position, null, view);
	}

	private static List<String> names(SearchHospitalsActivity list) {
		return texts((ListView) list.findViewById(R.id.listViewHospitals), 0);
	}

	/** The label at index in each row of the list. */
	private static List<String> texts(ListView view, int index) {
		// Returns one entry per adapter row. An index beyond a row's label count throws
		// IndexOutOfBoundsException.
		List<String> texts = new ArrayList<String>();
		ListAdapter adapter = view.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			texts.add(labels(adapter.getView(i, null, view)).get(index));
		}
		return texts;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The texts of a row's labels (not its buttons), in order: some rows reuse their views' ids for positions. */
	private static List<String> labels(View view) {
		List<String> labels = new ArrayList<String>();
		// Button extends TextView, so it is excluded here to keep button captions out of the
		// labels.
		if (view instanceof TextView && !(view instanceof Button)) {
			labels.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Walks the children depth first in child order, so a label's index follows the
				// row layout's order.
				labels.addAll(labels(((ViewGroup) view).getChildAt(i)));
			}
		}
		return labels;
	}

	private static void click(Activity activity, int... ids) {
		for (int id : ids) {
			// Clicks run one by one in the order given. An id missing from the activity gives null
			// from findViewById, and the click then throws NullPointerException.
			activity.findViewById(id).performClick();
		}
	}

	private static void speciality(SearchHospitalsActivity list, String name) {
		ListView view = (ListView) list.findViewById(R.id.listViewFacilities);
		List<String> names = texts(view, 0);
		// The speciality is found by its label, so the test does not depend on the list's order.
		// The assertion message lists all names when the one sought is missing.
		int position = names.indexOf(name);
		assertTrue(name + " in " + names, position >= 0);
		// performItemClick goes through the ListView's item-click listener and passes the position
		// as the row id too.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
	}

	private static void distance(SearchHospitalsActivity list, int choice) {
		// The distance choices open in a dialog. The chosen row is clicked and OK confirms it,
		// both before Done applies the filter.
		list.findViewById(R.id.buttonDist).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(choice).performClick();
		dialog.findViewById(R.id.buttonOK).performClick();
	}
}
