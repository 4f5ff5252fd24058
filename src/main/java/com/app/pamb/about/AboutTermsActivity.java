/*
 * Shows the bundled disclaimer page in a web view with no title bar; AboutActivity opens this
 * screen for its terms entries.
 */
package com.app.pamb.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;

public class AboutTermsActivity extends Activity {

	WebView webView;
   	   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_terms);
		
		GlobalData.activities.add(this);
		
		// The view lookup is inside the try as well, so a missing web view is logged by
		// GlobalData.printError and the screen does not crash.
		try {
			webView =  (WebView) findViewById(R.id.webViewAboutText);
			webView.loadUrl("file:///android_asset/newdisclaimers.html");
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		
		
		
	}
		
}
