package com.ralrara.browser.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.TextView;

/** Host stand-in: a toolbar button whose image follows its state. */
public class HLTouchText extends TextView {

	private Drawable image, disabledImage, selectedImage;

	public HLTouchText(Context context) {
		super(context);
	}

	public void setImageAndText(Drawable image, String text) {
		this.image = image;
		setText(text);
		refreshDrawableState();
	}

	public void setDisabledImage(Drawable image) {
		disabledImage = image;
		refreshDrawableState();
	}

	public void setSelectedImage(Drawable image, Drawable highlight, int unused) {
		selectedImage = new LayerDrawable(new Drawable[] {highlight, image});
		refreshDrawableState();
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		setCompoundDrawablesWithIntrinsicBounds(null, !isEnabled() ? disabledImage : isSelected() ? selectedImage : image, null, null);
	}
}
