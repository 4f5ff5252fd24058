/*
 * Checks the home screen against a simulated location provider and a geocoder shadow registered
 * through @Config. A fix is fed through ShadowLocationManager and the looper is idled. The test
 * then checks the city labels, the city and location coordinates in GlobalData, and the hospital
 * lists by distance. One test walks through the rules that turn an address into a city name and
 * the times updates are listened for or stopped. Other tests cover the area drawer that sets the
 * city by hand, the left drawer, the banner pages, the tiles that open screens, Back finishing
 * those screens, and the banner timer ending with the activity.
 */
package com.app.pamb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.about.AboutActivity;
import com.app.pamb.about.EmailActivity;
import com.app.pamb.about.EmergencyActivity;
import com.app.pamb.about.UserinfoActivity;
import com.app.pamb.explore.ExploreActivity;
import com.app.pamb.search.SearchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

/** The home screen — city from the location fix, area drawer, left drawer, banners, tiles, Back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeScreenTest.GeocodingService.class)
public class HomeScreenTest {

	/**
	 * The device's geocoding service. GlobalData.getAddress makes a new Geocoder for every lookup,
	 * and Robolectric's ShadowGeocoder keeps its answer per instance, so it cannot answer a Geocoder
	 * the test never sees; this one answers every Geocoder with the address set here.
	 */
	@Implements(Geocoder.class)
	public static class GeocodingService {
		/**
		 * Static, so every shadowed Geocoder reads the same value. setUp clears it to null, and
		 * lookups then return an empty list.
		 */
		static Address address;

		@Implementation
		protected List<Address> getFromLocation(double lat, double lng, int max) {
			// max is ignored, and the list holds at most one address.
			return address == null ? new ArrayList<Address>() : Collections.singletonList(address);
		}
	}

	@Before
	public void setUp() throws Exception {
		Host.reset();
		GeocodingService.address = null;
		ShadowLocationManager locations = shadowOf((LocationManager) Host.context()
				.getSystemService(Context.LOCATION_SERVICE));
		// Both providers are enabled so that location requests on network or GPS can receive
		// simulated fixes.
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	@Test
	public void locationFixNamesTheCityOnHome() {
		HomePageActivity home = Host.home();
		// The address is set after home starts and before the fix, because the lookup happens when
		// the fix arrives.
		GeocodingService.address = address("Kuala Lumpur", "12 Jalan Bukit Bintang", "55100 Kuala Lumpur", "Bukit Bintang");

		fix(3.1478, 101.7106);

		assertEquals("Bukit Bintang, Kuala Lumpur", text(home, R.id.textViewCityName1));
		assertEquals("Bukit Bintang, Kuala Lumpur", text(home, R.id.textViewCityName3));
		// One fix sets both the city coordinates and the current location coordinates.
		assertEquals(3.1478, GlobalData.currentCityLat, 1e-9);
		assertEquals(101.7106, GlobalData.currentCityLng, 1e-9);
		assertEquals(3.1478, GlobalData.currentLocationLat, 1e-9);
		assertEquals(101.7106, GlobalData.currentLocationLng, 1e-9);
		assertEquals(7, GlobalData.hospitalsAllList.size());
		// Bukit Bintang, Titiwangsa and Ampang lie within 5 km; Cheras and Petaling Jaya within 10.
		assertEquals(3, GlobalData.hospitals5KMList.size());
		// The 10 km list holds the three hospitals within 5 km plus Cheras and Petaling Jaya: 3 +
		// 2 = 5.
		assertEquals(5, GlobalData.hospitals10KMList.size());
	}

	@Test
	public void addressRulesAndOnlyTheFirstFixWhileRegistered() {
		HomePageActivity home = Host.home();
		// A GPS fix; no address line 2: the locality alone.
		GeocodingService.address = address("Petaling Jaya", "1 Jalan Utara", "46200 Petaling Jaya", "");
		// The GPS provider is handled like the network one.
		fix(LocationManager.GPS_PROVIDER, 3.1180, 101.6280);
		assertEquals("Petaling Jaya", text(home, R.id.textViewCityName1));

		// Updates stopped at the first fix: a later one changes nothing.
		GeocodingService.address = address("Cheras", "1 Jalan Cerdas", "56000 Kuala Lumpur", "Taman Connaught");
		fix(3.0880, 101.7420);
		assertEquals("Petaling Jaya", text(home, R.id.textViewCityName1));
		// Not only the label but also the city coordinates stay at the first fix.
		assertEquals(3.1180, GlobalData.currentCityLat, 1e-9);

		// A new splash registers again; a "nill" first line names no city.
		Host.start(SplashActivity.class);
		GeocodingService.address = address("Cheras", "nill", "56000 Kuala Lumpur", "Taman Connaught");
		fix(3.0880, 101.7420);
		// The label keeps the earlier city: a first address line of "nill" produces no new name.
		assertEquals("Petaling Jaya", text(home, R.id.textViewCityName1));

		// Closing home stops the updates.
		Host.start(SplashActivity.class);
		// The splash registers again, then finishing home stops the updates before the fix
		// arrives, so currentCity is unchanged.
		home.finish();
		GeocodingService.address = address("Cheras", "1 Jalan Cerdas", "56000 Kuala Lumpur", "Taman Connaught");
		fix(3.0880, 101.7420);
		assertEquals("Petaling Jaya", GlobalData.currentCity);

		// Without a network the splash asks for no location.
		Host.network(false);
		Host.start(SplashActivity.class);
		fix(3.0880, 101.7420);
		assertEquals("Petaling Jaya", GlobalData.currentCity);

		// An address of two lines: the locality alone.
		Host.network(true);
		Host.start(SplashActivity.class);
		GeocodingService.address = address("Cheras", "1 Jalan Cerdas", "56000 Kuala Lumpur", null);
		fix(3.0880, 101.7420);
		assertEquals("Cheras", GlobalData.currentCity);
	}

	@Test
	public void areaDrawerSetsTheMarkedAreaAsCity() {
		Host.cityKualaLumpur();
		HomePageActivity home = Host.home();
		ListView areas = (ListView) home.findViewById(R.id.listViewLocation);
		// The area drawer starts hidden.
		assertFalse(areas.isShown());

		home.findViewById(R.id.right_buton).performClick();
		assertTrue(areas.isShown());
		String[] names = { "Kuala Lumpur", "Petaling Jaya", "Cheras", "Ampang", "Shah Alam" };
		assertEquals(names.length, areas.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], rowName(areas, i));
		}

		// Done with nothing marked closes the drawer and keeps the city.
		home.findViewById(R.id.buttonDone).performClick();
		assertFalse(areas.isShown());
		assertEquals("Kuala Lumpur", text(home, R.id.textViewCityName1));

		home.findViewById(R.id.right_buton).performClick();
		// Tapping Cheras (2) and then Shah Alam (4) leaves only Shah Alam marked, so the drawer
		// keeps one mark: the latest tap.
		tap(areas, 2);
		tap(areas, 4);
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], i == 4, rowMarked(areas, i));
		}
		home.findViewById(R.id.buttonDone).performClick();

		assertFalse(areas.isShown());
		assertEquals("Shah Alam", text(home, R.id.textViewCityName1));
		assertEquals("Shah Alam", text(home, R.id.textViewCityName3));
		// The city coordinates come from the chosen area, not from a location fix.
		assertEquals(3.0733, GlobalData.currentCityLat, 1e-9);
		assertEquals(101.5185, GlobalData.currentCityLng, 1e-9);
		// The second city measures the same seven hospitals again, each once, for the searches.
		assertEquals(7, GlobalData.hospitalsAllList.size());
	}

	@Test
	public void leftDrawerBannersTilesAndBack() {
		HomePageActivity home = Host.home();
		// The left drawer is located by its title text "Menu", not by an id.
		View menu = leftMenuTitle(home.getWindow().getDecorView());
		assertFalse(menu.isShown());
		home.findViewById(R.id.left_buton).performClick();
		assertTrue(menu.isShown());
		// The left button toggles the drawer, and a second tap closes it.
		home.findViewById(R.id.left_buton).performClick();
		assertFalse(menu.isShown());

		ViewPager banners = (ViewPager) home.findViewById(R.id.images_pager);
		int[] images = { R.drawable.ban02, R.drawable.ban03, R.drawable.ban04, R.drawable.ban05, R.drawable.ban06 };
		assertEquals(images.length, banners.getAdapter().getCount());
		for (int i = 0; i < images.length; i++) {
			// Each page is created in position order, and its drawable must come from the matching
			// banner resource.
			ImageView page = (ImageView) banners.getAdapter().instantiateItem(banners, i);
			assertEquals(images[i], shadowOf(page.getDrawable()).getCreatedFromResId());
		}

		int[] tiles = { R.id.layoutExplore, R.id.layoutSearch, R.id.ButtonAbout, R.id.ButtonEmail,
				R.id.ButtonEmergency, R.id.buttonClaim };
		Class<?>[] screens = { ExploreActivity.class, SearchActivity.class, AboutActivity.class,
				EmailActivity.class, EmergencyActivity.class, UserinfoActivity.class };
		List<Activity> open = new ArrayList<Activity>();
		// Each tile opens its screen from the same home, and every one of these screens is left
		// open.
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			open.add(Host.follow(home, screens[i].asSubclass(Activity.class)));
		}

		// Back on home finishes home and every screen opened from it.
		home.onBackPressed();
		assertTrue(home.isFinishing());
		for (Activity screen : open) {
			assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
		}

		// The banner timer ends with the screen: a cancelled Timer takes no new task.
		HomePageActivity closed = Robolectric.buildActivity(HomePageActivity.class).setup().destroy().get();
		// Reads the private timer field. Because the timer was cancelled at destroy, any new
		// schedule throws IllegalStateException.
		Timer timer = ReflectionHelpers.getField(closed, "timer");
		assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
			@Override
			public void run() {
			}
		}, 60000));
	}


	private static Address address(String locality, String line0, String line1, String line2) {
		Address address = new Address(Locale.getDefault());
		address.setLocality(locality);
		address.setAddressLine(0, line0);
		address.setAddressLine(1, line1);
		address.setAddressLine(2, line2);
		return address;
	}

	private static void fix(double lat, double lng) {
		// Fixes default to the network provider.
		fix(LocationManager.NETWORK_PROVIDER, lat, lng);
	}

	private static void fix(String provider, double lat, double lng) {
		Location location = new Location(provider);
		location.setLatitude(lat);
		location.setLongitude(lng);
		// The current time gives the fix a fresh timestamp.
		location.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) Host.context().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(location);
		// Idling runs the listener callbacks and anything they post before the caller checks the
		// screen.
		Host.idle();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static String rowName(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.textViewAreaName)).getText().toString();
	}

	private static boolean rowMarked(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return ((CheckBox) row.findViewById(R.id.checkBoxset)).isChecked();
	}

	/** The title of the left drawer: a plain TextView "Menu" (the button that opens it is a Button). */
	private static View leftMenuTitle(View view) {
		// Compares the exact class instead of using instanceof, so a Button or any other TextView
		// subclass showing "Menu" is skipped. contentEquals compares the CharSequence directly.
		if (view.getClass() == TextView.class && "Menu".contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = leftMenuTitle(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		// Returns null when no view under view matches, which lets the caller's loop move on to
		// the next child.
		return null;
	}
}
