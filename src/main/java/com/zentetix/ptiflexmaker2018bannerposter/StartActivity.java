/*
 * Launch trampoline that opens Main_screen only when the app has no other activities in its task,
 * then always finishes itself. needStartApp looks for the first running task whose base activity
 * belongs to this package and says to start only if that task holds one activity, which is this
 * one. An existing stack is left to resume instead of a second home screen being stacked on it.
 */
package com.zentetix.ptiflexmaker2018bannerposter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

public class StartActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("A-msg", "Enter in StartupActivity");
		if (needStartApp()) {
			Intent intent = new Intent(this, Main_screen.class);
			startActivity(intent);
		}
		// Finishing in both branches keeps this activity out of the back stack.
		finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(null);
	}

	private boolean needStartApp() {	
		final ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		final List<ActivityManager.RunningTaskInfo> recentTaskInfos = activityManager.getRunningTasks(1024);  
		if (!recentTaskInfos.isEmpty()) { 

			final String ourAppPackageName = getPackageName(); 
			for (int i = 0, size = recentTaskInfos.size(); i < size; i++) { 
				ActivityManager.RunningTaskInfo rti = recentTaskInfos.get(i);

				if (ourAppPackageName.equals(rti.baseActivity.getPackageName())) { 

					// The first matching task decides the result; a count above one means screens
					// are already open.
					return (rti.numActivities == 1);
				}
			}
		}
		// An empty task list or no matching task falls through to starting the home screen.
		return true;
	}
}
