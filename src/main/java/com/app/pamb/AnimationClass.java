package com.app.pamb;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * View animations shared by the screens.
 */
public class AnimationClass {

	/**
	 * Slides current out to the left while next comes in from the right, both over durationMs.
	 * next is shown at the start and current is hidden (GONE) once it has left.
	 */
	public static void slideLeft(Context context, final View current, View next, int durationMs) {

		Animation outToLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		outToLeft.setDuration(durationMs);
		outToLeft.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				current.setVisibility(View.GONE);
			}
		});

		Animation inFromRight = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		inFromRight.setDuration(durationMs);

		next.setVisibility(View.VISIBLE);
		current.startAnimation(outToLeft);
		next.startAnimation(inFromRight);
	}
}
