/*
 * Supplies frame drawable ids to a grid: getItem returns the id boxed as an Integer, which the
 * editors cast back to show the chosen frame, and getView makes a new ImageView per cell.
 */
package com.zentetix.ptiflexmaker2018bannerposter.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zentetix.ptiflexmaker2018bannerposter.R;

/**
 * Grid cells showing the single frames; each item is the frame's drawable id.
 */
public class SingleAdapter extends BaseAdapter {
	private Context context;
	private int[] frames;

	public SingleAdapter(Context context) {
		this(context, R.drawable.single1, R.drawable.single2, R.drawable.single3);
	}

	/**
	 * The varargs array fixes the order and count; positions index straight into it, so an
	 * out-of-range position throws.
	 */
	SingleAdapter(Context context, int... frames) {
		this.context = context;
		this.frames = frames;
	}

	@Override
	public int getCount() {
		return frames.length;
	}

	@Override
	public Object getItem(int position) {
		return frames[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(frames[position]);
		return imageView;
	}
}
