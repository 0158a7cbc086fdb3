/*
 * Runs the single editor with two side-by-side photo slots, the dual gallery, and the dual frame
 * looked up from the position in Utili.int_dual_num.
 */
package com.zentetix.ptiflexmaker2018bannerposter;

import android.support.v4.app.Fragment;

import com.zentetix.ptiflexmaker2018bannerposter.gallery.DualAdapter;
import com.zentetix.ptiflexmaker2018bannerposter.gallery.DualFrames;
import com.zentetix.ptiflexmaker2018bannerposter.utili.Utili;

/**
 * The single frame editor with two photos, the dual frames and their gallery.
 */
public class Dual_Frame_Editor extends Single_Frame_Editor {
	@Override
	int slots() {
		return 2;
	}

	@Override
	Fragment gallery() {
		return new DualFrames();
	}

	@Override
	int frameId() {
		// A fresh adapter only maps the stored position to its drawable id; positions 0 to 2 are
		// valid.
		return (Integer) new DualAdapter(this).getItem(Utili.int_dual_num);
	}
}
