/*
 * Shows the bundled card page in the web view with id webViewCard, after adding the screen to
 * GlobalData.activities.
 */
package com.app.pamb.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;

public class CardActivity extends Activity {

	WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_card);
		
		GlobalData.activities.add(this);
		
		// Any exception from the lookup or the load goes to GlobalData.printError, which leaves an
		// empty screen instead of a crash.
		try {
			webView = (WebView) findViewById(R.id.webViewCard);
			webView.loadUrl("file:///android_asset/card.html");
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		
	}
	
}
