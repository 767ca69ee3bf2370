/*
 * Displays a bitmap through LayerBitmapDisplayer and inspects the LayerDrawable placed on the
 * ImageView. The test checks that there are four layers, that each has its inset, and that the
 * alpha of the back three rises towards the front.
 */
package com.nostra13.universalimageloader.core.display;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayerBitmapDisplayerTest {

	@Test
	public void showsFourInsetLayersWithBackThreeFading() {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		// A 20 by 20 bitmap; the expected insets below depend on these sizes.
		Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		new LayerBitmapDisplayer().display(bitmap, new ImageViewAware(view), LoadedFrom.NETWORK);

		LayerDrawable layers = (LayerDrawable) view.getDrawable();
		assertEquals(4, layers.getNumberOfLayers());
		// From back to front, the left and right insets shrink by 3 each step while the top grows
		// by 3. So layer 0 is narrowest and highest, and layer 3 fills the width and sits lowest.
		int[][] insets = { { 9, 5, 9, 0 }, { 6, 8, 6, 0 }, { 3, 11, 3, 0 }, { 0, 14, 0, 0 } };
		// Alpha rises by 50 per layer towards the front; the front layer's alpha is not checked.
		int[] alphas = { 50, 100, 150 };
		for (int i = 0; i < 4; i++) {
			assertArrayEquals(insets[i], new int[] { layers.getLayerInsetLeft(i), layers.getLayerInsetTop(i),
					layers.getLayerInsetRight(i), layers.getLayerInsetBottom(i) });
		}
		for (int i = 0; i < 3; i++) {
			assertEquals(alphas[i], layers.getDrawable(i).getAlpha());
		}
	}
}
