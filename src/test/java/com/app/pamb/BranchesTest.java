/*
 * Drives the branch screens the way a user does, with Kuala Lumpur set as the city so every
 * distance is measured from there. The branch list is opened from the Explore hub, and each row is
 * read back as the visible texts it shows. The filter screen is worked by ticking area rows and
 * picking a row in the distance dialog, and the list it returns is checked. Tapping a built row
 * view opens a branch's detail, and the test checks whether the preferred block shows.
 */
package com.app.pamb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.pamb.branch.ActivityBranchInfo;
import com.app.pamb.branch.SearchBranchActivity;
import com.app.pamb.branch.SearchBranchFilterActivity;
import com.app.pamb.explore.ExploreActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The branch list from Explore, its area and distance filter, and the branch detail. */
@RunWith(RobolectricTestRunner.class)
public class BranchesTest {

	@Before
	public void setUp() throws Exception {
		Host.reset();
		Host.cityKualaLumpur();
	}

	/**
	 * Clicks the Branches entry on a newly started Explore screen and returns the list screen that
	 * click started.
	 */
	private static SearchBranchActivity openFromExplore() {
		ExploreActivity explore = Host.start(ExploreActivity.class);
		explore.findViewById(R.id.layoutBranches).performClick();
		return Host.follow(explore, SearchBranchActivity.class);
	}

	/** The rows as the user sees them: their texts joined, distance first (the adapter renumbers its views' ids). */
	private static List<String> rows(SearchBranchActivity screen) {
		// Each row view is built fresh from the adapter with no convert view, so the strings
		// follow the adapter's data rather than whatever the ListView has laid out.
		ListView list = (ListView) screen.findViewById(R.id.listViewBranch);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(texts(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	/**
	 * Works depth-first. A TextView gives its text, or "" when the text is empty or the view is
	 * not visible. A group joins its children's non-empty results, and any other view gives "".
	 * Nested groups are joined again, so the result is one flat string per row.
	 */
	private static String texts(View view) {
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString();
			return text.isEmpty() || view.getVisibility() != View.VISIBLE ? "" : text;
		}
		StringBuilder joined = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String text = texts(((ViewGroup) view).getChildAt(i));
				if (!text.isEmpty()) {
					// The separator goes only between non-empty parts, so a hidden or empty label
					// leaves no doubled " |  | " and no trailing bar.
					joined.append(joined.length() > 0 ? " | " : "").append(text);
				}
			}
		}
		return joined.toString();
	}

