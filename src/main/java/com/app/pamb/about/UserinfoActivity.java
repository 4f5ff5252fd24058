/*
 * Shows a menu screen of tappable rows: five rows start other screens and two open PDF files
 * bundled with the app. onCreate hides the title bar, inflates the layout, adds the activity to
 * the static GlobalData.activities collection, then calls init to look up each row and attach its
 * click listener. The user guide and claim checklist rows copy a PDF from the assets into internal
 * storage with copyFile. They then pass its file URI to an app that views application/pdf.
 */
package com.app.pamb.about;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UserinfoActivity extends Activity{


	/**
	 * The seven clickable rows, assigned by init from the inflated layout; any row init has not
	 * reached yet stays null.
	 */
	LinearLayout card,hospadmi,hospdis,tips,guide,preinsurance,ClaimRequirementChecklist;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// This must come before setContentView, because Android rejects window feature requests
		// once the content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_userinfo);			
		GlobalData.activities.add(this);		
		
		init();
	}

	private void init(){
		// One try covers every lookup and listener, so an exception stops the wiring at that
		// point. If the hospdischarge row were missing, hospdis.setOnClickListener would throw,
		// and the tips, preinsurance, guide and checklist rows would get no listener.
		try{
		card = (LinearLayout) findViewById(R.id.card1);
		hospadmi = (LinearLayout) findViewById(R.id.hospadmi);
		hospdis = (LinearLayout) findViewById(R.id.hospdischarge);
		tips = (LinearLayout) findViewById(R.id.tips);
		guide = (LinearLayout) findViewById(R.id.userguide);
		preinsurance = (LinearLayout) findViewById(R.id.PreInsuranceCheckup);
		ClaimRequirementChecklist = (LinearLayout) findViewById(R.id.ClaimRequirementChecklist);
		card.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(UserinfoActivity.this, CardActivity.class));
			}
		});
		
		hospadmi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(UserinfoActivity.this, HospAdmitActivity.class));
			}
		});
		
		hospdis.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(UserinfoActivity.this, HospDischargeActivity.class));
			}
		});
		
		tips.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(UserinfoActivity.this, TipsActivity.class));
			}
		});
		
		preinsurance.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(UserinfoActivity.this, PreinsuranceInfo.class));
			}
		});
		
		guide.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				openUserGuidePdf();
			}
		});
		
		ClaimRequirementChecklist.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				openClaimChecklistPdf();
			}
		});
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * The annotations silence warnings for the deprecated world-readable mode used below, which
	 * lets another app opened with the file URI read the copy.
	 */
	@SuppressLint("WorldReadableFiles") @SuppressWarnings("deprecation")
	private void openUserGuidePdf() {
		AssetManager assetManager = getAssets();

		InputStream in = null;
		OutputStream out = null;
		// openFileOutput takes a bare name and writes into getFilesDir, so passing file.getName()
		// makes it write exactly where file points.
		File file = new File(getFilesDir(), "PRUaccess.pdf");
		try{
			in = assetManager.open("PRUaccess.pdf");
			// Without MODE_APPEND the file is truncated, so each tap overwrites the earlier copy
			// instead of adding to it.
			out = openFileOutput(file.getName(), Context.MODE_WORLD_READABLE);
			copyFile(in, out);
			in.close();
			out.flush();
			out.close();

		}catch(Exception e){
			// Joining with an empty string turns a null message into the text null instead of
			// passing null to Log.e.
			Log.e("tag", "" + e.getMessage());
			return;
		}

		// This runs only when the copy succeeded, so the viewer never gets a partial file.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.fromFile(file);
		intent.setDataAndType(uri, "application/pdf");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		try{
			startActivity(intent);
		}catch(ActivityNotFoundException e){
			Log.e("tag", "No PDF viewer: " + e.getMessage());
		}
	}
	
	/**
	 * Same steps as openUserGuidePdf, but for the claim checklist PDF, so a change to one usually
	 * belongs in both.
	 */
	private void openClaimChecklistPdf() {
		AssetManager assetManager = getAssets();

		InputStream in = null;
		OutputStream out = null;
		File file = new File(getFilesDir(), "ClaimRequirementChecklist.pdf");
		try{
			in = assetManager.open("ClaimRequirementChecklist.pdf");
			// Like the user guide copy, this overwrites the previous checklist copy in internal
			// storage on each tap.
			out = openFileOutput(file.getName(), Context.MODE_WORLD_READABLE);
			copyFile(in, out);
			in.close();
			out.flush();
			out.close();

		}catch(Exception e){
			Log.e("tag", "" + e.getMessage());
			return;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.fromFile(file);
		intent.setDataAndType(uri, "application/pdf");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		try{
			startActivity(intent);
		}catch(ActivityNotFoundException e){
			Log.e("tag", "No PDF viewer: " + e.getMessage());
		}
	} 
	
	
	/**
	 * Copies in 1024-byte chunks until read returns -1, writing only the bytes read, so a last
	 * chunk of 300 bytes writes 300. Errors inside the loop are printed and rethrown, so the
	 * caller does not open a partial copy.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		try{
			// An empty asset ends the loop on the first read and leaves a zero-byte file.
			while((read = in.read(buffer)) != -1){
				out.write(buffer, 0, read);
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
			// Rethrowing the caught Exception still fits throws IOException, because the try block
			// can only throw IOException or unchecked exceptions.
			throw ex;
		}
	}
}
