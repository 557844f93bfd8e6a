// Stand-in for Google's ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private static final long DELAY_MILLIS = 2000L;

	private Handler handler = new Handler(Looper.getMainLooper());
	private boolean loaded;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Always loads after a fixed 2 s here, unlike the SDK's network fetch.
	 */
	public void loadAd(AdRequest adRequest) {
		handler.postDelayed(() -> loaded = true, DELAY_MILLIS);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		handler.postDelayed(() -> adListener.onAdClosed(), DELAY_MILLIS);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}
}
