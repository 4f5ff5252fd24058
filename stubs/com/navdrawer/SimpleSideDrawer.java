/*
 * A stand-in for the side-drawer library com.navdrawer.SimpleSideDrawer, which no package
 * registry serves. It is written here from its callers and holds only the members they use.
 *
 * Each behind layout is inflated into the activity's window, on the decor view after the
 * activity's own content, and starts hidden (GONE). activity.findViewById therefore finds the
 * drawer's views, while on a duplicate id the activity's own view is found first. The decor view
 * keeps these children when setContentView replaces the content, so the drawer may be created
 * before or after setContentView. A toggle shows or hides its drawer: the drawer covers the window
 * but for a strip on the other side, and the content slides aside into that strip, so the button
 * that toggles the drawer stays in reach. Showing one drawer hides the other.
 */
package com.navdrawer;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SimpleSideDrawer {

	/**
	 * Width of the content strip left in view beside an open drawer, in dp.
	 */
	private static final int CONTENT_STRIP_DP = 60;

	private Activity activity;
	private ViewGroup decor;
	private View leftView, rightView;

	public SimpleSideDrawer(Activity activity) {
		this.activity = activity;
		this.decor = (ViewGroup) activity.getWindow().getDecorView();
	}

	public void setLeftBehindContentView(int layoutId) {
		leftView = addBehindView(leftView, layoutId, Gravity.LEFT);
	}

	public void setRightBehindContentView(int layoutId) {
		rightView = addBehindView(rightView, layoutId, Gravity.RIGHT);
	}

	public void toggleLeftDrawer() {
		toggle(leftView, rightView, 1);
	}

	public void toggleRightDrawer() {
		toggle(rightView, leftView, -1);
	}

	private View addBehindView(View old, int layoutId, int gravity) {
		if (old != null) {
			decor.removeView(old);
		}
		View view = LayoutInflater.from(activity).inflate(layoutId, decor, false);
		int strip = (int) (CONTENT_STRIP_DP * activity.getResources().getDisplayMetrics().density);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity);
		if (gravity == Gravity.LEFT) {
			params.rightMargin = strip;
		} else {
			params.leftMargin = strip;
		}
		view.setVisibility(View.GONE);
		decor.addView(view, params);
		return view;
	}

	/**
	 * direction is 1 when the content slides right (left drawer) and -1 when it slides left.
	 */
	private void toggle(View drawer, View other, int direction) {
		if (drawer == null) {
			return;
		}
		View content = decor.findViewById(android.R.id.content);
		if (drawer.getVisibility() == View.VISIBLE) {
			drawer.setVisibility(View.GONE);
			if (content != null) {
				content.setTranslationX(0);
			}
		} else {
			if (other != null) {
				other.setVisibility(View.GONE);
			}
			drawer.setVisibility(View.VISIBLE);
			if (content != null) {
				int strip = (int) (CONTENT_STRIP_DP * activity.getResources().getDisplayMetrics().density);
				content.setTranslationX(direction * Math.max(0, decor.getWidth() - strip));
			}
		}
	}
}
