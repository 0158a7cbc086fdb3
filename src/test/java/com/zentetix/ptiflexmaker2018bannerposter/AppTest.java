/*
 * Robolectric tests that drive the home screen, the frame galleries and both editors through taps
 * and activity results, checking which screen each action starts. Helpers read the next started
 * intent, click views and grid cells, reach the private interstitial field by reflection, and feed
 * chooser results back to a photo slot. The ad classes used here load at once and close as soon as
 * they are shown, so load state and close counts are predictable. Tests share Utili's static
 * fields and set them before building an editor.
 */
package com.zentetix.ptiflexmaker2018bannerposter;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.ActivityInfo;
import android.graphics.*;
import android.net.*;
import android.view.*;
import android.widget.*;
import com.google.android.gms.ads.*;
import com.zentetix.ptiflexmaker2018bannerposter.gallery.*;
import com.zentetix.ptiflexmaker2018bannerposter.utili.Utili;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final Main_screen main = Robolectric.setupActivity(Main_screen.class);
	/**
	 * Counts onAdClosed calls from the listener that interstitial() installs.
	 */
	private int closes;

	private static Intent started(Activity screen) {
		return shadowOf(screen).getNextStartedActivity();
	}

	/**
	 * Clears earlier starts first, so a click that starts nothing returns null rather than a stale
	 * intent.
	 */
	private static Intent tap(Activity screen, int id) {
		shadowOf(screen).clearNextStartedActivities();
		screen.findViewById(id).performClick();
		return started(screen);
	}

	private static void assertOpens(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	/**
	 * Puts the given ad into the home screen's field and replaces its listener with the counting
	 * one, then returns the field; null only reads it.
	 */
	private InterstitialAd interstitial(InterstitialAd replacement) throws Exception {
		Field field = Main_screen.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		if (replacement != null) {
			field.set(main, replacement);
			replacement.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					closes++;
				}
			});
		}
		return (InterstitialAd) field.get(main);
	}

	@Test
	public void launcherOpensHomeOnlyInEmptyTask() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertOpens(StartActivity.class, launch);
		Activity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
		assertOpens(Main_screen.class, started(start));
		assertTrue(start.isFinishing());
		// A task based on the launcher entry and already holding two activities makes a second
		// StartActivity finish without starting anything.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = launch.getComponent();
		task.numActivities = 2;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
		// Drops the start from the first launch so the null check below can only see one from the
		// second.
		shadowOf(start).clearNextStartedActivities();
		assertTrue(Robolectric.buildActivity(StartActivity.class, launch).setup().get().isFinishing());
		assertNull(started(start));
	}

	@Test
	public void homeShowsFourButtonsAndBanner() {
		for (int id : new int[] { R.id.single, R.id.dual, R.id.rate, R.id.more }) {
			assertTrue(main.findViewById(id) instanceof ImageView);
		}
		assertTrue(main.findViewById(R.id.adView) instanceof AdView);
	}

	@Test
	public void asksPermissionsAndToastsTheAnswer() {
		assertArrayEquals(new String[] { CAMERA, READ_EXTERNAL_STORAGE },
				shadowOf(main).getLastRequestedPermission().requestedPermissions);
		// An empty result array shows no toast; granted then denied gives Denied, and two grants
		// give Granted.
		main.onRequestPermissionsResult(1, null, new int[0]);
		assertEquals(0, ShadowToast.shownToastCount());
		main.onRequestPermissionsResult(1, null, new int[] { PERMISSION_GRANTED, PERMISSION_DENIED });
		assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
		main.onRequestPermissionsResult(1, null, new int[] { PERMISSION_GRANTED, PERMISSION_GRANTED });
		assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
		// With both permissions already granted, a new home screen requests nothing.
		shadowOf((Application) app).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE);
		assertNull(shadowOf(Robolectric.setupActivity(Main_screen.class)).getLastRequestedPermission());
	}

	@Test
	public void singleShowsLoadedInterstitialAndOpensEditor() throws Exception {
		// Loading the swapped-in ad makes the tap show it; show closes at once, so closes becomes
		// 1.
		interstitial(new InterstitialAd(main)).loadAd(null);
		assertOpens(Single_Frame_Editor.class, tap(main, R.id.single));
		assertEquals(1, closes);
	}

	@Test
	public void dualSkipsUnloadedInterstitialAndOpensEditor() throws Exception {
		// Never loaded, so the tap opens the editor without showing the ad or closing it.
		interstitial(new InterstitialAd(main));
		assertOpens(Dual_Frame_Editor.class, tap(main, R.id.dual));
		assertEquals(0, closes);
	}

	@Test
	public void rateOpensAppStorePageUnlessNoAppCan() {
		Intent view = tap(main, R.id.rate);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), view.getDataString());
		// From here a start that no activity resolves fails, so the click must survive that and
		// start nothing.
		shadowOf((Application) app).checkActivities(true);
		assertNull(tap(main, R.id.rate));
	}

	@Test
	public void moreOpensDeveloperStorePageUnlessNoAppCan() {
		assertEquals("https://play.google.com/store/apps/developer?id=Free+Best+Photo+Apps",
				tap(main, R.id.more).getDataString());
		shadowOf((Application) app).checkActivities(true);
		assertNull(tap(main, R.id.more));
	}

	@Test
	public void adsLoadAndInterstitialReloadsAfterClosing() throws Exception {
		// The banner's background is set only by AdView.loadAd, so a background shows the home
		// screen loaded it.
		assertNotNull(main.findViewById(R.id.adView).getBackground());
		assertTrue(interstitial(null).isLoaded());
		tap(main, R.id.single);
		// show leaves the ad unloaded, so being loaded again after the tap means a new load
		// followed the close.
		assertTrue(interstitial(null).isLoaded());
	}

	/**
	 * Position doubles as the id, matching SingleAdapter.getItemId.
	 */
	private static Intent tapFrame(Activity editor, int position) {
		((GridView) editor.findViewById(R.id.gridView1)).performItemClick(null, position, position);
		return started(editor);
	}

	/**
	 * Checks a gallery cell reopens the same editor class, then returns the grid's adapter for
	 * type checks.
	 */
	private static Object tapGallery(Class<? extends Activity> screen, int position) {
		Activity editor = Robolectric.setupActivity(screen);
		assertOpens(screen, tapFrame(editor, position));
		return ((GridView) editor.findViewById(R.id.gridView1)).getAdapter();
	}

	/**
	 * Gives the drawable resource the frame view was set from, compared against R.drawable ids.
	 */
	private static int frame(Activity editor) {
		return shadowOf(((ImageView) editor.findViewById(R.id.frame)).getDrawable()).getCreatedFromResId();
	}

	private static ImageView photo(Activity editor, int slot) {
		return (ImageView) ((ViewGroup) editor.findViewById(R.id.photos)).getChildAt(slot);
	}

	/**
	 * Clicks the slot, takes the chooser it started for result, and delivers the given result back
	 * under the same request code.
	 */
	private static Intent pick(Activity editor, int slot, int resultCode, Intent result) {
		photo(editor, slot).performClick();
		Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
		shadowOf(editor).receiveResult(request, resultCode, result);
		return request;
	}

	@Test
	public void singleGalleryPicksFrameForSingleEditor() {
		assertTrue(tapGallery(Single_Frame_Editor.class, 2) instanceof SingleAdapter);
		// Position 2 of the grid is now the single editor's frame.
		assertEquals(2, Utili.int_single_num);
	}

	@Test
	public void dualGalleryPicksFrameForDualEditor() {
		assertTrue(tapGallery(Dual_Frame_Editor.class, 1) instanceof DualAdapter);
		assertEquals(1, Utili.int_dual_num);
	}

	@Test
	public void singleEditorFramesCameraPhotoAndTakesNewFrameInPlace() throws Exception {
		// Set before setup because onResume reads it; position 1 gives single2.
		Utili.int_single_num = 1;
		ActivityController<?> controller = Robolectric.buildActivity(Single_Frame_Editor.class).setup();
		Activity editor = controller.get();
		assertEquals(R.drawable.single2, frame(editor));
		// A cancelled result leaves slot 0 empty while the chooser intent is inspected.
		Intent chooser = pick(editor, 0, Activity.RESULT_CANCELED, null);
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		assertEquals("android.media.action.IMAGE_CAPTURE",
				((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getAction());
		assertNull(photo(editor, 0).getDrawable());
		// -1 is RESULT_OK; an intent with no data Uri takes the camera path and reads the "data"
		// bitmap.
		pick(editor, 0, -1, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
		assertNotNull(photo(editor, 0).getDrawable());
		// newIntent then resume mimics the single-top relaunch, so onResume picks up position 0
		// from the gallery.
		controller.pause().newIntent(tapFrame(editor, 0)).resume();
		assertEquals(R.drawable.single1, frame(editor));
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP,
				editor.getPackageManager().getActivityInfo(editor.getComponentName(), 0).launchMode);
	}

	@Test
	public void dualEditorFramesEachGalleryPhotoAndTakesNewFrame() {
		Utili.int_dual_num = 2;
		ActivityController<?> controller = Robolectric.buildActivity(Dual_Frame_Editor.class).setup();
		Activity editor = controller.get();
		assertEquals(R.drawable.dual3, frame(editor));
		Uri uri = Uri.parse("content://media/photo/1");
		// Registering a stream for the Uri lets openInputStream succeed, so the gallery path
		// decodes it into slot 1.
		shadowOf(app.getContentResolver()).registerInputStream(uri, app.getResources().openRawResource(R.drawable.more));
		pick(editor, 1, -1, new Intent().setData(uri));
		// Slot 0 stays empty, showing the request code routed the result to slot 1 only.
		assertNull(photo(editor, 0).getDrawable());
		assertNotNull(photo(editor, 1).getDrawable());
		controller.pause().newIntent(tapFrame(editor, 0)).resume();
		assertEquals(R.drawable.dual1, frame(editor));
	}
}
