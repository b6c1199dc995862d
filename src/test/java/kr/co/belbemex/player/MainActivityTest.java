/*
 * Exercises MainActivity under Robolectric: the home and my-page web papers, the bottom bar, the
 * full-screen web overlay a page can open through the JavaScript bridge, the reactions to network
 * loss, back handling and the return from a Facebook login. No page is fetched. The shadow WebView
 * records the last loaded URL, history entries and evaluated JavaScript. The bridge object is
 * taken from the shadow by its registered name, so a test can call its methods as a page would.
 * Most steps end with idle() so that posted main-thread work runs before the assertions.
 */
package kr.co.belbemex.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dframework.android.solah.sys.broadcast.BroadcastIntent;

import java.lang.reflect.Proxy;
import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import kr.co.belbemex.player.fragments.CourseFragment;
import kr.co.belbemex.player.fragments.HomeFragment;
import kr.co.belbemex.player.fragments.MypageFragment;
import kr.co.belbemex.player.fragments.widget.CustomWebLayout;
import kr.co.belbemex.player.zoneplayer.settings.ActivityResultCode;
import kr.ixtevio.lib.widgets.SnackbarUtil;
import kr.ixtevio.lib.zoneplayer.gui.scene.webview.BaseJavascriptInterface;
import kr.ixtevio.lib.zoneplayer.gui.scene.webview.UserWebFragment;
import kr.ixtevio.lib.zoneplayer.gui.widgets.CustomDialog;
import kr.ixtevio.lib.zoneplayer.service.activity.FBLoginResultActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * A loopback address that the shadow WebView records without loading it.
	 */
	private static final String PAGE = "http://127.0.0.1/page";
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Tests change the shadow behind this manager to simulate Wi-Fi, mobile data or no network.
	 */
	private final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	private void start(Intent intent) {
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		activity = controller.get();
		idle();
	}

	private void start() {
		start(new Intent(app, MainActivity.class));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private WebView web(Class<?> paper) {
		// Assumes the paper is a UserWebFragment; a paper of any other kind fails with
		// ClassCastException.
		return ((UserWebFragment) activity.getPaper(paper)).getWebView();
	}

	private static String url(WebView web) {
		return shadowOf(web).getLastLoadedUrl();
	}

	private BaseJavascriptInterface bridge(WebView web) {
		// Looks up the object registered with addJavascriptInterface under the app's configured
		// interface name.
		return (BaseJavascriptInterface) shadowOf(web).getJavascriptInterface(app.getString(R.string.app_javascript_interface_name));
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	private int icon(int id) {
		// Compares drawables by the resource id they were created from, since drawables have no
		// useful equals.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private CustomWebLayout overlay() {
		// Finds the overlay by the view tag it is added with; null means no overlay is open.
		return (CustomWebLayout) activity.viewMain.findViewWithTag(Integer.valueOf(10001));
	}

	private int statusFlags() {
		// Reads the system UI visibility flags to tell whether the status bar is hidden.
		return activity.getWindow().getDecorView().getSystemUiVisibility();
	}

	private void scroll(WebView web, int y) {
		// Scrolls vertically only; idle lets any posted reaction run.
		web.scrollTo(0, y);
		idle();
	}

	@Test
	public void homeLoadsItsPageAndHandsAChosenFileToIt() throws Exception {
		start();
		assertTrue(activity.isLastPaperCompat(HomeFragment.class));
		WebView web = web(HomeFragment.class);
		assertEquals(app.getString(R.string.url_home), url(web));
		Uri[][] chosen = new Uri[1][];
		// Acts as a page asking for a file. The callback records the Uris that the activity hands
		// back.
		shadowOf(web).getWebChromeClient().onShowFileChooser(web, v -> chosen[0] = v, new WebChromeClient.FileChooserParams() {
			public int getMode() { return MODE_OPEN; }
			public String[] getAcceptTypes() { return new String[0]; }
			public boolean isCaptureEnabled() { return false; }
			public CharSequence getTitle() { return null; }
			public String getFilenameHint() { return null; }
			public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
		});
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		// The chooser must be started for a result with the home file request code.
		assertEquals(ActivityResultCode.HOME_INPUT_FILE_REQUEST_CODE, request.requestCode);
		Uri file = Uri.parse("content://files/1");
		// the engine's parsing of the chooser result, which Robolectric does not provide
		Class<?> factory = Class.forName("android.webkit.WebViewFactory");
		Class<?> provider = Class.forName("android.webkit.WebViewFactoryProvider");
		// Every Statics call returns the data Uri of its second argument, the result intent, as a
		// one-element array.
		Object statics = Proxy.newProxyInstance(provider.getClassLoader(), new Class<?>[]{Class.forName(provider.getName() + "$Statics")},
				(p, m, a) -> new Uri[]{((Intent) a[1]).getData()});
		// Installs a fake provider whose every method returns the Statics proxy.
		ReflectionHelpers.setStaticField(factory, "sProviderInstance",
				Proxy.newProxyInstance(provider.getClassLoader(), new Class<?>[]{provider}, (p, m, a) -> statics));
		try {
			shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(file));
		} finally {
			// Clearing the static in finally keeps the fake provider out of later tests.
			ReflectionHelpers.setStaticField(factory, "sProviderInstance", null);
		}
		// The activity must pass exactly the chosen Uri back to the page's callback.
		assertArrayEquals(new Uri[]{file}, chosen[0]);
	}

	@Test
	public void aPushOrIntroUrlOpensHomeThere() {
		// Both extra keys must open home at the given address instead of the default home URL.
		for (String key : new String[]{"web_url", "web_view_url"}) {
			start(new Intent(app, MainActivity.class).putExtra(key, PAGE + key));
			assertEquals(PAGE + key, url(web(HomeFragment.class)));
		}
	}

	@Test
	public void myPageLoadsAndReloadsAfterALoginElsewhere() {
		start();
		click(R.id.iv_my);
		assertTrue(activity.isLastPaperCompat(MypageFragment.class));
		WebView my = web(MypageFragment.class);
		assertEquals(app.getString(R.string.url_my), url(my));
		// Moves my page off its default address so that a later reload can be seen.
		my.loadUrl(PAGE);
		click(R.id.iv_home);
		// A logout reported through the home page's bridge makes my page load its default URL
		// again.
		bridge(web(HomeFragment.class)).LogoutComplete();
		idle();
		assertEquals(app.getString(R.string.url_my), url(my));
	}

	@Test
	public void myPageWaitsForResumeAndIgnoresItsOwnLogin() {
		start();
		click(R.id.iv_my);
		WebView my = web(MypageFragment.class);
		my.loadUrl(PAGE);
		// A login reported by my page itself does not reload it.
		bridge(my).HiddenLoginComplete();
		// A login reported from home while paused does not reload my page until the activity
		// resumes.
		controller.pause();
		bridge(web(HomeFragment.class)).HiddenLoginComplete();
		idle();
		assertEquals(PAGE, url(my));
		controller.resume();
		idle();
		assertEquals(app.getString(R.string.url_my), url(my));
	}

	@Test
	public void bottomBarOpensPapersAndHighlightsThem() {
		start();
		click(R.id.iv_box);
		assertTrue(activity.isLastPaperCompat(CourseFragment.class));
		// Only the current paper's icon uses its on drawable; the others return to their default
		// drawables.
		assertEquals(R.drawable.ic_navi_down_on_16dp, icon(R.id.iv_box_image));
		assertEquals(R.drawable.ic_navi_main_default_16dp, icon(R.id.iv_home_image));
		click(R.id.iv_my);
		assertTrue(activity.isLastPaperCompat(MypageFragment.class));
		assertEquals(R.drawable.ic_navi_my_on_16dp, icon(R.id.iv_my_image));
		assertEquals(R.drawable.ic_navi_down_default_16dp, icon(R.id.iv_box_image));
		click(R.id.iv_home);
		assertTrue(activity.isLastPaperCompat(HomeFragment.class));
		assertEquals(R.drawable.ic_navi_main_on_16dp, icon(R.id.iv_home_image));
		assertEquals(R.drawable.ic_navi_my_default_16dp, icon(R.id.iv_my_image));
		// The broadcast's boolean hides or shows the bottom bar fragment.
		activity.sendBroadcast2(new BroadcastIntent("ACTION_SET_BOTTOM_MENU_VISIBLE", null).setBoolean(false));
		idle();
		assertTrue(activity.bottomFragment.isHidden());
		activity.sendBroadcast2(new BroadcastIntent("ACTION_SET_BOTTOM_MENU_VISIBLE", null).setBoolean(true));
		idle();
		assertFalse(activity.bottomFragment.isHidden());
	}

	@Test
	public void backAndNextFollowThePageHistory() {
		start();
		WebView web = web(HomeFragment.class);
		ShadowWebView page = shadowOf(web);
		// Two history entries with the second one current mean back is possible and forward is
		// not.
		page.pushEntryToHistory(PAGE);
		page.pushEntryToHistory(PAGE + "2");
		// The WebViewClient's history callback is what refreshes the back and next buttons.
		page.getWebViewClient().doUpdateVisitedHistory(web, PAGE + "2", false);
		idle();
		assertTrue(activity.findViewById(R.id.iv_back).isClickable());
		assertFalse(activity.findViewById(R.id.iv_next).isClickable());
		assertEquals(R.drawable.ic_navi_next_off_16dp, icon(R.id.iv_next_image));
		click(R.id.iv_back);
		// The back button calls goBack on the page once.
		assertEquals(1, page.getGoBackInvocations());
		// Reporting the first page as current flips the state: back is off and next is on.
		page.getWebViewClient().doUpdateVisitedHistory(web, PAGE, false);
		idle();
		assertFalse(activity.findViewById(R.id.iv_back).isClickable());
		assertEquals(R.drawable.ic_navi_pre_off_16dp, icon(R.id.iv_back_image));
		assertEquals(R.drawable.ic_navi_next_default_16dp, icon(R.id.iv_next_image));
		click(R.id.iv_next);
		assertEquals(1, page.getGoForwardInvocations());
		// Leaving a web paper disables both arrows.
		click(R.id.iv_box);
		assertFalse(activity.findViewById(R.id.iv_back).isClickable());
		assertFalse(activity.findViewById(R.id.iv_next).isClickable());
	}

	@Test
	public void scrollOf100HidesOrShowsTheBarAtMostEvery400ms() throws InterruptedException {
		start();
		WebView web = web(HomeFragment.class);
		// Scrolling from 0 to 600 hides the bar. Moving back to 300, within 400 ms of that change,
		// leaves it hidden.
		scroll(web, 600);
		assertTrue(activity.bottomFragment.isHidden());
		scroll(web, 300);
		assertTrue(activity.bottomFragment.isHidden());
		Thread.sleep(450);
		// After the pause, 300 to 220 moves up only 80 and is ignored; 220 to 100 moves up 120 and
		// shows the bar.
		scroll(web, 220);
		assertTrue(activity.bottomFragment.isHidden());
		scroll(web, 100);
		assertFalse(activity.bottomFragment.isHidden());
	}

	@Test
	public void pageOpensAMobileOverlayWhoseBackGoesBackThenCloses() {
		start();
		// A URL with DEVICE_TYPE=MOB opens the overlay in its mobile form: a ConstraintLayout
		// child, sensor landscape orientation and full-screen flags.
		bridge(web(HomeFragment.class)).ZoneAppShowWebView(PAGE + "?DEVICE_TYPE=MOB");
		idle();
		WebView web = overlay().getWebView();
		assertEquals(PAGE + "?DEVICE_TYPE=MOB", url(web));
		assertTrue(overlay().getChildAt(0) instanceof ConstraintLayout);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue((statusFlags() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
		shadowOf(web).pushEntryToHistory(PAGE);
		shadowOf(web).pushEntryToHistory(PAGE + "2");
		// The first back steps back in the overlay's own history. The second back closes the
		// overlay and leaves home on top.
		activity.onBackPressed();
		idle();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertNotNull(overlay());
		activity.onBackPressed();
		idle();
		assertNull(overlay());
		assertTrue(activity.isLastPaperCompat(HomeFragment.class));
	}

	@Test
	public void closeButtonRestoresStatusBarAndOrientation() {
		start();
		// Without the mobile marker the overlay leaves the orientation unspecified.
		bridge(web(HomeFragment.class)).ZoneAppShowWebView(PAGE);
		idle();
		assertFalse(overlay().getChildAt(0) instanceof ConstraintLayout);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
		// ZoneAppRotateScreen("1") asks for sensor landscape; "2" asks for sensor portrait, as the
		// next test shows.
		bridge(overlay().getWebView()).ZoneAppRotateScreen("1");
		idle();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		// The close button removes the overlay and restores both the orientation and the status
		// bar.
		overlay().findViewById(R.id.iv_close).performClick();
		idle();
		assertNull(overlay());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
		assertEquals(0, statusFlags() & View.SYSTEM_UI_FLAG_FULLSCREEN);
	}

	@Test
	public void bridgeRotatesAndAnswersTheNetworkState() {
		start();
		WebView web = web(HomeFragment.class);
		bridge(web).ZoneAppRotateScreen("2");
		idle();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
		bridge(web).RequestNetworkState("onNet");
		// The answer is sent by evaluating callback('type'). With the default shadow network it is
		// mobile, then wifi, then none once no network is active.
		assertEquals("onNet('mobile')", shadowOf(web).getLastEvaluatedJavascript());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		bridge(web).RequestNetworkState("onNet");
		assertEquals("onNet('wifi')", shadowOf(web).getLastEvaluatedJavascript());
		shadowOf(cm).setActiveNetworkInfo(null);
		bridge(web).RequestNetworkState("onNet");
		assertEquals("onNet('none')", shadowOf(web).getLastEvaluatedJavascript());
	}

	/**
	 * Polls every 100 ms until the fragment tagged download-dialog appears or the time runs out;
	 * returns null on timeout.
	 */
	private CustomDialog dialogWithin(long millis) throws InterruptedException {
		long t0 = System.currentTimeMillis();
		CustomDialog dialog = null;
		while (dialog == null && System.currentTimeMillis() - t0 < millis) {
			Thread.sleep(100);
			idle();
			dialog = (CustomDialog) activity.getSupportFragmentManager().findFragmentByTag("download-dialog");
		}
		return dialog;
	}

	// A brief outage on home asks nothing and leaves the watcher ready for the next loss
	@Test
	public void networkLostOnHomeAsksThenOpensTheCourseList() throws InterruptedException {
		start();
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		shadowOf(cm).setActiveNetworkInfo(online);
		// The network came back before the wait ended, so no dialog appears within 5 seconds.
		assertNull(dialogWithin(5000));
		shadowOf(cm).setActiveNetworkInfo(null);
		long t0 = System.currentTimeMillis();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		CustomDialog dialog = dialogWithin(8000);
		// The dialog appears no sooner than 4 seconds after the loss.
		assertTrue(System.currentTimeMillis() - t0 >= 4000);
		assertNotNull(dialog);
		AlertDialog alert = (AlertDialog) dialog.getDialog();
		assertEquals(app.getString(R.string.message_no_network), shadowOf(alert).getMessage());
		// Confirming the dialog opens the course list.
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isLastPaperCompat(CourseFragment.class));
	}

	@Test
	public void networkLostThenLeavingDuringTheWaitDoesNotCrash() throws InterruptedException {
		Throwable[] crash = {null};
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// Captures exceptions thrown on any thread during the delayed check so the test can assert
		// that none happened.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
		try {
			start();
			shadowOf(cm).setActiveNetworkInfo(null);
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			idle();
			// Stopping the activity during the wait must neither show the dialog nor crash.
			controller.pause().stop();
			assertNull(dialogWithin(5000));
		} finally {
			// Restored in finally so other tests keep the original handler.
			Thread.setDefaultUncaughtExceptionHandler(handler);
		}
		assertNull(crash[0]);
	}

	@Test
	public void resumingOfflineOnHomeOpensTheCourseList() {
		start();
		controller.pause();
		// A network lost while paused is noticed on resume, which shows a toast and opens the
		// course list.
		shadowOf(cm).setActiveNetworkInfo(null);
		controller.resume();
		idle();
		assertEquals(app.getString(R.string.message_no_network), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isLastPaperCompat(CourseFragment.class));
	}

	@Test
	public void backPopsThenOffersToExitThenDismisses() {
		start();
		click(R.id.iv_my);
		activity.onBackPressed();
		idle();
		assertTrue(activity.isLastPaperCompat(HomeFragment.class));
		// The first back from my page pops to home without a snackbar.
		assertFalse(SnackbarUtil.isSnack());
		activity.onBackPressed();
		idle();
		// Back on home shows an exit confirmation snackbar instead of finishing.
		assertTrue(SnackbarUtil.isSnack());
		TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
		assertEquals(app.getString(R.string.message_finish_confirm), text.getText().toString());
		// A third back dismisses the snackbar, and the activity stays open.
		activity.onBackPressed();
		idle();
		assertFalse(SnackbarUtil.isSnack());
		assertFalse(activity.isFinishing());
	}

	private void fbReturn(String link) {
		// The login result activity forwards to MainActivity, and that forwarded intent starts the
		// activity under test.
		Activity fb = Robolectric.buildActivity(FBLoginResultActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
		start(shadowOf(fb).getNextStartedActivity());
	}

	@Test
	public void facebookLoginReturnOpensHomeAtTheDecodedUrl() throws Exception {
		String page = PAGE + "?next=a b&c=1";
		String link = app.getString(R.string.app_scheme) + "://" + app.getString(R.string.host_fb_login_result);
		// The url parameter is encoded twice, by URLEncoder and then Uri.encode. Home must end up
		// at the fully decoded address, spaces included.
		fbReturn(link + "?url=" + Uri.encode(URLEncoder.encode(page, "UTF-8")));
		assertEquals(page, url(web(HomeFragment.class)));
		// With no url parameter, no home paper opens and a toast is shown.
		fbReturn(link);
		assertNull(activity.getPaper(HomeFragment.class));
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}
}
