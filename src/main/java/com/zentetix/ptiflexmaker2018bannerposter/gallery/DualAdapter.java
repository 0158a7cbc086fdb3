/*
 * The same adapter over the three dual frames, so positions 0 to 2 give dual1 to dual3.
 */
package com.zentetix.ptiflexmaker2018bannerposter.gallery;

import android.content.Context;

import com.zentetix.ptiflexmaker2018bannerposter.R;

/**
 * Grid cells showing the dual frames.
 */
public class DualAdapter extends SingleAdapter {
	public DualAdapter(Context context) {
		super(context, R.drawable.dual1, R.drawable.dual2, R.drawable.dual3);
	}
}
