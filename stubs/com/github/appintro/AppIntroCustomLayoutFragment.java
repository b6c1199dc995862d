// Stand-in for the slide intro library com.github.appintro, which no registry serves: a slide that shows a layout.
package com.github.appintro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class AppIntroCustomLayoutFragment extends Fragment {
	public static AppIntroCustomLayoutFragment newInstance(int layoutRes) {
		AppIntroCustomLayoutFragment fragment = new AppIntroCustomLayoutFragment();
		Bundle args = new Bundle();
		args.putInt("layout", layoutRes);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(requireArguments().getInt("layout"), container, false);
	}
}
