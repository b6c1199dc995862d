// Stand-in for the screen ("paper") framework dframework.android.solah, which no registry serves: what a paper offers.
package dframework.android.solah.sys.paper;

public interface PaperCompat {
	PaperSetting getPaperSetting();

	int getCurrentGroupId();
}
