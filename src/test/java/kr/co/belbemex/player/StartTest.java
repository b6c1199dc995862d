/*
 * Robolectric tests for the start-up flow. They cover the splash routing by guide flag, granted
 * permissions and build tags; the guide's slides and bar buttons; the intro's delay, its
 * explain-then-ask permission request and its device key. Before each test the choreographer is
 * paused and Firebase is set up, and Firebase is cleared after. next() and wait() drive the main
 * looper so started activities and delayed tasks can be checked step by step.
 */
package kr.co.belbemex.player;

import static android.Manifest.permission.MODIFY_AUDIO_SETTINGS;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.github.appintro.AppIntroCustomLayoutFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.gun0912.tedpermission.TedPermissionActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import kr.co.belbemex.player.guide.Guide2Activity;
import kr.co.belbemex.player.guide.slide.PermissionSlide;
import kr.co.belbemex.player.guide.slide.PushAgreeSlide;
import kr.co.belbemex.player.intro.EBSSplashView;
import kr.co.belbemex.player.util.PushUtil;
import kr.ixtevio.lib.util.EbsKeyUtil;
import kr.ixtevio.lib.util.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * The order matters: the guide's request is compared against this array as is.
	 */
	private static final String[] PERMS = {WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, MODIFY_AUDIO_SETTINGS};
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		ShadowChoreographer.setPaused(true);
		Robolectric.setupContentProvider(FirebaseInitProvider.class, "kr.co.belbemex.player.firebaseinitprovider");
	}

	@After
	public void tearDown() {
		FirebaseApp.clearInstancesForTest();
	}

	/**
	 * Idles the looper and then skips intents without a component. Returns the class name of the
	 * next started activity, or null if there is none.
	 */
	private String next() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(app).getNextStartedActivity();
		while (next != null && next.getComponent() == null)
			next = shadowOf(app).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	/**
	 * Steps 100 ms at a time, so delayed tasks run at their own times; ms rounds up to a multiple
	 * of 100 (900 gives 9 steps).
	 */
	private void wait(int ms) {
		for (int t = 0; t < ms; t += 100)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private void guideSeen() {
		// Writes the same flag the guide's done button sets, as
		// guideAsksPermissionsTurnsPushOnAndOpensIntro checks.
		PreferenceUtil.getInstance(app).putBoolean("is-guide", true);
	}

	private String launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
		Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
		// Returns, for example, "false <guide class>" or "true null" when the splash finishes and
		// starts nothing.
		return splash.isFinishing() + " " + next();
	}

	@Test
	public void launcherRoutesToGuideUntilSeenAndPermitted() {
		String guide = "false " + Guide2Activity.class.getName();
		// The splash routes to the guide until both the flag and all three permissions are
		// present; denying one sends it back to the guide.
		assertEquals(guide, launch());
		shadowOf(app).grantPermissions(PERMS);
		assertEquals(guide, launch());
		guideSeen();
		assertEquals("false " + IntroActivity.class.getName(), launch());
		shadowOf(app).denyPermissions(RECORD_AUDIO);
		assertEquals(guide, launch());
	}

	@Test
	public void guideOnMarshmallowWithoutGrantsShowsThePermissionSlide() {
		int sdk = Build.VERSION.SDK_INT;
		// Fakes API 23 so the permission slide is included; the finally block puts the static
		// value back for later tests.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
		try {
			Guide2Activity guide = guide();
			bar(guide, 1).performClick();
			assertTrue(slide(guide) instanceof PermissionSlide);
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	@Test
	public void launcherRefusesARootedDevice() {
		String tags = Build.TAGS;
		// "test-keys" makes the splash finish, start nothing and show the root toast.
		ReflectionHelpers.setStaticField(Build.class, "TAGS", "test-keys");
		try {
			assertEquals("true null", launch());
			assertEquals(app.getString(R.string.message_root_detect), ShadowToast.getTextOfLatestToast());
		} finally {
			ReflectionHelpers.setStaticField(Build.class, "TAGS", tags);
		}
	}

	private Guide2Activity guide() {
		return Robolectric.buildActivity(Guide2Activity.class).setup().get();
	}

	/** 0 skip, 1 next, 2 done */
	private View bar(Activity guide, int button) {
		// Depends on the guide layout: the content's first child holds the button bar as its
		// second child.
		ViewGroup root = (ViewGroup) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
		return ((ViewGroup) root.getChildAt(1)).getChildAt(button);
	}

	private Object slide(FragmentActivity guide) {
		// The first fragment is the slide being shown.
		return guide.getSupportFragmentManager().getFragments().get(0);
	}

	@Test
	public void guideAsksPermissionsTurnsPushOnAndOpensIntro() {
		Guide2Activity guide = guide();
		assertTrue(slide(guide) instanceof AppIntroCustomLayoutFragment);
		// Next leads to the permission slide, whose button asks for all three permissions. A
		// second next makes a new request and moves on to the push slide.
		bar(guide, 1).performClick();
		assertTrue(slide(guide) instanceof PermissionSlide);
		guide.findViewById(R.id.btn_permission).performClick();
		PermissionsRequest asked = shadowOf(guide).getLastRequestedPermission();
		assertArrayEquals(PERMS, asked.requestedPermissions);
		bar(guide, 1).performClick();
		assertNotSame(asked, shadowOf(guide).getLastRequestedPermission());
		assertTrue(slide(guide) instanceof PushAgreeSlide);
		((CheckBox) guide.findViewById(R.id.cb_agree)).setChecked(true);
		assertTrue(PushUtil.isPushEnabled(app));
		// Done stores the guide flag, opens IntroActivity and finishes the guide.
		bar(guide, 2).performClick();
		assertTrue(PreferenceUtil.getInstance(app).getBoolean("is-guide", false));
		assertEquals(IntroActivity.class.getName(), next());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void guideLeavesOutSlidesNotNeededAndSkipFinishes() {
		// With permissions granted and push on, those slides are left out, so done shows on the
		// first page. Skip finishes without storing the flag or starting anything.
		shadowOf(app).grantPermissions(PERMS);
		PushUtil.setPushEnabled(app, true);
		Guide2Activity guide = guide();
		assertEquals(View.VISIBLE, bar(guide, 2).getVisibility());
		bar(guide, 0).performClick();
		assertTrue(guide.isFinishing());
		assertNull(next());
		assertFalse(PreferenceUtil.getInstance(app).getBoolean("is-guide", false));
	}

	private IntroActivity intro(String url) {
		Intent intent = new Intent(app, IntroActivity.class);
		if (url != null)
			intent.putExtra("url", url);
		// Runs create, start and resume only, not the full setup().
		return Robolectric.buildActivity(IntroActivity.class, intent).create().start().resume().get();
	}

	@Test
	public void introOpensMainWithItsUrlOnceAfterLogoAndLoad() {
		shadowOf(app).grantPermissions(PERMS);
		guideSeen();
		IntroActivity intro = intro("http://127.0.0.1/page");
		// Nothing is started at 900 ms; by 1400 ms MainActivity has started with the url as
		// web_view_url.
		wait(900);
		assertNull(next());
		wait(500);
		Intent main = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals("http://127.0.0.1/page", main.getStringExtra("web_view_url"));
		assertTrue(intro.isFinishing());
		((EBSSplashView) intro.findViewById(R.id.splash_view_classe)).setLoadComplete();
		assertNull(next());
	}

	private TedPermissionActivity explainAndAsk() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// OK on the explain dialog starts TedPermissionActivity, and the test builds that activity
		// from the started intent.
		dialog.findViewById(R.id.btn_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent ask = shadowOf(app).getNextStartedActivity();
		TedPermissionActivity asker = Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get();
		// Only these two permissions reach the system request.
		assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, MODIFY_AUDIO_SETTINGS},
				shadowOf(asker).getLastRequestedPermission().requestedPermissions);
		return asker;
	}

	@Test
	public void introAsksMissingPermissionsAndDenialFinishes() {
		IntroActivity intro = intro(null);
		// Request code 1. With the first result denied, the intro finishes and starts nothing.
		explainAndAsk().onRequestPermissionsResult(1, null, new int[]{PERMISSION_DENIED, PERMISSION_GRANTED});
		assertTrue(intro.isFinishing());
		assertNull(next());
	}

	@Test
	public void introStartsOnGrantSendsAnUnguidedUserToTheGuideAndKeepsTheFirstKey() {
		IntroActivity intro = intro(null);
		// The device key already exists once the intro is created.
		String key = EbsKeyUtil.getInstance(app).readKey();
		assertNotNull(key);
		// For 2 s nothing starts while the dialog waits for an answer.
		wait(2000);
		assertNull(next());
		TedPermissionActivity asker = explainAndAsk();
		shadowOf(app).grantPermissions(PERMS);
		asker.onRequestPermissionsResult(1, null, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// After the grant the dialog closes, and within 1300 ms a user without the guide flag is
		// sent to the guide.
		wait(1300);
		assertEquals(Guide2Activity.class.getName(), next());
		assertTrue(intro.isFinishing());
		intro(null);
		// A second intro keeps the key the first one made.
		assertEquals(key, EbsKeyUtil.getInstance(app).readKey());
	}
}
