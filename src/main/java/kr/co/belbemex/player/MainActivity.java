/*
 * Main screen host that builds the bottom navigation, registers which fragment goes into which
 * container and group, and sends each incoming intent to the right screen: a resumed download, a
 * page returned after Facebook login, a pushed URL, or the home page. It also lays a full-screen
 * web layout, found by tag 10001, over the main view, and drives system bars, orientation and
 * screen-on through broadcasts handled in onBroadcast. A network receiver and onResume fall back
 * to the downloaded-course list when the connection drops while a home or mypage screen is
 * showing. initView must run before any intent is handled, because the download path uses
 * bottomFragment and the web overlay uses viewMain.
 */
package kr.co.belbemex.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.broadcast.BroadcastIntent;
import dframework.android.solah.sys.paper.PaperCompat;
import dframework.android.solah.sys.paper.PaperSetting;
import dframework.android.solah.sys.paper.PaperSettings;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import kr.co.belbemex.player.fragments.BoxFragment;
import kr.co.belbemex.player.fragments.CourseFragment;
import kr.co.belbemex.player.fragments.DownloadManager6;
import kr.co.belbemex.player.fragments.HomeFragment;
import kr.co.belbemex.player.fragments.LectureFragment;
import kr.co.belbemex.player.fragments.MypageFragment;
import kr.co.belbemex.player.fragments.SettingsFragment;
import kr.co.belbemex.player.fragments.widget.CustomWebLayout;
import kr.co.belbemex.player.fragments.widget.MainBottomFragment;
import kr.co.belbemex.player.zoneplayer.settings.CustomSceneSettings;
import kr.ixtevio.lib.util.StringUtil;
import kr.ixtevio.lib.widgets.SnackbarUtil;
import kr.ixtevio.lib.zoneplayer.data.CourseInfoData;
import kr.ixtevio.lib.zoneplayer.gui.download.ContentsDatabase2;
import kr.ixtevio.lib.zoneplayer.gui.widgets.CustomDialog;
import kr.ixtevio.lib.zoneplayer.interfaces.BaseDialogListener;
import kr.ixtevio.lib.zoneplayer.service.activity.DownloadRequestActivity;
import kr.ixtevio.lib.zoneplayer.service.fragments.intent.WebFragmentIntent;
import kr.ixtevio.lib.zoneplayer.service.receiver.NetworkStateReceiver;
import kr.ixtevio.lib.zoneplayer.service.settings.GroupSettings;
import kr.ixtevio.lib.zoneplayer.service.settings.SceneSettings;
import kr.ixtevio.lib.zoneplayer.util.ConfigurationManager;
import kr.ixtevio.lib.zoneplayer.util.Lib;

public class MainActivity extends SolahActivity implements BaseDialogListener {
	/**
	 * Lets the anonymous and local classes below pass the activity itself as a context or
	 * listener.
	 */
	private final MainActivity THIS = this;
    ViewGroup viewMain;
    /**
     * Bound to the looper of the thread that initializes the class; showWebView and hideWebView
     * post their view changes through it, so those changes run later on that looper's queue, not
     * at call time.
     */
    static Handler handler = new Handler(Looper.myLooper());
    private Handler mHandler = new Handler();

	private ContentsDatabase2 mDB = null;

	private long backKeyPressedTime = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mDB = ContentsDatabase2.getInstance(getApplicationContext());

		// Requests the same three permissions that SplashActivity.checkPermission tests; both
		// listener callbacks are empty, so startup goes on whether they are granted or denied.
		TedPermission.with(this)
				.setDeniedMessage(getString(R.string.message_permission_alert))
				.setPermissions(
						android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
						android.Manifest.permission.RECORD_AUDIO,
						android.Manifest.permission.MODIFY_AUDIO_SETTINGS
				)
				.setPermissionListener(new PermissionListener() {
					@Override
					public void onPermissionGranted() {
					}

					@Override
					public void onPermissionDenied(List<String> deniedPermissions) {
					}
				})
				.check();

		// Runs before the first onAttachIntent because startDownloadSequence calls
		// bottomFragment.show() and the web overlay is added to viewMain.
		initView();

