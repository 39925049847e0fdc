// Stand-in for Google Mobile Ads' AdSize: an adaptive banner here is the given width (dp) by 50 dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	private final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		// Fixed 50 dp high; the real SDK sizes it per device.
		return new AdSize(width, 50);
	}

	public int getWidthInPixels(Context context) {
		return Math.round(width * context.getResources().getDisplayMetrics().density);
	}

	public int getHeightInPixels(Context context) {
		return Math.round(height * context.getResources().getDisplayMetrics().density);
	}
}
