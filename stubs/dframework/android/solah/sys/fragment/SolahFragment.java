// Stand-in for the screen ("paper") framework dframework.android.solah, which no registry serves: a paper, one instance per class.
package dframework.android.solah.sys.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.broadcast.BroadcastIntent;
import dframework.android.solah.sys.intent.SolahIntent;
import dframework.android.solah.sys.paper.PaperCompat;
import dframework.android.solah.sys.paper.PaperSetting;

public class SolahFragment extends SolahBaseFragment implements PaperCompat {
	private final SolahActivity solahActivity;
	private String tagName;

	public SolahFragment(SolahActivity solahActivity) {
		this.solahActivity = solahActivity;
		solahActivity.addPaper(this);
	}

	public SolahActivity getSolahActivity() {
		return solahActivity;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getTagName() {
		return tagName != null ? tagName : getClass().getName();
	}

	public void open() {
		solahActivity.showPaper(this);
	}

	public void show() {
		show(0, 0, 0, 0);
	}

	public void hide() {
		hide(0, 0, 0, 0);
	}

	public void show(int enter, int exit, int popEnter, int popExit) {
		setVisible(true, enter, exit, popEnter, popExit);
	}

	public void hide(int enter, int exit, int popEnter, int popExit) {
		setVisible(false, enter, exit, popEnter, popExit);
	}

	private void setVisible(boolean visible, int enter, int exit, int popEnter, int popExit) {
		if (!isAdded())
			return;
		FragmentManager fm = getParentFragmentManager();
		FragmentTransaction ft = fm.beginTransaction().setCustomAnimations(enter, exit, popEnter, popExit);
		SolahActivity.commit(visible ? ft.show(this) : ft.hide(this), fm);
	}

	public void onNewIntent(SolahIntent intent) {
	}

	public void onBroadcast(BroadcastIntent intent) {
	}

	/** true: let the framework pop this paper */
	public boolean onBackPressed() {
		return true;
	}

	public void onActiveChildHistory(PaperCompat childPaperCompat) {
	}

	@Override
	public PaperSetting getPaperSetting() {
		return solahActivity.getPaperSetting(getClass());
	}

	@Override
	public int getCurrentGroupId() {
		return getPaperSetting().getDefaultGroupId();
	}
}
