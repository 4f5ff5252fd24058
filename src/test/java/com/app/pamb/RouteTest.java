/*
 * Drives the app from the Explore screen, or from an area picked under another location, through a
 * hospital, branch or clinic list to a detail screen, and checks what its map chooser dialog
 * starts. A Google Maps choice must open RouteActivity, whose WebView URL carries the start point
 * as saddr and the place as daddr; a Waze choice must start a VIEW intent with a waze URI. Before
 * each test, setUp makes Kuala Lumpur the current city, so routes reached from Explore start at
 * KUALA_LUMPUR and routes reached from an area start at that area. The helpers chain: explore or
 * anotherLocation, then hospital or branch, then chooser, then assertRoute.
 */
package com.app.pamb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.branch.ActivityBranchInfo;
import com.app.pamb.branch.SearchBranchActivity;
import com.app.pamb.explore.ExploreActivity;
import com.app.pamb.preInsurancePanel.ActivityPanelInfo;
import com.app.pamb.preInsurancePanel.SearchPanelActivity;
import com.app.pamb.route.RouteActivity;
import com.app.pamb.search.SearchByLocationActivity;
import com.app.pamb.searchHospitals.ActivityHospitalInfo;
import com.app.pamb.searchHospitals.SearchHospitalsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The map chooser of the hospital and branch detail screens, and RouteActivity. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {

	/**
	 * Expected saddr for routes reached from Explore, where the current city set in setUp is the
	 * start; assertPoint allows 1e-5 per coordinate.
	 */
	private static final double[] KUALA_LUMPUR = {3.1390, 101.6869};
	/**
	 * Expected saddr when the list was opened by picking Petaling Jaya under another location.
	 */
	private static final double[] PETALING_JAYA = {3.1073, 101.6067};

	@Before
	public void setUp() throws Exception {
		// Reset comes first so that it cannot clear the city chosen on the next line.
		Host.reset();
		Host.cityKualaLumpur();
	}

	@Test
	public void hospitalMapDoubleTapRoutesFromTheCurrentCity() {
		ActivityHospitalInfo info = hospital(explore(R.id.layoutHospitals), SearchHospitalsActivity.class);
		Dialog chooser = chooser(info, R.id.layoutMap);
		// Tapping the Google Maps icon a second time is the double tap in the test name, and no
		// Just once button is pressed.
		chooser.findViewById(R.id.googleMapIcon).performClick();
		chooser.findViewById(R.id.googleMapIcon).performClick();

		RouteActivity route = Host.follow(info, RouteActivity.class);
		assertRoute(route, "Hospital", "Bukit Bintang Medical Centre", KUALA_LUMPUR, 3.1466, 101.7100);
		// The route screen must also be registered in GlobalData.activities.
		assertTrue(GlobalData.activities.contains(route));
	}

	@Test
	public void hospitalJustOnceRoutesFromTheAreaSearchedByAnotherLocation() {
		// Spinner position 0 opens the hospital list for the chosen area.
		ActivityHospitalInfo info = hospital(anotherLocation(0, "Petaling Jaya"), SearchHospitalsActivity.class);
		Dialog chooser = chooser(info, R.id.layoutMap);
		chooser.findViewById(R.id.googleMapIcon).performClick();
		// One tap picks Google Maps and Just once confirms it, in place of the second tap used
		// above.
		chooser.findViewById(R.id.btnJustOne).performClick();

		assertRoute(Host.follow(info, RouteActivity.class), "Hospital", "Petaling Jaya Medical Centre",
				PETALING_JAYA, 3.1180, 101.6280);
	}

	@Test
	public void hospitalWazeDoubleTapFiresItsAddress() {
		ActivityHospitalInfo info = hospital(explore(R.id.layoutHospitals), SearchHospitalsActivity.class);
		Dialog chooser = chooser(info, R.id.layoutMap);
		chooser.findViewById(R.id.wazeIcon).performClick();
		chooser.findViewById(R.id.wazeIcon).performClick();

		Intent waze = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, waze.getAction());
		// The destination 3.1466, 101.7100 appears as 101.71 because Java's double-to-string drops
		// trailing zeros, so this URI is compared as exact text and not numerically.
		assertEquals("waze://?ll=3.1466,101.71&navigate=yes", waze.getDataString());
	}

	@Test
	public void branchMapDoubleTapRoutesFromTheCurrentCity() {
		ActivityBranchInfo info = branch(explore(R.id.layoutBranches));
		Dialog chooser = chooser(info, R.id.layoutMap);
		chooser.findViewById(R.id.googleMapIcon).performClick();
		chooser.findViewById(R.id.googleMapIcon).performClick();

		assertRoute(Host.follow(info, RouteActivity.class), "Branch", "Brickfields Branch", KUALA_LUMPUR,
				3.1180, 101.6780);
	}

	@Test
	public void branchJustOnceRoutesFromTheAreaSearchedByAnotherLocation() {
		// Spinner position 4 opens the branch list for the area.
		ActivityBranchInfo info = branch(anotherLocation(4, "Petaling Jaya"));
		// On a branch screen, button1 opens the same chooser as layoutMap.
		Dialog chooser = chooser(info, R.id.button1);
		chooser.findViewById(R.id.googleMapIcon).performClick();
		chooser.findViewById(R.id.btnJustOne).performClick();

		assertRoute(Host.follow(info, RouteActivity.class), "Branch", "Petaling Jaya Branch", PETALING_JAYA,
				3.1100, 101.6350);
	}

	@Test
	public void branchWazeDoubleTapFiresItsAddress() {
		ActivityBranchInfo info = branch(explore(R.id.layoutBranches));
		Dialog chooser = chooser(info, R.id.layoutMap);
		chooser.findViewById(R.id.wazeIcon).performClick();
		chooser.findViewById(R.id.wazeIcon).performClick();

		Intent waze = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, waze.getAction());
		// The coordinates 3.1180 and 101.6780 become 3.118 and 101.678 in the text.
		assertEquals("waze://?ll=3.118,101.678&navigate=yes", waze.getDataString());
	}

	@Test
	public void aWazeTapLeftUnchosenDoesNotOverrideTheMapRowShownNextTime() {
		// Tapping the first clinic row starts ActivityPanelInfo, which is followed further down
		// when the array is built.
		SearchPanelActivity list = Host.follow(explore(R.id.layoutClinics), SearchPanelActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.listViewClinic);
		rows.getAdapter().getView(0, null, rows).performClick();
		// The same branch screen type appears twice, so that both of its map views (button1 and
		// layoutMap) are checked.
		Activity[] screens = { branch(explore(R.id.layoutBranches)), branch(explore(R.id.layoutBranches)),
				hospital(explore(R.id.layoutHospitals), SearchHospitalsActivity.class),
				Host.follow(list, ActivityPanelInfo.class) };
		int[] maps = { R.id.button1, R.id.layoutMap, R.id.layoutMap, R.id.layoutMap };
		for (int i = 0; i < screens.length; i++) {
			// A Waze tap on its own only marks a choice, and cancelling the dialog next must drop
			// that choice.
			chooser(screens[i], maps[i]).findViewById(R.id.wazeIcon).performClick();
			ShadowDialog.getLatestDialog().cancel();
			// A fresh chooser is opened, so Just once must confirm Google Maps and not the
			// cancelled Waze choice.
			chooser(screens[i], maps[i]).findViewById(R.id.btnJustOne).performClick();
			// The screen must have started RouteActivity; if the Waze choice had been kept, a Waze
			// intent would have been started instead.
			Host.follow(screens[i], RouteActivity.class);
		}
	}

	@Test
	public void withNoNetworkNeitherChooserOpens() {
		ActivityHospitalInfo hospital = hospital(explore(R.id.layoutHospitals), SearchHospitalsActivity.class);
		ActivityBranchInfo branch = branch(explore(R.id.layoutBranches));
		// The network is switched off only after both detail screens are open, so only the map tap
		// runs without a connection.
		Host.network(false);
		for (Activity info : new Activity[] {hospital, branch}) {
			// Both shadows are reset for each screen, so a dialog or toast left by the hospital
			// cannot satisfy the branch checks.
			ShadowDialog.reset();
			ShadowToast.reset();
			info.findViewById(R.id.layoutMap).performClick();
			assertNull(ShadowDialog.getLatestDialog());
			assertEquals(GlobalData.noConnection, ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(info).getNextStartedActivity());
		}
	}

	// --- helpers

	private static Activity explore(int entry) {
		// Each call starts a new Explore screen, so every chain begins from a fresh stack.
		ExploreActivity explore = Host.start(ExploreActivity.class);
		explore.findViewById(entry).performClick();
		return explore;
	}

	/** Explore, another location, the category at spinner position, then the named area. */
	private static Activity anotherLocation(int category, String area) {
		Activity explore = explore(R.id.layoutAnotherLocation);
		SearchByLocationActivity search = Host.follow(explore, SearchByLocationActivity.class);
		((Spinner) search.findViewById(R.id.spinnerLocation)).setSelection(category);
		ListView areas = (ListView) search.findViewById(R.id.listViewArea);
		// The row is found by its visible area name and not by a fixed position; the search screen
		// is returned so that the caller can follow the list it started.
		for (int i = 0; i < areas.getAdapter().getCount(); i++) {
			View row = areas.getAdapter().getView(i, null, areas);
			if (area.equals(((TextView) row.findViewById(R.id.textViewAreaName)).getText().toString())) {
				areas.performItemClick(row, i, i);
				return search;
			}
		}
		// If no row shows the name, the test fails here rather than at a later cast or follow.
		throw new AssertionError(area + " not listed");
	}

	/** The first hospital of the list that the screen started. */
	private static ActivityHospitalInfo hospital(Activity from, Class<SearchHospitalsActivity> list) {
		SearchHospitalsActivity hospitals = Host.follow(from, list);
		ListView view = (ListView) hospitals.findViewById(R.id.listViewHospitals);
		// The row view built by the adapter is clicked directly, not through the list's
		// performItemClick as in anotherLocation.
		view.getAdapter().getView(0, null, view).performClick();
		return Host.follow(hospitals, ActivityHospitalInfo.class);
	}

	/** The first branch of the list that the screen started. */
	private static ActivityBranchInfo branch(Activity from) {
		SearchBranchActivity branches = Host.follow(from, SearchBranchActivity.class);
		ListView view = (ListView) branches.findViewById(R.id.listViewBranch);
		view.getAdapter().getView(0, null, view).performClick();
		return Host.follow(branches, ActivityBranchInfo.class);
	}

	private static Dialog chooser(Activity info, int mapView) {
		// The latest dialog is taken to be the chooser opened by this click, and it must be
		// showing.
		info.findViewById(mapView).performClick();
		Dialog chooser = ShadowDialog.getLatestDialog();
		assertTrue(chooser.isShowing());
		return chooser;
	}

	private static void assertRoute(RouteActivity route, String title, String name, double[] start,
			double lat, double lng) {
		assertEquals(title, ((TextView) route.findViewById(R.id.textViewTitle)).getText().toString());
		assertEquals(name, ((TextView) route.findViewById(R.id.textViewName)).getText().toString());
		// The loaded URL is parsed so that saddr and daddr can be read as query parameters
		// whatever their order.
		Uri url = Uri.parse(shadowOf((WebView) route.findViewById(R.id.webViewRoute)).getLastLoadedUrl());
		assertPoint(start[0], start[1], url.getQueryParameter("saddr"));
		assertPoint(lat, lng, url.getQueryParameter("daddr"));
		// The route screen must run without a title bar.
		assertTrue(route.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
	}

	private static void assertPoint(double lat, double lng, String point) {
		// The point is read as "lat,lng"; for example, "3.1466,101.71" matches 3.1466 and 101.7100
		// within 1e-5.
		String[] parts = point.split(",");
		assertEquals(lat, Double.parseDouble(parts[0]), 1e-5);
		assertEquals(lng, Double.parseDouble(parts[1]), 1e-5);
	}
}
