/*
 * Asks the user to accept the disclaimer shown in a web view. Agree stores an approval flag of 1
 * through DataBaseHandler and opens the home page, and Disagree calls GlobalData.finishAll.
 * onCreate has to look up the buttons and the web view before it calls initializeData, which
 * attaches the listeners and loads the page.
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

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.HomePageActivity;
import com.app.pamb.R;
import com.app.pamb.bean.UserApproval;

public class DisclaimerActivity extends Activity implements OnClickListener {

	WebView webView;
	Button buttonAgree, buttonDisagree;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_claim_start);
		GlobalData.activities.add(this);
		
		buttonAgree = (Button) findViewById(R.id.buttonAgree);
		buttonDisagree = (Button) findViewById(R.id.buttonDisagree);
		webView = (WebView) findViewById(R.id.webViewClaim);
		
		initializeData();
	}
	
	/**
	 * Needs the fields set in onCreate; if a view is missing, the exception is logged and the
	 * remaining steps in the try are skipped.
	 */
	void initializeData() {
		try {
			buttonAgree.setOnClickListener(this);
			buttonDisagree.setOnClickListener(this);
			webView.loadUrl("file:///android_asset/newdisclaimers.html");
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.buttonAgree:
			GlobalData.printMessage("Agree Clicked");
			
			DataBaseHandler db = new DataBaseHandler(this);
			UserApproval userApproval = new UserApproval();
			
			// If open or either database call throws, the error is logged, close still runs in
			// finally, and the home page is opened anyway.
			try{
				db.open();
				
				userApproval.setUserapprovalflag(1);
				
				db.deleteUserApproval();
				db.addUserApproval(userApproval);
			}catch (Exception e) {
				GlobalData.printError(e);
			}finally{
				db.close();
			}
			
			// This screen is not finished here; Back on the home page finishes it with every registered
			// screen (GlobalData.finishAll).
			Intent i = new Intent(this, HomePageActivity.class);
			startActivity(i);
			break;
		case R.id.buttonDisagree:
		    GlobalData.finishAll();		
			break;
		}
	}
	
}
