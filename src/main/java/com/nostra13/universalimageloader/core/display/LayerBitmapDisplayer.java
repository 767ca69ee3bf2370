package com.nostra13.universalimageloader.core.display;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows a loaded bitmap as four stacked copies in a LayerDrawable, fanned into a pile, and sets
 * that drawable on the target.
 */
public final class LayerBitmapDisplayer implements BitmapDisplayer {

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		Drawable[] drawables = new Drawable[4];
		drawables[0] = new BitmapDrawable(bitmap);
		drawables[1] = new BitmapDrawable(bitmap);
		drawables[2] = new BitmapDrawable(bitmap);
		drawables[3] = new BitmapDrawable(bitmap);
		LayerDrawable drawable = new LayerDrawable(drawables);
		// Each later layer sits 3 px lower and 3 px less inset per side, so layer 3 spans the full
		// width from top 14.
		drawable.setLayerInset(0, 9, 5, 9, 0);
		drawable.setLayerInset(1, 6, 8, 6, 0);
		drawable.setLayerInset(2, 3, 11, 3, 0);
		drawable.setLayerInset(3, 0, 14, 0, 0);

		// Back copies fade from alpha 50 to 150. Layer 3 keeps full opacity and is drawn on top.
		drawable.getDrawable(0).setAlpha(50);
		drawable.getDrawable(1).setAlpha(100);
		drawable.getDrawable(2).setAlpha(150);

		imageAware.setImageDrawable(drawable);
	}
}
