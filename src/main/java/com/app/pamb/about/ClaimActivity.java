/*
 * Shows the bundled claim page in a web view with no title bar and adds the screen to the shared
 * GlobalData.activities list.
 */
package com.app.pamb.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;

public class ClaimActivity extends Activity {

	WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_claim);
		
		GlobalData.activities.add(this);
		
		// The lookup and the load share one try, so a failure in either is only logged through
		// GlobalData.printError.
		try {
			webView = (WebView) findViewById(R.id.webViewAboutText);
			webView.loadUrl("file:///android_asset/claim.html");
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}
	
}
