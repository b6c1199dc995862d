/*
 * Walks the app in Robolectric with native graphics on a 360x640dp xhdpi screen, starting from the
 * launcher intent to SplashActivity. Each screen is created and given two seconds of simulated
 * time, then its visible texts are printed and its window is saved as a PNG. The loop then follows
 * the next started intent that names a component, until there is none or five screens have been
 * shown.
 */
package kr.co.belbemex.player;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app from the launcher; prints each screen and writes it to target/screens. Run with -Dtest=StartApp [-Dgrant=true]. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Boolean.getBoolean reads the JVM system property, so -Dgrant=true grants the three
		// permissions before launch.
		if (Boolean.getBoolean("grant"))
			shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
		Robolectric.setupContentProvider(FirebaseInitProvider.class, "kr.co.belbemex.player.firebaseinitprovider");
		File dir = new File("target/screens");
		dir.mkdirs();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
		// The cap of five stops apps whose activities keep starting one another.
		for (int n = 1; intent != null && n <= 5; n++) {
			Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			// Two seconds of main-looper time lets delayed posts, such as splash timers, run
			// before the capture.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			View decor = activity.getWindow().getDecorView();
			StringBuilder texts = new StringBuilder();
			texts(decor, texts);
			System.out.println("screen " + n + ": " + activity.getClass().getName() + texts);
			// The bitmap takes the decor's laid-out size, which comes from the configured
			// qualifiers.
			Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			// Names files by step and class, for example 1-SplashActivity.png.
			try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"))) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			// Skips started intents without a component, because no activity class can be built
			// from them.
			do
				intent = shadowOf(app).getNextStartedActivity();
			while (intent != null && intent.getComponent() == null);
		}
	}

	/**
	 * Walks depth-first and adds each shown TextView with text (buttons included) on its own
	 * indented line, in view-tree order.
	 */
	private void texts(View view, StringBuilder texts) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0)
			texts.append("\n  ").append(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), texts);
	}
}
