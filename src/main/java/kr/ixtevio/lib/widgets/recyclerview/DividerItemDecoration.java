package kr.ixtevio.lib.widgets.recyclerview;

import android.content.Context;

/**
 * A thin divider (the theme's listDivider) between vertical rows.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
	public DividerItemDecoration(Context context) {
		super(context, VERTICAL);
	}
}
