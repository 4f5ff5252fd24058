/*
 * The screen reads five numbers from GlobalData's shared static fields when it is created, shows
 * each one in its own label, and makes itself the click listener of the five matching row layouts.
 * A tap is mapped from the row's id back to the same GlobalData field, and that number goes to
 * callDialog. The dialog's Call button sends ACTION_CALL with a tel: URI.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;

/**
 * Lists the emergency numbers kept in GlobalData. Tapping a row asks to confirm, then dials it.
 */
public class EmergencyActivity extends Activity implements OnClickListener {

	LinearLayout layoutPolice, layoutFire, layoutCivil, layoutPrivate, layoutOr;
	TextView textViewPolice, textViewFire, textViewCivil, textViewPrivate, textViewOr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_emergency);
		// Joins the shared list of open activities, as the other screens do when they are created.
		GlobalData.activities.add(this);
		layoutPolice = (LinearLayout) findViewById(R.id.layoutPolice);
		layoutFire = (LinearLayout) findViewById(R.id.layoutFire);
		layoutCivil = (LinearLayout) findViewById(R.id.layoutCivil);
		layoutPrivate = (LinearLayout) findViewById(R.id.layoutPrivate);
		layoutOr = (LinearLayout) findViewById(R.id.layoutOr);
		textViewPolice = (TextView) findViewById(R.id.textViewPolice);
		textViewFire = (TextView) findViewById(R.id.textViewFire);
		textViewCivil = (TextView) findViewById(R.id.textViewCivil);
		textViewPrivate = (TextView) findViewById(R.id.textViewPrivate);
		textViewOr = (TextView) findViewById(R.id.textViewOr);

		// The labels are filled once here, so a later change to these GlobalData fields is not
		// shown until the screen is created again.
		textViewPolice.setText(GlobalData.emergencyCallPolice);
		textViewFire.setText(GlobalData.emergencyCallFire);
		textViewCivil.setText(GlobalData.emergencyCallCivil);
		textViewPrivate.setText(GlobalData.emergencyCallPrivate);
		textViewOr.setText(GlobalData.emergencyCallOr);

		layoutPolice.setOnClickListener(this);
		layoutFire.setOnClickListener(this);
		layoutCivil.setOnClickListener(this);
		layoutPrivate.setOnClickListener(this);
		layoutOr.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The number is read from the GlobalData field at tap time, not from the label, so the
		// dialog shows the field's current value. Ids other than the five rows fall to default and
		// do nothing.
		switch (v.getId()) {
		case R.id.layoutPolice:
			callDialog(GlobalData.emergencyCallPolice);
			break;
		case R.id.layoutFire:
			callDialog(GlobalData.emergencyCallFire);
			break;
		case R.id.layoutCivil:
			callDialog(GlobalData.emergencyCallCivil);
			break;
		case R.id.layoutPrivate:
			callDialog(GlobalData.emergencyCallPrivate);
			break;
		case R.id.layoutOr:
			callDialog(GlobalData.emergencyCallOr);
			break;
		default:
			break;
		}
	}

	/**
	 * Confirms the number before dialling, as EmailActivity's call row does. Only Call or Cancel
	 * closes the dialog, since setCancelable(false) is set.
	 */
	void callDialog(final String number) {
		try {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

			alertDialogBuilder.setTitle("Call");

			// The message is the number itself. Because of the "" + concatenation, a null number
			// is shown as the text "null" and does not throw.
			alertDialogBuilder
					.setMessage("" + number)
					.setCancelable(false)
					.setPositiveButton("Call",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								// ACTION_CALL places the call without a further step in the
								// dialer, so this dialog is the only confirmation the user gets.
								String uri = "tel:" + number;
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
			// Catches only errors raised while the dialog is built and shown. The button handlers
			// run later, outside this try, so an error thrown by startActivity in Call is not
			// caught here.
			GlobalData.printError(e);
		}
	}
}
