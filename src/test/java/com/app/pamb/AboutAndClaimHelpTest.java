/*
 * Robolectric tests that drive the splash, disclaimer, home, about, contact and claim-help screens
 * with real clicks. Each one checks what the click produced: the next activity, the URL loaded
 * into a WebView, the dialog shown, or the intent fired. Every test starts after Host.reset() and
 * Host.cityKualaLumpur(). The private helpers reach a screen from a home tile, read a WebView's
 * last URL from its shadow, and give the expandable lists a fixed size so that their rows exist as
 * child views. They also compare a copied PDF with its asset byte for byte.
 */
package com.app.pamb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.about.AboutActivity;
import com.app.pamb.about.AboutPrivacyActivity;
import com.app.pamb.about.AboutTermsActivity;
import com.app.pamb.about.CardActivity;
import com.app.pamb.about.DisclaimerActivity;
import com.app.pamb.about.EmailActivity;
import com.app.pamb.about.HospAdmitActivity;
import com.app.pamb.about.HospDischargeActivity;
import com.app.pamb.about.PreinsuranceInfo;
import com.app.pamb.about.TipsActivity;
import com.app.pamb.about.UserinfoActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutAndClaimHelpTest {

	@Before
	public void setUp() throws Exception {
		Host.reset();
		Host.cityKualaLumpur();
	}

	@Test
	public void disclaimerAgreeStoresApprovalOpensHomeAndNextLaunchGoesHome() {
		DisclaimerActivity disclaimer = firstLaunch();
		// The disclaimer loads the same asset that About's terms page loads in a later test.
		assertEquals("file:///android_asset/newdisclaimers.html", url(disclaimer, R.id.webViewClaim));

		disclaimer.findViewById(R.id.buttonAgree).performClick();
		// Agree must both open the home screen and store approval flag 1. The second splash below,
		// idled for the same 1000 ms, then goes straight to home, so the stored flag is what skips
		// the disclaimer.
		Host.follow(disclaimer, HomePageActivity.class);
		assertEquals(1, approvalFlag());

		SplashActivity splash = Host.start(SplashActivity.class);
		Host.idleFor(1000);
		Host.follow(splash, HomePageActivity.class);
	}

	@Test
	public void disclaimerDisagreeClosesEveryScreenAndStoresNothing() {
		SplashActivity splash = Host.start(SplashActivity.class);
		Host.idleFor(1000);
		DisclaimerActivity disclaimer = Host.follow(splash, DisclaimerActivity.class);
		// Home is started on its own, so three screens are alive. Disagree must finish all of
		// them, not only the disclaimer.
		HomePageActivity home = Host.start(HomePageActivity.class);

		disclaimer.findViewById(R.id.buttonDisagree).performClick();

		assertTrue(splash.isFinishing());
		assertTrue(disclaimer.isFinishing());
		assertTrue(home.isFinishing());
		// Nothing is started, and approvalFlag still reads 0, so the disagree path writes no
		// approval.
		assertNull(shadowOf(disclaimer).getNextStartedActivity());
		assertEquals(0, approvalFlag());
	}

	@Test
	public void aboutShowsItsPageAndOpensTermsAndPrivacy() {
		AboutActivity about = fromHome(R.id.ButtonAbout, AboutActivity.class);
		assertEquals("file:///android_asset/about.html", url(about, R.id.webViewAboutText));

		about.findViewById(R.id.layoutTerms).performClick();
		AboutTermsActivity terms = Host.follow(about, AboutTermsActivity.class);
		assertEquals("file:///android_asset/newdisclaimers.html", url(terms, R.id.webViewAboutText));

		about.findViewById(R.id.layoutPrivacy).performClick();
		AboutPrivacyActivity privacy = Host.follow(about, AboutPrivacyActivity.class);
		assertEquals("file:///android_asset/privacynew.html", url(privacy, R.id.webViewAboutText));
	}

	@Test
	public void contactEmailsCallsAfterConfirmingAndOpensWebsiteAndFacebook() {
		EmailActivity contact = fromHome(R.id.ButtonEmail, EmailActivity.class);

		contact.findViewById(R.id.layoutEmail).performClick();
		Intent email = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] { GlobalData.contactEmail }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

		contact.findViewById(R.id.LayoutCall).performClick();
		// The tap alone must not dial. The call intent only appears after the dialog's positive
		// button is pressed.
		assertNull(shadowOf(contact).getNextStartedActivity());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(GlobalData.contactCall, shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Dialog button clicks are delivered through a handler message, so the looper is idled
		// before the test reads what was started.
		Host.idle();
		Intent call = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:" + GlobalData.contactCall), call.getData());

		contact.findViewById(R.id.layoutWebSite).performClick();
		// The website and Facebook rows must each fire ACTION_VIEW with exactly the GlobalData
		// address as its data.
		assertView(GlobalData.contactWebsite, shadowOf(contact).getNextStartedActivity());
		contact.findViewById(R.id.layoutFacebook).performClick();
		assertView(GlobalData.contactFacebook, shadowOf(contact).getNextStartedActivity());
	}

	@Test
	public void contactCancelDialsNothingAndEmptyAddressesOpenNothing() {
		EmailActivity contact = fromHome(R.id.ButtonEmail, EmailActivity.class);

		contact.findViewById(R.id.LayoutCall).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Cancel must close the dialog. Whether it dialled is checked by the single null check at
		// the end.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertFalse(dialog.isShowing());

		GlobalData.contactWebsite = "";
		GlobalData.contactFacebook = "";
		contact.findViewById(R.id.layoutWebSite).performClick();
		contact.findViewById(R.id.layoutFacebook).performClick();
		// getNextStartedActivity returns the oldest intent not yet read. A call from Cancel, or a
		// view from either empty address, would therefore show up here, so this one null check
		// covers all three taps.
		assertNull(shadowOf(contact).getNextStartedActivity());
	}

	@Test
	public void claimHelpCardTipsAndPreInsurancePagesLoadTheirAssets() {
		UserinfoActivity help = fromHome(R.id.buttonClaim, UserinfoActivity.class);

		// Each tap is followed and checked before the next tap, so each follow finds the intent of
		// its own tap.
		help.findViewById(R.id.card1).performClick();
		assertEquals("file:///android_asset/card.html",
				url(Host.follow(help, CardActivity.class), R.id.webViewCard));
		help.findViewById(R.id.tips).performClick();
		assertEquals("file:///android_asset/tips.html",
				url(Host.follow(help, TipsActivity.class), R.id.webViewCard));
		help.findViewById(R.id.PreInsuranceCheckup).performClick();
		assertEquals("file:///android_asset/preinsuranceinfo.html",
				url(Host.follow(help, PreinsuranceInfo.class), R.id.webViewPre));
	}

	@Test
	public void admissionAndDischargeStepsOpenTheirChildrenUnderTheGroup() {
		UserinfoActivity help = fromHome(R.id.buttonClaim, UserinfoActivity.class);

		help.findViewById(R.id.hospadmi).performClick();
		ExpandableListView admit = steps(Host.follow(help, HospAdmitActivity.class));
		assertEquals(4, admit.getExpandableListAdapter().getGroupCount());
		assertEquals("Admission Counter", text(admit, 1));
		tapRow(admit, 1);
		assertTrue(admit.isGroupExpanded(1));
		// getAdapter returns the flat list of visible rows: the 4 headers plus the 3 children of
		// expanded group 1 make 7. Row 1 is the header, rows 2 to 4 are its steps, and the next
		// header moves to row 5.
		assertEquals(4 + 3, admit.getAdapter().getCount());
		assertEquals("Present medical card for verification purposes", text(admit, 2));
		assertEquals("Hospital Fax to Prudential", text(admit, 5));

		help.findViewById(R.id.hospdischarge).performClick();
		ExpandableListView discharge = steps(Host.follow(help, HospDischargeActivity.class));
		assertEquals(4, discharge.getExpandableListAdapter().getGroupCount());
		tapRow(discharge, 0);
		assertTrue(discharge.isGroupExpanded(0));
		// Discharge group 0 has a single step, so 4 + 1 = 5 rows. Its child is row 1 and the next
		// header is row 2, and collapsing the group moves that header back to row 1.
		assertEquals(4 + 1, discharge.getAdapter().getCount());
		assertEquals("Specialist to complete Pre-Authorization Form-Part 2-Discharge Section", text(discharge, 1));
		assertEquals("Discharge Counter", text(discharge, 2));
		tapRow(discharge, 0);
		assertFalse(discharge.isGroupExpanded(0));
		assertEquals("Discharge Counter", text(discharge, 1));
	}

	@Test
	public void userGuideAndClaimChecklistAreCopiedAndOpenedAsPdf() throws IOException {
		UserinfoActivity help = fromHome(R.id.buttonClaim, UserinfoActivity.class);

		help.findViewById(R.id.userguide).performClick();
		// Each document must be copied from the assets into the files dir and opened from that
		// copy.
		assertPdfOpened(help, "PRUaccess.pdf");
		help.findViewById(R.id.ClaimRequirementChecklist).performClick();
		assertPdfOpened(help, "ClaimRequirementChecklist.pdf");

		// A device with no PDF viewer keeps the screen open.
		shadowOf(help.getApplication()).checkActivities(true);
		// With checkActivities(true), starting an intent that nothing resolves throws
		// ActivityNotFoundException. These taps pass only if that exception does not escape
		// performClick and the screen does not finish.
		help.findViewById(R.id.userguide).performClick();
		help.findViewById(R.id.ClaimRequirementChecklist).performClick();
		assertFalse(help.isFinishing());
	}

	private static DisclaimerActivity firstLaunch() {
		SplashActivity splash = Host.start(SplashActivity.class);
		Host.idleFor(1000);
		return Host.follow(splash, DisclaimerActivity.class);
	}

	/**
	 * Starts a fresh home screen, taps the given tile, and returns the screen of the given class
	 * that it opened.
	 */
	private static <T extends Activity> T fromHome(int tile, Class<T> screen) {
		HomePageActivity home = Host.start(HomePageActivity.class);
		home.findViewById(tile).performClick();
		return Host.follow(home, screen);
	}

	private static int approvalFlag() {
		// Reads the flag of the first approval row. The finally block closes the database even
		// when the list is empty and get(0) throws.
		DataBaseHandler db = new DataBaseHandler(Host.context()).open();
		try {
			return db.getUserApproval().get(0).getUserapprovalflag();
		} finally {
			db.close();
		}
	}

	private static String url(Activity screen, int webView) {
		// Reads the URL from the WebView's shadow, because Robolectric does not render the page.
		return shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl();
	}

	private static void assertView(String address, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(address), intent.getData());
	}

	/**
	 * Lays the list out at once: before layout it has no child views, and getChildAt would return
	 * null.
	 */
	private static ExpandableListView steps(Activity screen) {
		ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.lvExp);
		layOut(list);
		return list;
	}

	private static void layOut(ExpandableListView list) {
		// The 4000-pixel height fits every row, so getFirstVisiblePosition stays 0 and a row
		// number equals its child index.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
	}

	/** The text of the row the user sees at this position of the list. */
	private static String text(ExpandableListView list, int row) {
		// Subtracts the first visible position to turn a list row into a child index. With the
		// tall layout this is 0.
		View view = list.getChildAt(row - list.getFirstVisiblePosition());
		return ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
	}

	private static void tapRow(ExpandableListView list, int row) {
		// Passes the child at row without subtracting first, which relies on the tall layout. The
		// list is laid out again afterwards so that rows added or removed by expanding exist
		// before text reads them.
		list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
		layOut(list);
	}

	private static void assertPdfOpened(Activity from, String asset) throws IOException {
		// The copy is expected in the app's files dir under the asset's own name. The intent must
		// be a VIEW of that file's Uri with the application/pdf type.
		File copy = new File(from.getFilesDir(), asset);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("application/pdf", intent.getType());
		assertEquals(Uri.fromFile(copy), intent.getData());
		assertArrayEquals(bytes(from.getAssets().open(asset)), bytes(new FileInputStream(copy)));
	}

	private static byte[] bytes(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Only read bytes are written, so a short last read adds no stale buffer bytes. For
			// example, a 5000-byte file is read as 4096 bytes and then 904.
			for (int read; (read = in.read(buffer)) != -1;) {
				out.write(buffer, 0, read);
			}
			return out.toByteArray();
		} finally {
			// The stream is closed in finally, both for the asset and for the copy, even when a
			// read throws.
			in.close();
		}
	}
}
