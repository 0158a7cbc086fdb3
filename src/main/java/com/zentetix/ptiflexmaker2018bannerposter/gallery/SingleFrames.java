/*
 * Grid of single frames built from SingleAdapter; a tap records the cell's position in the static
 * Utili.int_single_num and starts Single_Frame_Editor. The intent carries no data of its own, so
 * that shared field must be set before startActivity.
 */
package com.zentetix.ptiflexmaker2018bannerposter.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zentetix.ptiflexmaker2018bannerposter.R;
import com.zentetix.ptiflexmaker2018bannerposter.Single_Frame_Editor;
import com.zentetix.ptiflexmaker2018bannerposter.utili.Utili;

public class SingleFrames extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 Bundle savedInstanceState) {
		View single_frames = inflater.inflate(R.layout.grid_view, container, false);
	
		gridView = single_frames.findViewById(R.id.gridView1);
		gridView.setAdapter(new SingleAdapter(getActivity()));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				
				// Zero-based, so tapping the first cell stores 0 and tapping the fifth cell stores
				// 4.
				Utili.int_single_num = position;
				
				Intent i = new Intent(getActivity(),Single_Frame_Editor.class);
				getActivity().startActivity(i);
			}
		});
		return single_frames;
	}
	
	/**
	 * Set from the inflated layout in onCreateView.
	 */
	private GridView gridView;
}
