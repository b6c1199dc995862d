/*
 * A DialogFragment whose whole content is a new ProgressBar, which spins as indeterminate by
 * default.
 */
package kr.ixtevio.lib.widgets.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog holding only an indeterminate progress bar.
 */
public class ProgressDialog extends DialogFragment {
	public static ProgressDialog getInstance(int type) {
		return new ProgressDialog();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getContext() is non-null here because onCreateView runs only while the fragment is
		// attached.
		return new ProgressBar(getContext());
	}
}
