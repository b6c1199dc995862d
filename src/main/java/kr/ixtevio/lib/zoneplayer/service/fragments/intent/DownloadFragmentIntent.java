/*
 * Pairs the paper to open with an optional Android Intent that describes a download request. The
 * field starts null, so a caller of getDownloadUrlIntent must treat null as meaning there is no
 * request.
 */
package kr.ixtevio.lib.zoneplayer.service.fragments.intent;

import android.content.Intent;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.intent.SolahIntent;

/**
 * Opens the download screen, optionally with the stored download request.
 */
public class DownloadFragmentIntent extends SolahIntent {
	private Intent downloadUrlIntent = null;

	public DownloadFragmentIntent(SolahActivity solahActivity, Class<?> paperClass) {
		super(solahActivity, paperClass);
	}

	/**
	 * Returns this so the call can be chained right after construction.
	 */
	public DownloadFragmentIntent setDownloadUrlIntent(Intent intent) {
		downloadUrlIntent = intent;
		return this;
	}

	public Intent getDownloadUrlIntent() {
		return downloadUrlIntent;
	}
}
