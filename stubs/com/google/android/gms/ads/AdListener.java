// Stand-in for the ads SDK's AdListener: only the callback that Main_screen overrides.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdClosed() {
	}
}
