// Stand-in for the screen ("paper") framework dframework.android.solah, which no registry serves: where a paper class is shown.
package dframework.android.solah.sys.paper;

public class PaperSetting {
	public final Class<?> paper;
	public final int groupId;
	public final int containerId;
	public final Class<?> parentPaper;
	/** false: not kept in history */
	public boolean use = true;

	public PaperSetting(Class<?> paper, int groupId, int containerId) {
		this(paper, groupId, containerId, null);
	}

	public PaperSetting(Class<?> paper, int groupId, int containerId, Class<?> parentPaper) {
		this.paper = paper;
		this.groupId = groupId;
		this.containerId = containerId;
		this.parentPaper = parentPaper;
	}

	public PaperSetting unuse() {
		use = false;
		return this;
	}

	public int getDefaultGroupId() {
		return groupId;
	}
}
