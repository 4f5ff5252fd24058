/*
 * Shows the bundled pre-insurance HTML page from the app's assets in a full-screen web view with
 * no title bar.
 */
package com.app.pamb.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.app.pamb.R;

public class PreinsuranceInfo extends Activity{
	
	WebView wb ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, because the platform rejects a feature request once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_preinsuranceinfo);
		
		wb = (WebView) findViewById(R.id.webViewPre);
		wb.loadUrl("file:///android_asset/preinsuranceinfo.html");
		
		}

}
