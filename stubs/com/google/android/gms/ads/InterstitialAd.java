// Stand-in for the ads SDK's interstitial: it loads at once and, when shown, closes at once
// through its listener.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener = new AdListener();
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Closes at once; the SDK's closes on dismissal.
	 */
	public void show() {
		loaded = false;
		listener.onAdClosed();
	}
}
