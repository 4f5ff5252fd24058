/*
 * Shows the bundled tips page in the web view with id webViewCard and adds the screen to
 * GlobalData.activities.
 */
package com.app.pamb.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;

public class TipsActivity extends Activity {

	WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_tips);
		
		GlobalData.activities.add(this);
		
		// A failed lookup or load is only logged through GlobalData.printError, so the screen
		// opens blank instead of closing.
		try {
			webView = (WebView) findViewById(R.id.webViewCard);
			webView.loadUrl("file:///android_asset/tips.html");
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	   
	}
	
}
