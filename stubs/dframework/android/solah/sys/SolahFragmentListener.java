// Stand-in for the screen ("paper") framework dframework.android.solah, which no registry serves: told when a paper becomes the active one.
package dframework.android.solah.sys;

import dframework.android.solah.sys.paper.PaperCompat;

public interface SolahFragmentListener {
	void onActiveStoryListener(PaperCompat newCompat);

	void onActiveChildStoryListener(PaperCompat newCompat, PaperCompat oldCompat);
}