	/**
	 * Casts without a check, so the id must belong to a TextView under parent.
	 */
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Ticks the areas at the given rows and picks the distance (dialog row 0, 1 or 2), then Done. */
	private static SearchBranchActivity filter(SearchBranchActivity screen, int distanceRow, int... areaRows) {
		// The title bar's right button opens the filter screen, which is followed from the list
		// screen.
		screen.findViewById(R.id.right_buton).performClick();
		SearchBranchFilterActivity filter = Host.follow(screen, SearchBranchFilterActivity.class);
		ListView areas = (ListView) filter.findViewById(R.id.listViewStates);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < areas.getAdapter().getCount(); i++) {
			names.add(texts(areas.getAdapter().getView(i, null, areas)));
		}
		// Guards the area order, because areaRows are positions: 0 Kuala Lumpur, 1 Petaling Jaya,
		// 2 Cheras, 3 Ampang, 4 Shah Alam.
		assertEquals(Arrays.asList("Kuala Lumpur", "Petaling Jaya", "Cheras", "Ampang", "Shah Alam"), names);
		for (int row : areaRows) {
			// Each given position is clicked once, with no view passed, only the position and the
			// id.
			areas.performItemClick(null, row, row);
		}
		filter.findViewById(R.id.buttonDist).performClick();
		// The distance picker is a dialog, and getLatestDialog returns the one shown most
		// recently.
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Dialog rows 0, 1 and 2 map to these three layout ids. The test comments read them as
		// within 5 km, within 10 km and any distance.
		int[] layouts = { R.id.layout1, R.id.layout2, R.id.layout3 };
		dialog.findViewById(layouts[distanceRow]).performClick();
		dialog.findViewById(R.id.buttonOK).performClick();
		// Done starts a new branch list with the filter applied, and that new screen is what the
		// helper returns.
		filter.findViewById(R.id.buttonDone).performClick();
		return Host.follow(filter, SearchBranchActivity.class);
	}

	@Test
	public void exploreListsEveryBranchNearestFirstAndBackReturnsToExplore() {
		SearchBranchActivity screen = openFromExplore();

		assertEquals("Kuala Lumpur", text(screen.getWindow().getDecorView(), R.id.textViewSubheading));
		// Five branches, nearest first: 2.53, 3.29, 6.6, 7.9, 20.16 km. "Preferred" shows on only
		// some rows.
		assertEquals(Arrays.asList("Brickfields Branch | 112, Jalan Tun Sambanthan | 2.53 km",
				"Kuala Lumpur Main Branch | Level 3, Menara Ampang, Jalan Ampang | 3.29 km | Preferred",
				"Petaling Jaya Branch | 3, Jalan 13/6 | 6.6 km | Preferred", "Ampang Branch | 12, Jalan Merdeka | 7.9 km",
				"Shah Alam Branch | 5, Jalan Tengku Ampuan Zabedah | 20.16 km | Preferred"), rows(screen));

		// Back starts Explore with FLAG_ACTIVITY_CLEAR_TOP, so the existing Explore instance is
		// brought forward rather than a new one stacked on top.
		screen.onBackPressed();
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(ExploreActivity.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void distancesShowWhereTheDecimalSeparatorIsAComma() {
		// Under a German default locale, a locale-sensitive number format would print 2,53. The
		// expected row keeps the dot.
		Locale.setDefault(Locale.GERMANY);
		assertEquals("Brickfields Branch | 112, Jalan Tun Sambanthan | 2.53 km", rows(openFromExplore()).get(0));
	}

	@Test
	public void filterNarrowsToTheTickedAreasWithinTheDistanceOrShowsTheError() {
		SearchBranchActivity screen = openFromExplore();
		// Kuala Lumpur and Petaling Jaya within 5 km: the two city branches.
		SearchBranchActivity narrowed = filter(screen, 0, 0, 1);
		assertEquals(Arrays.asList("Brickfields Branch | 112, Jalan Tun Sambanthan | 2.53 km",
				"Kuala Lumpur Main Branch | Level 3, Menara Ampang, Jalan Ampang | 3.29 km | Preferred"),
				rows(narrowed));

		// Petaling Jaya and Ampang within 10 km; Shah Alam's branch is farther.
		narrowed = filter(openFromExplore(), 1, 1, 3, 4);
		assertEquals(Arrays.asList("Petaling Jaya Branch | 3, Jalan 13/6 | 6.6 km | Preferred",
				"Ampang Branch | 12, Jalan Merdeka | 7.9 km"), rows(narrowed));

		// Shah Alam at any distance, areas only.
		narrowed = filter(openFromExplore(), 2, 4);
		assertEquals(Arrays.asList("Shah Alam Branch | 5, Jalan Tengku Ampuan Zabedah | 20.16 km | Preferred"),
				rows(narrowed));

		// No area ticked, within 5 km: every branch near the city.
		narrowed = filter(openFromExplore(), 0);
		assertEquals(2, rows(narrowed).size());

		// Cheras has no branch.
		narrowed = filter(openFromExplore(), 2, 2);
		assertEquals(View.VISIBLE, narrowed.findViewById(R.id.textViewError).getVisibility());
		assertEquals(View.GONE, narrowed.findViewById(R.id.listViewBranch).getVisibility());
	}

	@Test
	public void tappedBranchOpensItsDetailWithThePreferredBlockOnlyWhereItHasAWebsite() {
		SearchBranchActivity screen = openFromExplore();
		ListView list = (ListView) screen.findViewById(R.id.listViewBranch);

		// Clicking the built row view itself, not performItemClick, is what starts the detail
		// screen here.
		list.getAdapter().getView(1, null, list).performClick();
		ActivityBranchInfo detail = Host.follow(screen, ActivityBranchInfo.class);
		assertEquals("Kuala Lumpur Main Branch", text(detail.getWindow().getDecorView(), R.id.textViewBranchName));
		assertEquals("Level 3, Menara Ampang, Jalan Ampang", text(detail.getWindow().getDecorView(), R.id.TextViewAddr));
		assertEquals("Mon - Fri 8.45am - 5.30pm", text(detail.getWindow().getDecorView(), R.id.TextViewTime));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutPrefer).getVisibility());

		// Every detail is started from the same list screen, so follow is called with screen each
		// time.
		list.getAdapter().getView(0, null, list).performClick();
		detail = Host.follow(screen, ActivityBranchInfo.class);
		assertEquals("Brickfields Branch", text(detail.getWindow().getDecorView(), R.id.textViewBranchName));
		// Brickfields has no "Preferred" in its row, and its detail hides the preferred block to
		// match.
		assertEquals(View.GONE, detail.findViewById(R.id.layoutPrefer).getVisibility());

		// Ampang's website is NULL, not empty.
		list.getAdapter().getView(3, null, list).performClick();
		detail = Host.follow(screen, ActivityBranchInfo.class);
		assertEquals("Ampang Branch", text(detail.getWindow().getDecorView(), R.id.textViewBranchName));
		assertEquals(View.GONE, detail.findViewById(R.id.layoutPrefer).getVisibility());
	}
}
