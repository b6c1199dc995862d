// Stand-in for the slide intro library com.github.appintro, which no registry serves: an activity showing slides one at a time with skip / next / done.
package com.github.appintro;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Slides change here only through the NEXT button, with no swiping and no way back; the library's
 * AppIntro pages its slides in a ViewPager that the user can swipe.
 */
public abstract class AppIntro extends AppCompatActivity {
	private final ArrayList<Fragment> slides = new ArrayList<>();
	private final int containerId = View.generateViewId();
	private int current;
	private boolean skipEnabled = true;
	private String[] askPermissions;
	private int askSlide;
	private boolean askRequired;
	private Button skip, next, done;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// slides are added again by the subclass, so the fragment manager restores none
		super.onCreate(null);
		FrameLayout container = new FrameLayout(this);
		container.setId(containerId);
		LinearLayout bar = new LinearLayout(this);
		skip = button(bar, "SKIP", v -> onSkipPressed(slides.get(current)));
		next = button(bar, "NEXT", v -> onNext());
		done = button(bar, "DONE", v -> onDonePressed(slides.get(current)));
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(bar);
		setContentView(root);
	}

	private Button button(LinearLayout bar, String text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setId(View.generateViewId());
		button.setText(text);
		button.setOnClickListener(listener);
		bar.addView(button);
		return button;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		showSlide(0);
	}

	public void addSlide(Fragment slide) {
		slides.add(slide);
	}

	public void setSkipButtonEnabled(boolean enabled) {
		skipEnabled = enabled;
	}

	/** Asks for the permissions when the user moves past slide slideNumber (1-based). */
	public void askForPermissions(String[] permissions, int slideNumber, boolean required) {
		askPermissions = permissions;
		askSlide = slideNumber;
		askRequired = required;
	}

	private void onNext() {
		if (current + 1 == askSlide && !granted()) {
			ActivityCompat.requestPermissions(this, askPermissions, 1);
			if (askRequired)
				return;
		}
		showSlide(current + 1);
	}

	private boolean granted() {
		for (String permission : askPermissions)
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
				return false;
		return true;
	}

	private void showSlide(int index) {
		current = index;
		getSupportFragmentManager().beginTransaction().replace(containerId, slides.get(index)).commitNow();
		boolean last = index == slides.size() - 1;
		skip.setVisibility(skipEnabled && !last ? View.VISIBLE : View.GONE);
		next.setVisibility(last ? View.GONE : View.VISIBLE);
		done.setVisibility(last ? View.VISIBLE : View.GONE);
	}

	protected void onDonePressed(Fragment currentFragment) {
	}

	protected void onSkipPressed(Fragment currentFragment) {
	}
}
