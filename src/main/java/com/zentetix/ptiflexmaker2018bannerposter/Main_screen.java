/*
 * Home screen that, on Android 6.0 and later, asks for camera and storage-read permission when
 * either is missing, wires four image buttons, shows a banner ad and keeps one interstitial ad
 * loading in the background. The single and dual buttons show the interstitial if it has finished
 * loading, then open the matching frame editor. The rate and more buttons open store pages through
 * a view intent. The interstitial is reloaded from its close listener, so a fresh ad is requested
 * after each one is dismissed.
 */
package com.zentetix.ptiflexmaker2018bannerposter;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main_screen extends Activity implements View.OnClickListener {
	private String APP_URL = "https://play.google.com/store/apps/details?id=com.zentetix.ptiflexmaker2018bannerposter";
	private String DEVELOPER_URL = "https://play.google.com/store/apps/developer?id=Free+Best+Photo+Apps";
	ImageView single, dual, rate, more;
	/**
	 * Passed to requestPermissions and matched again in onRequestPermissionsResult to pick out
	 * this request's answer.
	 */
	public static final int RequestPermissionCode = 1;
	private InterstitialAd interstitial;
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen);
		
		// Runtime permission calls exist only from API 23, and older versions grant at install
		// time, so the check is skipped there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkPermission()) {

			} else {
				requestPermission();
			}
		}
		single = findViewById(R.id.single);
		single.setOnClickListener(this);
		dual = findViewById(R.id.dual);
		dual.setOnClickListener(this);
		rate = findViewById(R.id.rate);
		rate.setOnClickListener(this);
		more = findViewById(R.id.more);
		more.setOnClickListener(this);
		
		// Banner ad
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Full-screen interstitial ad
		interstitial = new InterstitialAd(Main_screen.this);
		
		// The ad unit has to be set before the first loadAd call inside requestNewInterstitial.
		interstitial.setAdUnitId(getResources()
				.getString(R.string.ad_unit_full_id));

		// Load the first interstitial ad
		requestNewInterstitial();
		
		// An interstitial can be shown only once, so closing it triggers a new load for the next
		// button tap.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Prepare the Interstitial Ad again
				requestNewInterstitial();
			}
		});
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void requestPermission() {

		// Both permissions are asked for in one dialog, and grantResults comes back in this
		// array's order: index 0 is camera and index 1 is storage.
		requestPermissions(
				new String[] { Manifest.permission.CAMERA,
						Manifest.permission.READ_EXTERNAL_STORAGE,

				}, RequestPermissionCode);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case RequestPermissionCode:
				// When the request is cancelled the system delivers an empty array, and then no
				// toast is shown.
				if (grantResults.length > 0) {
					boolean CameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
					boolean ReadStoragePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
					if (CameraPermission && ReadStoragePermission) {
						Toast.makeText(Main_screen.this, "Permission Granted",
								Toast.LENGTH_LONG).show();

					} else {
						Toast.makeText(Main_screen.this, "Permission Denied",
								Toast.LENGTH_LONG).show();

					}
				}

				break;
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	public boolean checkPermission() {

		// Returns true only when both permissions are granted; it is called from onCreate only on
		// API 23 and later.
		int FirstPermissionResult = checkSelfPermission(Manifest.permission.CAMERA);
		int SecondPermissionResult = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

		return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
				SecondPermissionResult == PackageManager.PERMISSION_GRANTED   ;
	}
	@Override
	public void onClick(View v) {

		// Views are matched by reference against the fields set in onCreate.
		if (v == single) {
			// The editor is started right after show_ads, without waiting for the ad to close.
			show_ads();
			Intent i = new Intent(Main_screen.this,Single_Frame_Editor.class);
			startActivity(i);
		} else if (v == dual) {
			show_ads();
			Intent i = new Intent(Main_screen.this,Dual_Frame_Editor.class);
			startActivity(i);

		} else if (v == rate) {
			// If no installed app can handle the view intent, the exception is caught and the tap
			// does nothing.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(APP_URL)));
			} catch (android.content.ActivityNotFoundException anfe) {

			}
		} else if (v == more) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(DEVELOPER_URL)));
			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	}
	private void show_ads() {
		// If the ad is still loading or its load failed, this check skips it and navigation goes
		// ahead.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}

	}

	private void requestNewInterstitial() {
		// Each call builds a new request; it runs once from onCreate and again after every close.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("").build();

		interstitial.loadAd(adRequest);
	
	}
}
