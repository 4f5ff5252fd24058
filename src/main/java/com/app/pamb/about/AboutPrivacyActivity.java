/*
 * Shows the bundled privacy page from the app's assets in a full-screen web view with no title
 * bar, and joins the shared GlobalData.activities list.
 */
package com.app.pamb.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;

public class AboutPrivacyActivity extends Activity {

	WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_privacy);
		
		GlobalData.activities.add(this);
		
		webView = (WebView) findViewById(R.id.webViewAboutText);
		try {
			webView.loadUrl("file:///android_asset/privacynew.html");
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}
	
}
