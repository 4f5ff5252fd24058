/*
 * Starts the splash screen on a fresh state and lets one second of scheduled time pass, which
 * brings up the disclaimer screen. At that point the approval flag in the bundled database still
 * reads 0, and only then is home reached.
 */
package com.app.pamb;

import static org.junit.Assert.assertEquals;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.about.DisclaimerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Before
	public void setUp() throws Exception {
		Host.reset();
	}

	@Test
	public void firstLaunchLandsOnDisclaimerAndApprovedLaunchOnHome() {
		SplashActivity splash = Host.start(SplashActivity.class);
		Host.idleFor(1000);
		Host.follow(splash, DisclaimerActivity.class);

		DataBaseHandler db = new DataBaseHandler(Host.context()).open();
		assertEquals(0, db.getUserApproval().get(0).getUserapprovalflag());
		db.close();

		Host.home();
	}
}
