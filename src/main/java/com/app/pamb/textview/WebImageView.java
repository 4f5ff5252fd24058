/*
 * An ImageView that can hold a placeholder drawable, with an extra constructor that also takes a
 * file name.
 */
package com.app.pamb.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class WebImageView extends ImageView {

	private Drawable mPlaceHolder;
	private Drawable mImage;
	Context context;
	String FILE_NAME="";

	public WebImageView(Context context) {
		super(context, null);
		this.context=context;
	}

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.context=context;
	}

	public WebImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
	}
	
	/**
	 * Only this constructor sets FILE_NAME; all four keep the context in a field.
	 */
	public WebImageView(Context context, String FILE_NAME) {
		super(context, null);
		this.FILE_NAME=FILE_NAME;
		this.context=context;
	}

	public void setPlaceHolderImage(int resid){
		mPlaceHolder = getResources().getDrawable(resid);
		// The placeholder is displayed only while mImage is null; otherwise it is just stored.
		if(mImage == null){
			setImageDrawable(mPlaceHolder);
		}
	}

	public void setPlaceHolderImage(Drawable drawable){
		mPlaceHolder = drawable;
		if(mImage == null){
			setImageDrawable(mPlaceHolder);
		}
	}



}
