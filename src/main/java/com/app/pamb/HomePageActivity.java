/*
 * Runs the home screen: a banner pager that a timer advances, tiles that open other screens,
 * labels showing the current city, and a side drawer listing areas loaded from the database. The
 * area list works through one shared array, areaTemp: setLocationData fills it and binds it to an
 * AreaAdapter, onItemClick marks one entry selected and rebinds the list, and the Done button
 * copies the selected entry into GlobalData.selectedAreaLocation and passes its name and
 * coordinates to GlobalData.setCityData. onCreate must run slideDrawer before listLocation is
 * used, and must find layoutAnimation before any banner bitmap is built.
 */
package com.app.pamb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.about.AboutActivity;
import com.app.pamb.about.EmailActivity;
import com.app.pamb.about.EmergencyActivity;
import com.app.pamb.about.UserinfoActivity;
import com.app.pamb.bean.Area;
import com.app.pamb.explore.ExploreActivity;
import com.app.pamb.search.SearchActivity;
import com.navdrawer.SimpleSideDrawer;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

public class HomePageActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	LinearLayout layExplore, laySearch;
	LinearLayout layoutAnimation, layoutAnimationBack;
	Button buttonDone;
	LinearLayout buttonAbout, buttonEmail, buttonEmegency, buttonClaim;
	/**
	 * Also the value at which the timer resets currentimageindex to 0.
	 */
	private static int NUM_AWESOME_VIEWS = 5;
	private AwesomePagerAdapter awesomeAdapter;
	private ViewPager awesomePager;
	private Timer timer;
	/**
	 * Drawables shown by the pager, indexed by page position 0 to 4.
	 */
	public Integer[] bannerImageIds= { R.drawable.ban02,
			R.drawable.ban03,R.drawable.ban04,R.drawable.ban05,R.drawable.ban06};
	LinearLayout mainLayout;
	Button left_button, right_button;
	SimpleSideDrawer slide_me;
	ListView listLocation;
	/**
	 * Starts as an empty array, so the Done loop and onItemClick see zero areas rather than null
	 * if loading fails.
	 */
	Area[] areaTemp = new Area[0];
	LinkedList<Area> areaList = new LinkedList<Area>();

	// get database handler object
	DataBaseHandler dataBaseHandler = new DataBaseHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);


		setContentView(R.layout.activity_main);
//////////////Scroll picture
		GlobalData.activities.add(this);
		// Runs before the other setup steps because it assigns listLocation and loads the areas
		// into it.
		slideDrawer();
		layoutAnimation = (LinearLayout) findViewById(R.id.layoutAnimationback);
		System.out.println("Layout Tag :" + findViewById(R.id.idlayout).getTag());

		mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		GlobalData.setFont(mainLayout, this);
		awesomeAdapter = new AwesomePagerAdapter();
		awesomePager = (ViewPager) findViewById(R.id.images_pager);
		awesomePager.setAdapter(awesomeAdapter);

		// Timer ticks run on a background thread, so each tick hops to the UI thread before
		// touching the pager. The first move comes after 1 s, then one every 5 s, until onDestroy.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Example: after pages 0 to 4 the index is 5, so it wraps to 0; the
						// post-increment then leaves 1 for the next tick.
						if (currentimageindex == NUM_AWESOME_VIEWS) {
							currentimageindex = 0;
						}
						awesomePager.setCurrentItem(currentimageindex++, true);
					}
				});
			}

		}, 1000, 5000);