		// intent 처리
		onAttachIntent(getIntent(), 0);

		// Kept in a field so onDestroy can stop it. Only a null NetworkInfo while HomeFragment is
		// the last paper starts the delayed offline check.
		networkStateReceiver
			= NetworkStateReceiver.start(this, new NetworkStateReceiver.Listener() {
			@Override
			public void onChangeNetworkState(boolean avabile) {
			}
			@Override
			public void onChangeNetInfo(NetworkInfo networkInfo) {
				if(networkInfo == null) {
					if(isLastPaperCompat(HomeFragment.class))
						onChangeNetInfoIsNullOfNetworkStateReceiver();
				}
			}
		});

		/**
		 * 상태바 처리
		 */
		new CustomSceneSettings(this).statusBarColor(this, R.color.white);
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		onAttachIntent(intent, 1);
	}

	/**
	 * mode is 0 for the launch intent and 1 for onNewIntent. Only mode 0 falls back to the home
	 * URL, so a later intent with no data and no URL extras leaves the current screen as it is.
	 */
	private void onAttachIntent(Intent intent, int mode) {
		// 다시 다운로드 받기
		if (intent != null && intent.getData() != null) {
			Uri data = intent.getData();
			if (StringUtil.equals(data.getHost(), getString(R.string.host_download_working))) {
				// Off Wi-Fi the download does not start here; it waits for a dialog. Dialog 1113
				// starts it through onDialog when param is 1, and dialog 1112 opens
				// SettingsFragment instead, so the download is never started off Wi-Fi without the
				// user's answer.
				if (!Lib.isWifi(getApplicationContext())) {
					// data network 허용 여부에 따라, popup의 explain 메시지를 달리하여 표시한다.
					if (ConfigurationManager.getAllowDataNetwork(getApplicationContext())) {
						dialogNetworkAlert2(0);
					} else {
						dialogNetworkAlert();
					}
					return;
				}
				startDownloadSequence();
			}

			// 페이스북 로그인 후 전달된 URL을 엽니다.
			else if(StringUtil.equals(data.getHost(), getString(R.string.host_receive_fb_id))) {
				// The blank check runs on the raw extra. If UTF-8 decoding throws, hash keeps the
				// raw value and that value is still opened.
				String hash = intent.getStringExtra("url");
				if(StringUtil.isBlank(hash)) {
					Lib.toaster(getApplicationContext(), "페이스북 로그인이 정상 실행되지 않았습니다.", Toast.LENGTH_LONG);
					return;
				}
				try {hash = URLDecoder.decode(intent.getStringExtra("url"), "UTF-8");
				} catch (UnsupportedEncodingException e) {e.printStackTrace();}
				if(StringUtil.isNotBlank(hash)) {
					HomeFragment.build(this)
						.commandMustGoUrl(hash)
						.open();
				} else {
					Lib.toaster(getApplicationContext(), "페이스북 로그인이 정상 실행되지 않았습니다.", Toast.LENGTH_LONG);
				}
			}
		} else {
			// A push (web_url) or the intro (web_view_url) may name the page to open.
			String weburl = intent == null ? null : StringUtil.isNotBlank(intent.getStringExtra("web_url"))
				? intent.getStringExtra("web_url") : intent.getStringExtra("web_view_url");
			// web_url wins over web_view_url whenever it is not blank. With a null intent or
			// neither extra, mode 0 opens R.string.url_home and mode 1 does nothing.
			if (StringUtil.isNotBlank(weburl)) {
				HomeFragment.build(getSolahActivity())
					.commandMustGoUrl(weburl)
					.open();
			} else if (mode == 0) {
				HomeFragment.build(getSolahActivity())
					.setWeburl(getString(R.string.url_home))
					.open();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// While the overlay tagged 10001 is attached, back presses go only to that layout, so the
		// activity's own back handling starts only after the overlay has been removed.
		if (viewMain.findViewWithTag(Integer.valueOf(10001)) != null) {
			((CustomWebLayout) viewMain.findViewWithTag(Integer.valueOf(10001))).onBackPressed();
		} else {
			super.onBackPressed();
		}
	}
	@Override
	public void onEndedBackPressed() {
		// Sends the final back press to the two-step exit confirmation in
		// finishApplicationProcess.
		finishApplicationProcess();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Compares the group of the last shown paper with the home and mypage groups registered in
		// onAddPaperSettings. curr_group_id stays -1 when no paper exists, and the paper != null
		// test skips that case.
		int home_groupid = GroupSettings.instance().getHome();
		int mypage_groupid = GroupSettings.instance().getMypage();
		PaperCompat paper = getLastPaperCompat();
		int curr_group_id = -1;

		if(paper != null) {
			curr_group_id = paper.getPaperSetting().getDefaultGroupId();
		}

		// With no network on a web-based screen, the user is moved to the downloaded
		// CourseFragment, which stays usable offline.
		if(paper != null && (home_groupid == curr_group_id || mypage_groupid == curr_group_id) && !Lib.isNetworkAvailable(getApplicationContext()) ) {
			Lib.toaster(this, R.string.message_no_network, Toast.LENGTH_LONG);
			CourseFragment.build(this)
				.addExistCond(LectureFragment.class)
				.addExistCond(CourseFragment.class)
				.open();
		}
	}
	private NetworkStateReceiver networkStateReceiver;
	@Override
	public void onDestroy() {
		// Stops the receiver registered in onCreate and keeps whatever stop returns in the field.
		networkStateReceiver = NetworkStateReceiver.stop(networkStateReceiver);
		super.onDestroy();
	}
	/**
	 * Shows the bottom bar, then takes the pending download request saved by
	 * DownloadRequestActivity. It is stored as an intent URI string and parsed back into an
	 * Intent.
	 */
	private void startDownloadSequence() {
		bottomFragment.show();

		Intent req_intent = null;
		String req_str = DownloadRequestActivity.getDownloadReq(this.getApplicationContext());
		if(StringUtil.isNotBlank(req_str)) {
			try {
				req_intent = Intent.parseUri(req_str, Intent.URI_INTENT_SCHEME);
			} catch(URISyntaxException e) {
				e.printStackTrace();
			}
			// The stored request is cleared even when parsing failed, so a bad string is not
			// retried on the next run; req_intent then stays null and DownloadManager6 opens
			// without it.
			DownloadRequestActivity.setDownloadReq(this.getApplicationContext(), "");
		}

		DownloadManager6.build(this).setDownloadUrlIntent(req_intent).open();
	}

	//region WebView 관리
	/*[웹뷰 표시]*/
	public void showWebView(final String url) {
		// A URL containing DEVICE_TYPE=MOB sets layout type 1 and, after loading, requests
		// landscape. For example "…?DEVICE_TYPE=MOB" gives type 1, hidden system bars and sensor
		// landscape, while any other URL gives type 0 and keeps the orientation.
		class RUN implements Runnable {
			@Override
			public void run() {
				if(StringUtil.contains(url, "DEVICE_TYPE=MOB")) {
					// 부분화면전환 버튼을 표시하거나 감출때 사용된다. 초기값은 0
					SceneSettings.instance().setCustomWebLayoutType(1);
				} else {
					SceneSettings.instance().setCustomWebLayoutType(0);
				}
				// 웹뷰 삽입
				CustomWebLayout webLayout = new CustomWebLayout(THIS, 10001, viewMain);
				// The tag is how onBackPressed and hideWebView find this layout again, so it must
				// match the id passed to the constructor.
				webLayout.setTag(Integer.valueOf(10001));
				viewMain.addView(webLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				// URL 로딩 수행
				webLayout.getWebView().loadUrl(url);
				// Broadcast value 0 comes back through onBroadcast as hideSystemUI, which gives
				// full-screen display.
				sendBroadcast2(new BroadcastIntent("ACTION_SET_STATUS_BAR", THIS).setInteger(0));
				// 모바일 타입이면 스크린 방향 변경
				if(StringUtil.contains(url, "DEVICE_TYPE=MOB")) {
					sendBroadcast2(new BroadcastIntent("ACTION_SET_SCREEN_ORIENTATION", THIS).setInteger(1));
				}
			}
		}
		handler.post(new RUN());
	}
	/*[웹뷰 감춤]*/
	public void hideWebView() {
		class RUN implements Runnable {
			@Override
			public void run() {
				// Undoes showWebView: removes the tagged overlay, shows the system bars again
				// through broadcast value 1, and hands orientation back to the user setting.
				View view = viewMain.findViewWithTag(Integer.valueOf(10001));
				viewMain.removeView(view);
				sendBroadcast2(new BroadcastIntent("ACTION_SET_STATUS_BAR", THIS).setInteger(1));
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
			}
		}
		handler.post(new RUN());
	}
	/*[웹뷰 전체화면 전환]*/
	private void hideSystemUI() {
		// Enables sticky immersive mode where available.
		int flag;
		// Sticky immersive mode was added in KitKat, so older versions get the same flags without
		// it.
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
				| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
				| View.SYSTEM_UI_FLAG_LOW_PROFILE;

		} else {
			flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LOW_PROFILE;
		}

		getWindow().getDecorView().setSystemUiVisibility(flag);
	}

	// Shows the system bars again and restores the status bar appearance.
	private void showSystemUI() {
		int flag = View.SYSTEM_UI_FLAG_VISIBLE;
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			flag = 0;
		}
		getWindow().getDecorView().setSystemUiVisibility(flag);
		View decor = getWindow().getDecorView();

		// On M and above this second call replaces the flags just set with only the
		// light-status-bar flag, giving dark icons on the colorOnPrimary bar; Lollipop has no
		// light flag, so it gets a black bar.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if(decor != null) {
				decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				getWindow().setStatusBarColor(getColor(R.color.colorOnPrimary));
			}
		} else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(Color.BLACK);
		}
	}
	//endregion


	public MainBottomFragment bottomFragment;
	private BoxFragment boxFragment;
	/**
	 * bottomFragment is opened at once, while boxFragment is only created here.
	 */
	void initView() {
		this.viewMain = findViewById(R.id.view_main);

		this.bottomFragment = new MainBottomFragment(this);
		this.bottomFragment.open();

		this.boxFragment = new BoxFragment(this);
	}

	/**
	 * First call shows a 4-second snackbar whose close action ends the app. A second call while
	 * that snackbar is showing dismisses it instead, so the back key toggles the prompt.
	 */
	public void finishApplicationProcess() {
		if(SnackbarUtil.isSnack()) {
			SnackbarUtil.dismissSnack();
		} else {
			SnackbarUtil.snack(
					findViewById(R.id.layout_bottom),
					R.string.message_finish_confirm,
					4000,
					R.string.close,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Moves the task to the back and finishes it (removing it from recents
							// on Lollipop and above), then ends the whole process.
							THIS.moveTaskToBack(true);

							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
								THIS.finishAndRemoveTask();
							} else {
								THIS.finish();
							}

							System.exit(0);
						}
					});
		}
	}

	/**
	 * Request code for the overlay-permission settings screen; its result reaches the final branch
	 * of onActivityResult.
	 */
	public static final int REQUEST_CODE = 1004;

	/**
	 * 오버레이 권한이 없으면 권한 설정 화면을 엽니다.
	 */
	public void startOverlayWindowService(Context context) {
		// Opens the settings screen only on M and above and only when overlay drawing is not yet
		// allowed; below M nothing is asked.
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			if(!Settings.canDrawOverlays(context)) {
				startActivityForResult(new Intent(
						Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
						Uri.parse("package:" + getPackageName())),
						REQUEST_CODE
				);
			}
		}
	}

	/**
	 * Static, so one saved web view state is shared by every MainActivity instance and outlives a
	 * destroyed activity until it is replaced.
	 */
	private static Bundle mWVState;
	public static void setWebViewState(Bundle mWVState) {
		MainActivity.mWVState = mWVState;
	}
	public static Bundle getWebViewState() {
		return mWVState;
	}


	private void setBadge(String count_s) {
		int count = 0;
		try {
			count = Integer.parseInt(count_s);
		} catch(NumberFormatException e) {}

		Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
		intent.putExtra("badge_count", count);
		intent.putExtra("badge_count_package_name", getPackageName());
		intent.putExtra("badge_count_class_name", getPackageName() + ".SplashActivity");
		sendBroadcast(intent);
	}

	/**
	 * intent의 course-id와 동일한 강좌가 있는지 확인합니다.
	 */
	private boolean existCourseInfo(Intent intent) {
		mDB = ContentsDatabase2.getInstance(getApplicationContext());

		if(intent != null) {
			ArrayList<CourseInfoData> course_info_array =
				mDB.getCourseInfoDataBySiteID("site-id");

			Uri data = intent.getData();
			if(data != null) {
				String course_id = data.getQueryParameter("course-id");

				if(course_id != null) {

					for(int i = 0; i < course_info_array.size(); i++) {

						if(StringUtil.equals(course_info_array.get(i).courseID, course_id)) return true;
					}
				}
			}
		}

		return false;
	}

	@Override
	public void onDialog(int id, int code, int param) {
		// The ids match the dialogs created in dialogNetworkAlert (1112) and dialogNetworkAlert2
		// (1113). Only param 1 triggers an action; any other value closes the dialog with no
		// effect.
		if (id == 1112) {
			if (param == 1) {
				// 셋팅 프래그먼트 열기
				SettingsFragment.build(this).open();
			}
		} else if (id == 1113) {
			if (param == 1) {
				startDownloadSequence();
			}
		}
	}

	/**
	 * Both network dialogs use the same fragment tag, and this activity is their listener.
	 */
	private void dialogNetworkAlert() {
		CustomDialog.getInstance(1112, this)
			.show(getSupportFragmentManager(), "download-dialog");
	}
	private void dialogNetworkAlert2(int code) {
		CustomDialog.getInstance(1113, code, this)
			.show(getSupportFragmentManager(), "download-dialog");
	}
	private boolean _onChangeNetInfoIsNullOfNetworkStateReceiver = false;
	/**
	 * The flag keeps repeated null-network events from starting overlapping checks. The worker
	 * thread sets it, waits 4 seconds, and clears it and returns if the network came back.
	 * Otherwise it shows dialog 1005, whose callback opens the downloaded-course list and then
	 * clears the flag.
	 */
	private void onChangeNetInfoIsNullOfNetworkStateReceiver() {
		if(this._onChangeNetInfoIsNullOfNetworkStateReceiver) return;

		new Thread(new Runnable() {
			@Override
			public void run() {
				_onChangeNetInfoIsNullOfNetworkStateReceiver = true;
				try {Thread.sleep(4000);} catch(InterruptedException e) {e.printStackTrace();}

				if(Lib.isNetworkAvailable(getContext())) { _onChangeNetInfoIsNullOfNetworkStateReceiver = false; return; }

				final CustomDialog dialog = CustomDialog.getInstance(
						1005, 0, getString(R.string.message_no_network),
						new BaseDialogListener() {
							@Override
							public void onDialog(int id, int code, int param) {
								CourseFragment.build(getSolahActivity())
									.addExistCond(LectureFragment.class)
									.addExistCond(CourseFragment.class)
									.open();

								_onChangeNetInfoIsNullOfNetworkStateReceiver = false;
							}
					});
				// Dialogs must be shown on the UI thread. If the activity state was saved during
				// the wait, the flag is cleared so a later event can check again.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Left during the wait: no dialog, onResume handles the lost network on return.
						if(getSupportFragmentManager().isStateSaved()) { _onChangeNetInfoIsNullOfNetworkStateReceiver = false; return; }
						dialog.show(getSupportFragmentManager(), "download-dialog");
					}
				});
			}
		}).start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Home and mypage each have a file-chooser request code. A match goes to that fragment
		// first, and super only when the fragment reports the result was not its own. Any other
		// code, such as REQUEST_CODE, is offered to both fragments and then to super.
		HomeFragment home
			= (HomeFragment) HomeFragment.build(this).instance();
		MypageFragment mypage
			= (MypageFragment) MypageFragment.build(this).instance();

		if(home != null && requestCode == home.getInputFileRequestCode()) {
			if (!home.patchActivityResult(requestCode, resultCode, intent)) {
				// 현재 프래그먼트에서의 처리 코드가 아니라면 처리합시다.
				super.onActivityResult(requestCode, resultCode, intent);
			}
		}

		else if(mypage != null && requestCode == mypage.getInputFileRequestCode()) {
			if (!mypage.patchActivityResult(requestCode, resultCode, intent)) {
				// 현재 프래그먼트에서의 처리 코드가 아니라면 처리합시다.
				super.onActivityResult(requestCode, resultCode, intent);
			}
		}

		else {
			if (home != null) {
				home.patchActivityResult(requestCode, resultCode, intent);
			}
			if (mypage != null) {
				mypage.patchActivityResult(requestCode, resultCode, intent);
			}

			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

	@Override
	public void onBroadcast(BroadcastIntent broadcastIntent) {
		super.onBroadcast(broadcastIntent);
		final String action = broadcastIntent.getAction();

		// Only a WebFragmentIntent carries a URL, so a plain BroadcastIntent with this action is
		// ignored.
		if (action.equals("ACTION_SHOW_CUSTOM_WEBVIEW")) {
			WebFragmentIntent intent
				= broadcastIntent instanceof WebFragmentIntent ? (WebFragmentIntent) broadcastIntent : null;
			if (intent != null) {
				showWebView(intent.weburl);
			}
		} else if(action.equals("ACTION_SET_SCREEN_ORIENTATION")){
			int orientation = broadcastIntent.getInteger(0);
			// Value 1 maps to sensor landscape, 2 to sensor portrait, and any other value to
			// unspecified; showWebView sends 1 for mobile-type pages.
			switch(orientation) {
				case 1:
					orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
					break;
				case 2:
					orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
					break;
				default:
					orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
			}
			setRequestedOrientation(orientation);
		} else if(action.equals("ACTION_SET_STATUS_BAR")) {
			int visible = broadcastIntent.getInteger(1);

			// 0 hides the system bars and 1 shows them; other values change nothing.
			switch(visible) {
				case 0:
					hideSystemUI(); //전체화면 처리
					break;
				case 1:
					showSystemUI(); //전체화면 해제
					break;
			}
		} else if(action.equals("ACTION_SET_KEEP_SCREEN_ON")) {
			int option = broadcastIntent.getInteger(1);

			// Only 1 clears keep-screen-on; any other value, for example 0, keeps the screen on.
			if(option != 1) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		}
	}

	@Override
	protected void onAddPaperSettings(PaperSettings setting) {
		// Ties each fragment to a group id and a container. The bottom bar uses layout_bottom, the
		// main pages share R.id.content, and the download screens live in child_fragment_container
		// inside BoxFragment. onResume reads these group ids back to spot the home and mypage
		// screens.
		GroupSettings gs = GroupSettings.instance();

		// 하단 네비게이션 프래그먼트
		setting.add(
			new PaperSetting(
					MainBottomFragment.class,
					gs.getDefault(),
					R.id.layout_bottom
			).unuse()
		);
		// HOME
		setting.add(
			new PaperSetting(
					HomeFragment.class,
					gs.getHome(),
					R.id.content
			)
		);
		// MYPAGE
		setting.add(
			new PaperSetting(
					MypageFragment.class,
					gs.getMypage(),
					R.id.content
			)
		);
		// 설정
		setting.add(
			new PaperSetting(
					SettingsFragment.class,
					gs.getSetting(),
					R.id.content
			)
		);

		// BOX 보기
		setting.add(
			new PaperSetting(
					BoxFragment.class,
					gs.getDlBox(),
					R.id.content
			).unuse()
		);

		// DOWNLOAD - 다운로드 완료
		setting.add(
			new PaperSetting(
					CourseFragment.class,
					gs.getDledBox(),
					R.id.child_fragment_container,
					BoxFragment.class
			)
		);
		// Shares the downloaded-box group with CourseFragment, so both appear in the same child
		// container under BoxFragment.
		setting.add(
			new PaperSetting(
					LectureFragment.class,
					gs.getDledBox(),
					R.id.child_fragment_container,
					BoxFragment.class
			)
		);

		// DOWNLOAD - 다운로드 진행
		setting.add(
			new PaperSetting(
					DownloadManager6.class,
					gs.getDlingBox(),
					R.id.child_fragment_container,
					BoxFragment.class
			)
		);
	}
}
