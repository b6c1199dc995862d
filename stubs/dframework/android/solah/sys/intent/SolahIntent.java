// Stand-in for the screen ("paper") framework dframework.android.solah, which no registry serves: a request to open a paper.
package dframework.android.solah.sys.intent;

import java.util.ArrayList;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.broadcast.BroadcastIntent;
import dframework.android.solah.sys.fragment.SolahFragment;

public class SolahIntent extends BroadcastIntent {
	private final SolahActivity activity;
	private final Class<?> paperClass;
	private final ArrayList<Class<?>> existConds = new ArrayList<>();
	private boolean selectGroup;

	public SolahIntent(SolahActivity activity, Class<?> paperClass) {
		super(paperClass.getName(), activity);
		this.activity = activity;
		this.paperClass = paperClass;
	}

	public SolahActivity getSolahActivity() {
		return activity;
	}

	public Class<?> getPaperClass() {
		return paperClass;
	}

	/** If a paper of this class is in history, the most recent such paper is shown instead. */
	public SolahIntent addExistCond(Class<?> paper) {
		existConds.add(paper);
		return this;
	}

	public SolahIntent setSelectGroup() {
		selectGroup = true;
		return this;
	}

	public SolahFragment instance() {
		return activity.getPaper(paperClass);
	}

	public SolahIntent open() {
		activity.open(this, existConds.toArray(new Class<?>[0]), selectGroup);
		return this;
	}
}
