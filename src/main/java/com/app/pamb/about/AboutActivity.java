/*
 * Shows the bundled about page in a web view, and opens the terms or the privacy screen when one
 * of three views for each is tapped. All six clickable views share the single onClick dispatcher,
 * which picks the target screen by view id.
 */
package com.app.pamb.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;

public class AboutActivity extends Activity implements OnClickListener {

	WebView webView;
	LinearLayout layoutTerms,layoutPrivacy;
	Button bt1,bt2;
	LinearLayout l1,l2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about);
		// Adds this screen to the shared GlobalData.activities list, which the other about screens
		// also join.
		GlobalData.activities.add(this);
		layoutTerms = (LinearLayout) findViewById(R.id.layoutTerms);
		layoutPrivacy = (LinearLayout) findViewById(R.id.layoutPrivacy);
		l1 = (LinearLayout) findViewById(R.id.l1);
		l2 = (LinearLayout) findViewById(R.id.l2);
		bt1 = (Button) findViewById(R.id.button2);
		bt2 = (Button) findViewById(R.id.Button02);
		
		bt1.setOnClickListener(this);
		bt2.setOnClickListener(this);
		l1.setOnClickListener(this);
		l2.setOnClickListener(this);
		layoutTerms.setOnClickListener(this);
		layoutPrivacy.setOnClickListener(this);
		
		webView =  (WebView) findViewById(R.id.webViewAboutText);
		// A failed load is passed to GlobalData.printError instead of ending onCreate, so the
		// listeners wired above still work.
		try{
			webView.loadUrl("file:///android_asset/about.html");
		}catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	@Override
	public void onClick(View v) {
		// Three ids fall through to each target, so a tap on the row layout, its inner layout or
		// its button opens the same screen; any other id does nothing.
		switch(v.getId()){
			case R.id.layoutTerms:
			case R.id.l1:
			case R.id.button2:
				startActivity(new Intent(this,AboutTermsActivity.class));
				break;
			case R.id.layoutPrivacy:
			case R.id.l2:
			case R.id.Button02:
				startActivity(new Intent(this,AboutPrivacyActivity.class));
				break;
		}
	}
}
