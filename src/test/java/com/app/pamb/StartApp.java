/*
 * Finds the launcher activity from the package manager's launch intent, builds it with the network
 * on and moves the main looper forward two seconds. It then builds whatever activity the launcher
 * started and prints the texts and page URLs of its visible view tree.
 */
package com.app.pamb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric: builds the manifest's launcher activity, lets the splash delay
 * pass and prints the screen the app landed on with the texts it shows. Not part of the suite; run it
 * as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.app.pamb");
		// The class name comes from the manifest's launch intent, so a change of launcher needs no
		// edit here.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Host.network(true);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		// Moving the looper forward two seconds lets delayed messages from the splash run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		if (next == null) {
			System.out.println("The app stayed on " + launcher.getSimpleName());
			return;
		}
		// The next screen is built from the started intent, so it receives the same extras the
		// splash put into it.
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		System.out.println("The app landed on " + screen.getClass().getSimpleName());
		printTexts(screen.getWindow().getDecorView());
	}

	private static void printTexts(View view) {
		// A hidden group stops the walk, so nothing inside it is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof WebView) {
			System.out.println("  page " + shadowOf((WebView) view).getLastLoadedUrl());
		}
		// Child views are visited depth first in layout order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
