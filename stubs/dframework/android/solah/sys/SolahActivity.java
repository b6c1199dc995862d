// Stand-in for the screen ("paper") framework dframework.android.solah, which no registry serves: the host of papers, their history and the broadcast bus.
package dframework.android.solah.sys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import dframework.android.solah.sys.broadcast.BroadcastIntent;
import dframework.android.solah.sys.fragment.SolahFragment;
import dframework.android.solah.sys.intent.SolahIntent;
import dframework.android.solah.sys.paper.PaperCompat;
import dframework.android.solah.sys.paper.PaperSetting;
import dframework.android.solah.sys.paper.PaperSettings;

public abstract class SolahActivity extends AppCompatActivity {
	private final PaperSettings paperSettings = new PaperSettings();
	private final HashMap<Class<?>, SolahFragment> papers = new HashMap<>();
	private final ArrayList<SolahFragment> history = new ArrayList<>();
	private final ArrayList<SolahFragmentListener> storyListeners = new ArrayList<>();
	private final HashMap<String, List<SolahFragment>> receivers = new HashMap<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Papers re-created by the fragment manager are built with their (SolahActivity) constructor.
		getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
			@Override
			public Fragment instantiate(ClassLoader classLoader, String className) {
				Class<? extends Fragment> c = loadFragmentClass(classLoader, className);
				if (!SolahFragment.class.isAssignableFrom(c))
					return super.instantiate(classLoader, className);
				return paperOf(c);
			}
		});
		onAddPaperSettings(paperSettings);
		super.onCreate(savedInstanceState);
	}

	protected abstract void onAddPaperSettings(PaperSettings settings);

	public SolahActivity getSolahActivity() {
		return this;
	}

	public Context getContext() {
		return this;
	}

	public PaperSetting getPaperSetting(Class<?> paper) {
		return paperSettings.get(paper);
	}

	public void addPaper(SolahFragment paper) {
		papers.put(paper.getClass(), paper);
	}

	public SolahFragment getPaper(Class<?> paper) {
		return papers.get(paper);
	}

	private SolahFragment paperOf(Class<?> paper) {
		if (papers.containsKey(paper))
			return papers.get(paper);
		try {
			return (SolahFragment) paper.getConstructor(SolahActivity.class).newInstance(this);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Opens the paper an intent asks for: an existing one of the listed classes, else its group's latest, else its own. */
	public void open(SolahIntent intent, Class<?>[] existConds, boolean selectGroup) {
		Class<?> c = intent.getPaperClass();
		SolahFragment paper = (SolahFragment) getEqualsLastPaperCompat(existConds);
		for (int i = history.size() - 1; paper == null && selectGroup && i >= 0; i--)
			if (history.get(i).getCurrentGroupId() == paperSettings.get(c).groupId)
				paper = history.get(i);
		if (paper == null)
			paper = paperOf(c);
		if (paper.getClass() == c)
			paper.onNewIntent(intent);
		showPaper(paper);
	}

	/** Shows a paper in its container (a child paper inside its parent), keeps it in history and tells the listeners. */
	public void showPaper(SolahFragment paper) {
		PaperSetting setting = paper.getPaperSetting();
		SolahFragment parent = null;
		PaperCompat oldChild = null;
		if (setting.parentPaper == null) {
			attach(paper, getSupportFragmentManager(), setting.containerId);
		} else {
			parent = paperOf(setting.parentPaper);
			attach(parent, getSupportFragmentManager(), parent.getPaperSetting().containerId);
			oldChild = (PaperCompat) attach(paper, parent.getChildFragmentManager(), setting.containerId);
		}
		if (setting.use) {
			history.remove(paper);
			history.add(paper);
		}
		// a parent shown before the activity has started gets its view later: tell it then
		SolahFragment p = parent;
		if (p != null && p.getView() == null)
			new Handler(Looper.getMainLooper()).post(() -> p.onActiveChildHistory(paper));
		else if (p != null)
			p.onActiveChildHistory(paper);
		for (SolahFragmentListener listener : new ArrayList<>(storyListeners)) {
			if (parent != null)
				listener.onActiveChildStoryListener(paper, oldChild);
			listener.onActiveStoryListener(paper);
		}
	}

	/** Shows the paper in the container and hides the others there; returns the one that was shown. */
	private Fragment attach(SolahFragment paper, FragmentManager fm, int containerId) {
		Fragment old = null;
		FragmentTransaction ft = fm.beginTransaction();
		for (Fragment f : fm.getFragments()) {
			if (f == paper || f.getId() != containerId)
				continue;
			if (!f.isHidden())
				old = f;
			// a copy the fragment manager restored goes: this paper is the instance of its class
			if (f.getClass() == paper.getClass())
				ft.remove(f);
			else
				ft.hide(f);
		}
		commit(paper.isAdded() ? ft.show(paper) : ft.add(containerId, paper, paper.getTagName()), fm);
		return old;
	}

	public static void commit(FragmentTransaction ft, FragmentManager fm) {
		if (fm.isStateSaved())
			ft.commitNowAllowingStateLoss();
		else
			ft.commitNow();
	}

	public PaperCompat getLastPaperCompat() {
		return history.isEmpty() ? null : history.get(history.size() - 1);
	}

	public boolean isLastPaperCompat(Class<?> paper) {
		PaperCompat last = getLastPaperCompat();
		return last != null && last.getClass() == paper;
	}

	/** The most recent paper in history of one of these classes. */
	public PaperCompat getEqualsLastPaperCompat(Class<?>[] papers) {
		List<Class<?>> classes = Arrays.asList(papers);
		for (int i = history.size() - 1; i >= 0; i--)
			if (classes.contains(history.get(i).getClass()))
				return history.get(i);
		return null;
	}

	public void addStoryListener(SolahFragmentListener listener) {
		storyListeners.add(listener);
	}

	public void addBroadcastReceiver(String action, SolahFragment receiver) {
		receivers.computeIfAbsent(action, k -> new ArrayList<>()).add(receiver);
	}

	/** Delivers on the main thread to the receivers of the action, then to the activity. */
	public void sendBroadcast2(BroadcastIntent intent) {
		runOnUiThread(() -> {
			List<SolahFragment> list = receivers.get(intent.getAction());
			if (list != null)
				for (SolahFragment receiver : new ArrayList<>(list))
					receiver.onBroadcast(intent);
			onBroadcast(intent);
		});
	}

	public void onBroadcast(BroadcastIntent intent) {
	}

	@Override
	public void onBackPressed() {
		SolahFragment last = (SolahFragment) getLastPaperCompat();
		if (last != null && !last.onBackPressed())
			return;
		if (history.size() < 2) {
			onEndedBackPressed();
			return;
		}
		history.remove(history.size() - 1);
		showPaper(history.get(history.size() - 1));
	}

	public void onEndedBackPressed() {
		finish();
	}
}
