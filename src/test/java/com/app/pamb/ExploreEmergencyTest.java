/*
 * Checks the Explore hub and the Emergency screen. Explore shows the current city and updates its
 * label when the city changes. Each Explore entry opens its list near that city, even after a
 * search of another location has left its flags set in GlobalData. Each Emergency row shows a
 * number and starts a phone call only after the Call dialog is confirmed.
 */
package com.app.pamb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.about.EmergencyActivity;
import com.app.pamb.branch.SearchBranchActivity;
import com.app.pamb.doctor.SearchDoctorActivity;
import com.app.pamb.explore.ExploreActivity;
import com.app.pamb.preInsurancePanel.SearchPanelActivity;
import com.app.pamb.search.SearchByLocationActivity;
import com.app.pamb.searchHospitals.SearchHospitalsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The Explore hub near the current city and the Emergency screen. */
@RunWith(RobolectricTestRunner.class)
public class ExploreEmergencyTest {

	@Before
	public void setUp() throws Exception {
		Host.reset();
	}

	@Test
	public void exploreShowsTheCurrentCityAndItsChanges() {
		Host.cityKualaLumpur();
		ExploreActivity explore = explore(Host.home());
		assertEquals("Kuala Lumpur", text(explore, R.id.textViewCityName));

		// Changing the city while Explore is open updates the label in place, and no new screen is
		// started.
		GlobalData.setCityData(explore, "Cheras", 3.0940, 101.7490);
		assertEquals("Cheras", text(explore, R.id.textViewCityName));
	}

	@Test
	public void aCityChangeBeforeAnyExploreScreenStillFillsTheHospitals() {
		// No Explore screen yet, as in a new process (the label is static and outlives a test).
		ReflectionHelpers.setStaticField(ExploreActivity.class, "cityName", null);
		// Even with that label null, setting the city still fills the list of all seven hospitals.
		Host.cityKualaLumpur();
		assertEquals(7, GlobalData.hospitalsAllList.size());
	}

	@Test
	public void eachEntryOpensItsListNearTheCurrentCity() {
		Host.cityKualaLumpur();
		ExploreActivity explore = explore(Host.home());
		int[] entries = { R.id.layoutHospitals, R.id.layoutDoctors, R.id.layoutClinics, R.id.layoutPanelDoctors,
				R.id.layoutBranches };
		Class<?>[] lists = { SearchHospitalsActivity.class, SearchDoctorActivity.class, SearchPanelActivity.class,
				SearchDoctorActivity.class, SearchBranchActivity.class };
		int[] listViews = { R.id.listViewHospitals, R.id.listViewDoctor, R.id.listViewClinic, R.id.listViewDoctor,
				R.id.listViewBranch };
		// Expected row counts per entry: hospitals, claims doctors, clinics, panel doctors,
		// branches.
		int[] counts = { 7, 7, 5, 5, 5 };
		// First rows: the place nearest Kuala Lumpur; doctors by speciality, then name.
		String[] first = { "Bukit Bintang Medical Centre", "Dr Ahmad Faizal bin Hassan", "Klinik Sentosa Pudu",
				"Dr Mohd Hafiz bin Yusof", "Brickfields Branch" };

		for (int i = 0; i < entries.length; i++) {
			// Before each entry the another-location flags are set again, with doctype true only
			// for the panel doctors entry (index 3). Each list must still open under the current
			// city.
			leaveASearchOfAnotherLocation(i == 3);
			explore.findViewById(entries[i]).performClick();
			// asSubclass turns the Class<?> into a Class<? extends Activity>, the form follow
			// takes.
			Activity list = Host.follow(explore, lists[i].asSubclass(Activity.class));

			assertEquals("Kuala Lumpur", text(list, R.id.textViewSubheading));
			// Opening a list clears the map flag that the search of another location left set.
			assertFalse(GlobalData.setByAnotherLocationMapFlag);
			ListView rows = (ListView) list.findViewById(listViews[i]);
			assertEquals(counts[i], rows.getAdapter().getCount());
			// Matches by contains over the row's texts, because a row shows more than the name.
			assertTrue(texts(rows.getAdapter().getView(0, null, rows)).contains(first[i]));

			// Only the clinic and branch lists are backed out of. Their Back starts Explore, and
			// follow takes that started screen.
			if (list instanceof SearchPanelActivity || list instanceof SearchBranchActivity) {
				list.onBackPressed();
				Host.follow(list, ExploreActivity.class);
			}
		}

		explore.findViewById(R.id.layoutAnotherLocation).performClick();
		Activity another = Host.follow(explore, SearchByLocationActivity.class);
		another.onBackPressed();
		// Back from the another-location search starts Explore with the "from" extra set to "a".
		assertEquals("a", Host.follow(another, ExploreActivity.class).getIntent().getStringExtra("from"));
	}

	@Test
	public void emergencyNumbersAreShownAndCalledOnlyOnCall() {
		HomePageActivity home = Host.home();
		home.findViewById(R.id.ButtonEmergency).performClick();
		EmergencyActivity emergency = Host.follow(home, EmergencyActivity.class);
		int[] rows = { R.id.layoutPolice, R.id.layoutFire, R.id.layoutCivil, R.id.layoutPrivate, R.id.layoutOr };
		int[] numbers = { R.id.textViewPolice, R.id.textViewFire, R.id.textViewCivil, R.id.textViewPrivate,
				R.id.textViewOr };
		String[] shown = { "999", "994", "991", "1300-88-1919", "03-77851919" };

		// For each row, the test checks the number shown, then that Cancel starts nothing, then
		// that Call starts ACTION_CALL with that same number.
		for (int i = 0; i < rows.length; i++) {
			assertEquals(shown[i], text(emergency, numbers[i]));

			emergency.findViewById(rows[i]).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Call", shadowOf(dialog).getTitle().toString());
			assertEquals(shown[i], shadowOf(dialog).getMessage().toString());
			// Host.idle() runs anything the negative button posted before the test checks that no
			// activity started.
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			Host.idle();
			assertNull(shadowOf(emergency).getNextStartedActivity());

			emergency.findViewById(rows[i]).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Host.idle();
			Intent call = shadowOf(emergency).getNextStartedActivity();
			assertEquals(Intent.ACTION_CALL, call.getAction());
			assertEquals("tel:" + shown[i], call.getDataString());
		}
	}

	/** What a search of another location leaves behind, with doctype the other way round. */
	private static void leaveASearchOfAnotherLocation(boolean doctype) {
		// Leaves every field as a search of Shah Alam would. fromClinic and fromBranch are 2 for
		// every entry, and only doctype varies.
		GlobalData.searchByLocationFlag = true;
		GlobalData.searchByAnotherLocationFlag = true;
		GlobalData.setByAnotherLocationMapFlag = true;
		GlobalData.searchLocation = "Shah Alam";
		GlobalData.doctype = doctype;
		GlobalData.fromClinic = 2;
		GlobalData.fromBranch = 2;
	}


	private static ExploreActivity explore(HomePageActivity home) {
		home.findViewById(R.id.layoutExplore).performClick();
		return Host.follow(home, ExploreActivity.class);
	}

	/** The texts a list row shows (its adapter numbers the row's views by position). */
	private static List<String> texts(View view) {
		// Unlike the row helpers in the other tests, this one ignores visibility and counts
		// Buttons, and it keeps the texts as a list, so contains matches one whole text.
		List<String> texts = new ArrayList<String>();
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
