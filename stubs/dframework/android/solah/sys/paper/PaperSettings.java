// Stand-in for the screen ("paper") framework dframework.android.solah, which no registry serves: the registrations by paper class.
package dframework.android.solah.sys.paper;

import java.util.HashMap;

public class PaperSettings extends HashMap<Class<?>, PaperSetting> {
	public void add(PaperSetting setting) {
		put(setting.paper, setting);
	}
}
