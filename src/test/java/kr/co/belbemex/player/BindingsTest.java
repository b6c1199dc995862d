/*
 * Checks the generated view-binding classes under Robolectric against a real AppCompatActivity.
 * One test scans the binding package on disk, inflates each binding reflectively and requires
 * every public field to be set. The other goes through DataBindingUtil for the intro layout.
 */
package kr.co.belbemex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.co.belbemex.player.databinding.ActivityIntroBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
	private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

	@Test
	public void everyBindingInflatesItsLayoutAndBindsEveryView() throws Exception {
		String pkg = ActivityIntroBinding.class.getPackage().getName();
		// Finds the compiled binding classes through the directory that holds
		// ActivityIntroBinding's class file, so the scan only works when classes load from a
		// directory and not from a jar.
		File dir = new File(ActivityIntroBinding.class.getResource("ActivityIntroBinding.class").toURI()).getParentFile();
		int n = 0;
		for (String file : dir.list()) {
			Class<?> c = Class.forName(pkg + "." + file.replace(".class", ""));
			// Skips inner classes, classes that are not ViewBinding, and ActivityIntroBinding with
			// its subclasses; the second test covers the intro binding.
			if (file.contains("$") || !ViewBinding.class.isAssignableFrom(c) || ActivityIntroBinding.class.isAssignableFrom(c))
				continue;
			// Calls the static inflate(LayoutInflater, ViewGroup, boolean) factory with no parent
			// and attach set to false.
			Object binding = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
					.invoke(null, LayoutInflater.from(activity), null, false);
			for (Field f : c.getFields())
				assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(binding));
			n++;
		}
		// Pins the number of scanned bindings at 17, so adding or removing a layout that uses view
		// binding means changing this count.
		assertEquals(17, n);
	}

	@Test
	public void introBindingThroughDataBindingUtil() {
		ActivityIntroBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_intro);
		assertNotNull(binding.splashViewClasse);
		assertNotNull(binding.wvAutoLogin);
		// getBinding on the root must return the same object, which shows that setContentView tied
		// this binding to its view.
		assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
	}
}
