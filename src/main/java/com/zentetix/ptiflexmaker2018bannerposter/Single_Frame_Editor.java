/*
 * Shows the selected frame over a row of equal-width photo slots, with the frame gallery fragment
 * below. onCreate builds one clickable ImageView per slots() and adds gallery() once; onResume
 * shows the frameId() drawable. Tapping a slot starts an image chooser whose request code is the
 * slot's index, and onActivityResult uses that code to fill the same slot. Subclasses change only
 * the slot count, the gallery and the frame lookup.
 */
package com.zentetix.ptiflexmaker2018bannerposter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileNotFoundException;

import com.zentetix.ptiflexmaker2018bannerposter.gallery.SingleAdapter;
import com.zentetix.ptiflexmaker2018bannerposter.gallery.SingleFrames;
import com.zentetix.ptiflexmaker2018bannerposter.utili.Utili;

/**
 * The chosen frame over the user's photos, one slot each, above the frame gallery. The gallery
 * reopens this single top editor, which shows the new frame when it resumes.
 */
public class Single_Frame_Editor extends FragmentActivity implements View.OnClickListener {
	private ImageView frame;
	private ViewGroup photos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_editor);
		frame = findViewById(R.id.frame);
		photos = findViewById(R.id.photos);
		for (int i = 0; i < slots(); i++) {
			ImageView photo = new ImageView(this);
			photo.setOnClickListener(this);
			// Zero width with weight 1 splits the row evenly, so two slots take half each.
			photos.addView(photo, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		// After recreation the fragment manager restores the gallery itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.gallery, gallery()).commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on every resume, not in onCreate, because a gallery pick relaunches this single-top
		// editor, which then only resumes.
		frame.setImageResource(frameId());
	}

	int slots() {
		return 1;
	}

	Fragment gallery() {
		return new SingleFrames();
	}

	int frameId() {
		return (Integer) new SingleAdapter(this).getItem(Utili.int_single_num);
	}

	@Override
	public void onClick(View v) {
		// Offers the gallery and the camera; the photo's place is the request code.
		startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null)
				.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { new Intent(MediaStore.ACTION_IMAGE_CAPTURE) }),
				photos.indexOfChild(v));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty result leaves the slot as it was.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// The camera hands the picture back in "data"; the gallery hands back its Uri.
		try {
			((ImageView) photos.getChildAt(requestCode)).setImageBitmap(data.getData() == null
					? (Bitmap) data.getExtras().get("data")
					: BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
		} catch (FileNotFoundException e) {
		}
	}
}
