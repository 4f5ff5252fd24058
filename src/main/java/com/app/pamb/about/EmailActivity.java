/*
 * Turns taps into outside intents built from GlobalData contact fields: an email draft to
 * contactEmail, a phone call to contactCall, or a browser view of contactWebsite or
 * contactFacebook. onCreate makes this activity the listener of four layouts, and onClick picks
 * the action by view id, with several ids sharing each action. Each action runs inside its own
 * try, so a failure, such as no app matching the intent or a missing field, is logged through
 * GlobalData.printError and the screen stays open.
 */
package com.app.pamb.about;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;

public class EmailActivity extends Activity implements OnClickListener {

	Button Button01, Button1, Button02 , Button03;
	LinearLayout LayoutFb,LayoutWebSite1;     
	LinearLayout layoutEmail,layoutWebSite,layoutCall,linearCall1,layoutFacebook;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_email);
		GlobalData.activities.add(this);
		layoutEmail = (LinearLayout) findViewById(R.id.layoutEmail);
		// This layout's id is LayoutCall with a capital L, which is the case label that opens the
		// confirmation dialog.
		layoutCall = (LinearLayout) findViewById(R.id.LayoutCall);
		layoutWebSite = (LinearLayout) findViewById(R.id.layoutWebSite);
		layoutFacebook = (LinearLayout) findViewById(R.id.layoutFacebook);
		layoutEmail.setOnClickListener(this);
		layoutCall.setOnClickListener(this);
		layoutWebSite.setOnClickListener(this);
		layoutFacebook.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// Email draft with an empty subject, body and CC; the recipient goes into a String array
		// because EXTRA_EMAIL expects an array.
		case R.id.Button01:
			try {
				Intent email = new Intent(Intent.ACTION_SEND);
				String[] recipients = { GlobalData.contactEmail };

				email.putExtra(Intent.EXTRA_EMAIL, recipients);
				email.putExtra(Intent.EXTRA_SUBJECT, "");
				email.putExtra(Intent.EXTRA_TEXT, "");
				email.putExtra(Intent.EXTRA_CC, "");

				// Apps are matched on ACTION_SEND plus this type, and new Intent(email) passes a
				// copy of the built intent.
				email.setType("text/html");
				startActivity(new Intent(email));
			} catch (Exception e) {
				GlobalData.printError(e);
			}

			break;
		case R.id.button1:
			
				try{
					String webSite = GlobalData.contactWebsite;
					// A null website throws here and is only logged; an empty one skips the
					// launch, so the tap does nothing.
					if(webSite.length() > 0){
						Intent browserIntent = new Intent(Intent.ACTION_VIEW);
						browserIntent.setData(Uri.parse(webSite));
						startActivity(browserIntent);
					}
				}catch (Exception e) {
					GlobalData.printError(e);
				}
				break;
		case R.id.Button02:
			try {
				String uri = "tel:" + GlobalData.contactCall;
				// ACTION_CALL dials at once with no confirmation and needs the CALL_PHONE
				// permission; without it startActivity throws a SecurityException, which is
				// logged.
				Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
				
				startActivity(callIntent);
			} catch (Exception e) {
				GlobalData.printError(e);
			}
			break;
		case R.id.LayoutCall:
			try {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

				// Unlike the direct call cases, this one asks first: the dialog shows the number,
				// cannot be dismissed by Back or by a tap outside it, and dials only when Call is
				// tapped.
				alertDialogBuilder.setTitle("Call");

				// Concatenating with "" shows a null number as "null" instead of no message.
				alertDialogBuilder
						.setMessage("" + GlobalData.contactCall)
						.setCancelable(false)
						.setPositiveButton("Call",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									// The tel: URI is rebuilt when Call is tapped, so it uses the
									// value of contactCall at that moment, not the value from when
									// the dialog was built.
									String uri = "tel:" + GlobalData.contactCall;
									Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
									startActivity(callIntent);
									dialog.cancel();
								}
							  })
						.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.cancel();
								}
						});
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			} catch (Exception e) {
				GlobalData.printError(e);
			}
			break;
		case R.id.LinearCall1:
			try {
				String uri = "tel:" + GlobalData.contactCall;
				Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
				
				startActivity(callIntent);
			} catch (Exception e) {
				GlobalData.printError(e);
			}
			break;
		case R.id.layoutEmail:
			try {
				Intent email = new Intent(Intent.ACTION_SEND);
				String[] recipients = { GlobalData.contactEmail };

				email.putExtra(Intent.EXTRA_EMAIL, recipients);
				// Same email draft as in the Button01 case, except that the subject line is filled
				// in.
				email.putExtra(Intent.EXTRA_SUBJECT, "PRUaccess-Customer Care");
				email.putExtra(Intent.EXTRA_TEXT, "");
				email.putExtra(Intent.EXTRA_CC, "");

				email.setType("text/html");
				startActivity(new Intent(email));
			} catch (Exception e) {
				GlobalData.printError(e);
			}
			break;
		case R.id.Linearcall:
			try {
				// The Linearcall id leads to the email draft with an empty subject, not to a call.
				Intent email = new Intent(Intent.ACTION_SEND);
				String[] recipients = { GlobalData.contactEmail };

				email.putExtra(Intent.EXTRA_EMAIL, recipients);
				email.putExtra(Intent.EXTRA_SUBJECT, "");
				email.putExtra(Intent.EXTRA_TEXT, "");
				email.putExtra(Intent.EXTRA_CC, "");

				email.setType("text/html");
				startActivity(new Intent(email));
			} catch (Exception e) {
				GlobalData.printError(e);
			}
			
			break;
			
		case R.id.layoutWebSite:
		try{
			// Same check as in the button1 case: an empty value skips the launch, and a null one
			// throws and is logged.
			String webSite = GlobalData.contactWebsite;
			if(webSite.length() > 0){
				Intent browserIntent = new Intent(Intent.ACTION_VIEW);
				browserIntent.setData(Uri.parse(webSite));
				startActivity(browserIntent);
			}
		}catch (Exception e) {
			GlobalData.printError(e);
		}
			break;
		case R.id.LayoutWebsite1:
		try{
			String webSite = GlobalData.contactWebsite;
			if(webSite.length() > 0){
				Intent browserIntent = new Intent(Intent.ACTION_VIEW);
				browserIntent.setData(Uri.parse(webSite));
				startActivity(browserIntent);
			}
		}catch (Exception e) {
			GlobalData.printError(e);
		}
			break;
		case R.id.layoutFacebook:
		try{
			// Uri.parse does not validate the stored link; a value with no scheme may find no app,
			// and the resulting exception is logged.
			String facebook = GlobalData.contactFacebook;
			if(facebook.length() > 0){
				Intent browserIntent = new Intent(Intent.ACTION_VIEW);
				browserIntent.setData(Uri.parse(facebook));
				startActivity(browserIntent);
			}
		}catch (Exception e) {
			GlobalData.printError(e);
		}
			break;
			
		case R.id.LayoutFb:
		try{
			String facebook = GlobalData.contactFacebook;
			if(facebook.length() > 0){
				Intent browserIntent = new Intent(Intent.ACTION_VIEW);
				browserIntent.setData(Uri.parse(facebook));
				startActivity(browserIntent);
			}
		}catch (Exception e) {
			GlobalData.printError(e);
		}
			break;
		case R.id.Button03:
		try{
			String facebook = GlobalData.contactFacebook;
			if(facebook.length() > 0){
				Intent browserIntent = new Intent(Intent.ACTION_VIEW);
				browserIntent.setData(Uri.parse(facebook));
				startActivity(browserIntent);
			}
		}catch (Exception e) {
			GlobalData.printError(e);
		}
			break;
			
		// Taps from any id not listed here are ignored.
		default:
			break;
		}
	}
}