//////////Scroll Picture////////////////////////
		layExplore = (LinearLayout) findViewById(R.id.layoutExplore);
		laySearch = (LinearLayout) findViewById(R.id.layoutSearch);
		buttonAbout = (LinearLayout) findViewById(R.id.ButtonAbout);
		buttonEmail = (LinearLayout) findViewById(R.id.ButtonEmail);
		buttonEmegency = (LinearLayout) findViewById(R.id.ButtonEmergency);
		buttonClaim = (LinearLayout) findViewById(R.id.buttonClaim);
		cityName1 = (TextView) findViewById(R.id.textViewCityName1);
		cityName2 = (TextView) findViewById(R.id.textViewCityName2);
		cityName3 = (TextView) findViewById(R.id.textViewCityName3);

		buttonAbout.setOnClickListener(this);
		buttonEmail.setOnClickListener(this);
		buttonEmegency.setOnClickListener(this);
		buttonClaim.setOnClickListener(this);
		layExplore.setOnClickListener(this);
		laySearch.setOnClickListener(this);

		// setCity then replaces the text of cityName1 and cityName3 with GlobalData.currentCity.
		cityName1.setText(GlobalData.detectingCity);
		cityName2.setText("City");
		cityName3.setText(GlobalData.detectingCity);
		setCity();

		// img1 to img5 receive ban02 to ban06 below; img6 to img8 are looked up but given no
		// bitmap here.
		img1 = (ImageView) findViewById(R.id.imageView1);
		img2 = (ImageView) findViewById(R.id.imageView2);
		img3 = (ImageView) findViewById(R.id.imageView3);
		img4 = (ImageView) findViewById(R.id.imageView4);
		img5 = (ImageView) findViewById(R.id.imageView5);
		img6 = (ImageView) findViewById(R.id.imageView6);
		img7 = (ImageView) findViewById(R.id.imageView7);
		img8 = (ImageView) findViewById(R.id.imageView8);
		// Each banner loads in its own try, so one failed decode does not stop the rest.
		try {
			img1.setImageBitmap(getBitmapFromResource(R.drawable.ban02));
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {

			img2.setImageBitmap(getBitmapFromResource(R.drawable.ban03));
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		try {

			img3.setImageBitmap(getBitmapFromResource(R.drawable.ban04));
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		try {

			img4.setImageBitmap(getBitmapFromResource(R.drawable.ban05));
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		try {

			img5.setImageBitmap(getBitmapFromResource(R.drawable.ban06));
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}


	}

	/**
	 * The result is sized to the full screen width.
	 */
	private Bitmap getBitmapFromResource(int resId) throws IOException {

		// layoutAnimation must already be assigned, or this log line throws before any decoding.
		GlobalData.printMessage("Animation Layout width and height:("+layoutAnimation.getWidth()+","+layoutAnimation.getHeight());

		InputStream istr = getResources().openRawResource(resId);

		Bitmap bitmap=BitmapFactory.decodeStream(istr);
		istr.close();
		Bitmap scalebitmap=null;

		float screenwidth=getResources().getDisplayMetrics().widthPixels;



		int ih=bitmap.getHeight();
		int iw=bitmap.getWidth();

		float fih=ih;
		float fiw=iw;
		// scale the image to the screen width, keeping its aspect ratio
		float scalefactor=screenwidth/fiw;
		int finalheight=(int)(fih*scalefactor);
		int finalwidth=(int)(fiw*scalefactor);

		scalebitmap = Bitmap.createScaledBitmap(bitmap, finalwidth, finalheight, true);
		return scalebitmap;

	}
	@Override
	public void finish() {
		super.finish();
		GlobalData.printMessage("Splash finish");
		try {
			// Any exception here is swallowed; super.finish() has already run by then.
			GlobalData.getLocation.removeLocationUpdate();
		} catch (Exception e) {

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops the timer thread, so it no longer posts page changes to a destroyed
		// activity.
		timer.cancel();
	}
	/**
	 * Shared by the pager timer and NextImageTask1; both advance it and wrap it back to 0.
	 */
	public int currentimageindex = 0;
	private int[] IMAGE_IDS = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5};

	ImageView img1, img2, img3, img4, img5, img6, img7, img8;

	/**
	 * Maps a slot index to its ImageView: 0 to 5 give img1 to img6, and any other value falls back
	 * to img1.
	 */
	ImageView getImageView(int id) {
		ImageView view;
		try {
			switch (id) {
				case 0:
					view = img1;
					break;
				case 1:
					view = img2;
					break;
				case 2:
					view = img3;
					break;
				case 3:
					view = img4;
					break;
				case 4:
					view = img5;
					break;
				case 5:
					view = img6;
					break;
				default:
					view = img1;
					break;
			}
		} catch (Exception e) {
			GlobalData.printError(e);
			view = img1;
		}
		return view;
	}

	void NextImageTask1() {

		try {

			// Example: at index 4, img5 slides out, the index wraps from 5 to 0, and img1 slides
			// in over 400 ms.
			ImageView imgVCurrent = getImageView(currentimageindex);

			currentimageindex++;
			if (currentimageindex == IMAGE_IDS.length) {
				currentimageindex = 0;
			}
			ImageView imgVNext = getImageView(currentimageindex);


			AnimationClass.slideLeft(this, imgVCurrent, imgVNext, 400);


		} catch (Exception e) {
			GlobalData.printError(e);
		}

	}

	/**
	 * Moves NextImageTask1 onto the UI thread, since it animates views.
	 */
	private class NextImageTask extends TimerTask {
		@Override
		public void run() {
			HomePageActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					NextImageTask1();
				}
			});
		}
	}

	void setAnimation(int index) {
	}

	/**
	 * The array built here is later changed by onItemClick and read by the Done button.
	 */
	public void setLocationData() {
		try {
			dataBaseHandler.open();
			areaList = dataBaseHandler.getArea();
			Log.d("Area", String.valueOf(areaList.size()));
			// Logs the first two names only when there are at least two, so get(1) stays in range.
			if (areaList.size() > 1) {
				Log.d("Area",areaList.get(0).getArea_name());
				Log.d("Area",areaList.get(1).getArea_name());
			}
			GlobalData.printMessage("Area List:" + areaList.size());
			areaTemp = areaList.toArray(new Area[0]);
			AreaAdapter adapter = new AreaAdapter(this, R.layout.adapter_arealocation,
					areaTemp);
			// The adapter draws from the array given to setData, so this call is needed for rows
			// to show.
			adapter.setData(areaTemp);
			listLocation.setAdapter(adapter);

		} catch (Exception e) {
			GlobalData.printError(e);
		} finally {
			// Closing in finally releases the handler even when the query or binding throws.
			dataBaseHandler.close();
		}
	}

	@SuppressLint("NewApi")
	public void slideDrawer() {
		slide_me = new SimpleSideDrawer(this);
		// These layouts become the drawer panels that left_button and right_button toggle.
		slide_me.setLeftBehindContentView(R.layout.left_menu);
		slide_me.setRightBehindContentView(R.layout.right_menu);
		left_button = (Button) findViewById(R.id.left_buton);
		right_button = (Button) findViewById(R.id.right_buton);
		buttonDone = (Button) findViewById(R.id.buttonDone);
		listLocation = (ListView) findViewById(R.id.listViewLocation);
		try {

			LinearLayout l1=(LinearLayout)findViewById(R.layout.right_menu);

			l1.setLayoutParams(new ViewGroup.LayoutParams(0, 10));

			l1.getWidth();
			right_button.getWidth();

		} catch (Exception e) {
			GlobalData.printError(e);
		}


		// Depends on listLocation being found above; the list is filled before its listeners are
		// attached.
		setLocationData();
		listLocation.setOnItemClickListener(this);
		buttonDone.setOnClickListener(this);

		left_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				slide_me.toggleLeftDrawer();
			}
		});

		right_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				slide_me.toggleRightDrawer();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layoutExplore:
				startActivity(new Intent(HomePageActivity.this,ExploreActivity.class));
				break;
			case R.id.layoutSearch:
				startActivity(new Intent(HomePageActivity.this,SearchActivity.class));
				break;

			case R.id.ButtonAbout:
				startActivity(new Intent(HomePageActivity.this,AboutActivity.class));

				break;

			case R.id.ButtonEmail:
				startActivity(new Intent(HomePageActivity.this,EmailActivity.class));

				break;

			case R.id.ButtonEmergency:
				startActivity(new Intent(HomePageActivity.this,EmergencyActivity.class));

				break;

			case R.id.buttonClaim:
				startActivity(new Intent(HomePageActivity.this,UserinfoActivity.class));

				break;

			case R.id.buttonDone:


				// Scans every area; if several were marked the last one wins, though onItemClick
				// keeps it to one.
				boolean setDataflag=false;
				for (int i = 0; i<areaTemp.length; i++) {
					if(areaTemp[i].isSetSelected())

					{
						GlobalData.printMessage("Selected Pos:" + i);
						GlobalData.selectedAreaLocation = areaTemp[i];
						setDataflag=true;
					}

				}
				// With nothing selected, for example on an empty list, the city is left unchanged
				// but the drawer is still toggled.
				if(setDataflag){
					// Params "Location Name,Latitude,Longitude"
					GlobalData.setCityData(this,GlobalData.selectedAreaLocation.getArea_name(),GlobalData.selectedAreaLocation.getArea_lat(),GlobalData.selectedAreaLocation.getArea_long());
				}

				slide_me.toggleRightDrawer();
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
							long arg3) {
		GlobalData.printMessage("Selected Pos:" + position);

		// Clearing every flag before setting one leaves at most one area selected when Done reads
		// the array.
		for (int i = 0; i<areaTemp.length; i++) {
			areaTemp[i].setSetSelected(false);

		}
		areaTemp[position].setSetSelected(true);
		// A new adapter over the same array makes each visible row redraw its check box and image.
		AreaAdapter adapter = new AreaAdapter(this, R.layout.adapter_arealocation,
				areaTemp);
		adapter.setData(areaTemp);
		listLocation.setAdapter(adapter);
		listLocation.setSelection(position);


		// Example: with 10 areas and position 3, 11 > 3, so the list scrolls toward position 4,
		// the row after the tapped one.
		if (areaTemp.length + 1> position) {
			listLocation.smoothScrollToPosition(position+1);
		}
		else{
			listLocation.smoothScrollToPosition(position);
		}
	}

	/**
	 * Static so the static setCity can reach them; they hold the views from the latest onCreate.
	 */
	public static TextView cityName1;
	static TextView cityName3;
	TextView cityName2;

	/**
	 * Until onCreate assigns cityName1 and cityName3, the null access throws and is only logged.
	 */
	public static void setCity(){
		try {
			cityName1.setText(GlobalData.currentCity);
			cityName3.setText(GlobalData.currentCity);
		} catch (Exception e) {
			GlobalData.printError(e);
		}


	}

	/**
	 * Fixed page count of NUM_AWESOME_VIEWS. It must not exceed bannerImageIds.length (5), or
	 * instantiateItem indexes past the array.
	 */
	private class AwesomePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return NUM_AWESOME_VIEWS;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Builds a fresh ImageView per page and returns the view itself as the page key, which
			// isViewFromObject compares by identity.
			ImageView view = new ImageView(HomePageActivity.this);
			view.setImageResource(bannerImageIds[position]);
			container.addView(view, 0);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The key is the ImageView built in instantiateItem, so it can be removed directly.
			container.removeView((ImageView) object);
		}


		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void finishUpdate(ViewGroup container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No adapter state is saved or restored; pages are rebuilt from bannerImageIds.
			return null;
		}

		@Override
		public void startUpdate(ViewGroup container) {
		}
	}



	public void onBackPressed() {
		try {
			// finishAll sits in finally, so it runs even if the default back handling throws.
			super.onBackPressed();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			GlobalData.finishAll();
		}
	}

	private ViewSwitcher switching;
	public void slideshow()
	{
		if(switching.getDisplayedChild()==0)
		{
			switching.showNext();
		}
		else
		{
			switching.showPrevious();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();

	}
}
