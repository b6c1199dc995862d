/*
 * Splash screen that installs player settings, stores a device key if none is saved, and gates the
 * splash animation on storage and audio-settings permissions. If both are held, the logo animates
 * at once; otherwise a notice dialog asks for agreement, and TedPermission then requests them,
 * animating on grant or finishing on denial. Separately, a handler sends a load-complete signal to
 * the splash view 400 ms after creation. When the splash view reports completion, the activity
 * opens the guide if the "is-guide" preference is false or absent, and otherwise MainActivity,
 * passing on a "url" extra from the launch intent.
 */
package kr.co.belbemex.player;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.messaging.FirebaseMessaging;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.List;

import kr.co.belbemex.player.databinding.ActivityIntroBinding;
import kr.co.belbemex.player.guide.Guide2Activity;
import kr.co.belbemex.player.intro.EBSSplashView;
import kr.co.belbemex.player.zoneplayer.settings.CustomCourseSettings;
import kr.co.belbemex.player.zoneplayer.settings.CustomGroupId;
import kr.co.belbemex.player.zoneplayer.settings.CustomMipmapSettings;
import kr.co.belbemex.player.zoneplayer.settings.CustomPlayerSettings;
import kr.co.belbemex.player.zoneplayer.settings.CustomSceneSettings;
import kr.co.belbemex.player.zoneplayer.settings.CustomStringSettings;
import kr.ixtevio.lib.util.ActivityUtils;
import kr.ixtevio.lib.util.EbsKeyUtil;
import kr.ixtevio.lib.util.LogUtil;
import kr.ixtevio.lib.util.PreferenceUtil;
import kr.ixtevio.lib.util.StringUtil;
import kr.ixtevio.lib.widgets.dialog.NotificationDialog;
import kr.ixtevio.lib.zoneplayer.gui.widgets.CustomDialog;
import kr.ixtevio.lib.zoneplayer.service.intent.interfaces.AppInterface;
import kr.ixtevio.lib.zoneplayer.service.settings.CourseSettings;
import kr.ixtevio.lib.zoneplayer.service.settings.GroupSettings;
import kr.ixtevio.lib.zoneplayer.service.settings.MipmapSettings;
import kr.ixtevio.lib.zoneplayer.service.settings.PlayerSettings;
import kr.ixtevio.lib.zoneplayer.service.settings.SceneSettings;
import kr.ixtevio.lib.zoneplayer.service.settings.StringSettings;
import kr.ixtevio.lib.zoneplayer.util.ConfigurationManager;

/**
 * 스플래시.
 */
public class IntroActivity extends AppCompatActivity implements AppInterface {

    /**
     * Kept so a permission grant can dismiss it; null before it is shown and after that dismissal.
     */
    NotificationDialog notificationDialog;                  //알림 다이얼로그
    /**
     * Set from the launch intent's "url" extra; stays null if the extra is absent.
     */
    String fcm_url = null;
    /**
     * Message code for introHandler, sent once from onCreate.
     */
    public static final int MSG_INTRO_COMPLETE = 1;
    private ActivityIntroBinding binding;

    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            // binding is assigned in onCreate before the notice dialog can start a permission
            // request, so it is set by the time this runs.
            binding.splashViewClasse.startAnimateSplashLogo();

            if (notificationDialog != null) {
                notificationDialog.dismiss();
                notificationDialog = null;
            }
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
            finish();
        }
    };
    /**
     * Called by the splash view when it signals completion, and decides where the app goes next.
     */
    private final EBSSplashView.SplashActionListener mSplashActionListener = new EBSSplashView.SplashActionListener() {

                @Override
                public void complete() {


                    // With no stored flag the default is false, so the guide is shown.
                    if(PreferenceUtil.getInstance(getApplicationContext()).getBoolean("is-guide", false)) {
                        // A non-blank url goes to MainActivity through extras; a null or blank one
                        // takes the plain launch.
                        if (StringUtil.isNotBlank(fcm_url)) {
                            startMainActivity(IntroActivity.this, fcm_url);
                        } else {
                            startMainActivity();

                        }
                    } else {
                        startGuide2Activity(IntroActivity.this);
                    }

                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Installs the same settings objects as EBSEApplication, before super.onCreate.
        StringSettings.instance(new CustomStringSettings(this));
        MipmapSettings.instance(new CustomMipmapSettings(this));
        CourseSettings.instance(new CustomCourseSettings(this));
        SceneSettings.instance(new CustomSceneSettings(this));
        GroupSettings.instance(CustomGroupId.class);
        // 플레이어 컨텐츠 설정
        PlayerSettings.instance(new CustomPlayerSettings());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        // Enables automatic Firebase Cloud Messaging token generation.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is missing, which the url check later
            // treats as no URL.
            fcm_url = intent.getStringExtra("url");
        }

        // Translucent status bar is only requested on API 19 and above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Phones are locked to portrait and tablets to landscape; if neither check passes,
        // orientation is left as is.
        if (ActivityUtils.isPhone())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (ActivityUtils.isTablet())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // The binding must exist before the listener is attached and before the splash view is
        // started.
        this.binding = DataBindingUtil.setContentView(IntroActivity.this, R.layout.activity_intro);
        binding.splashViewClasse.setSplashActionListener(mSplashActionListener);

        init();

        // If permission is already held the animation starts now; otherwise it waits for the
        // dialog and permission flow.
        if(checkPermission())
            binding.splashViewClasse.startAnimateSplashLogo();
        else
            showNotificationDialog();

        // Posted with a 400 ms delay on the main looper, whatever path the permission check took.
        introHandler.sendEmptyMessageDelayed(MSG_INTRO_COMPLETE, 400);
    }

    private void init() {

        // A key that already reads back non-blank means nothing is done.
        if (StringUtil.isNotBlank(EbsKeyUtil.getInstance(getApplicationContext()).readKey())) return;

        String key = EbsKeyUtil.getInstance(getApplicationContext()).getDeviceUUID();
        // A blank UUID is skipped without saving or showing an error.
        if (StringUtil.isNotBlank(key)) {
            if (!EbsKeyUtil.getInstance(getApplicationContext()).saveKey(key)) {
                LogUtil.log("saveKey fail");
                alertError();
            }
        }
    }

    /**
     * Shows a dialog with only a positive button text; the neutral and negative texts are null and
     * no listener is passed.
     */
    private void alertError() {
        int negativeButtonColor = 0;
        int neutralButtonColor = 0;
        String title = "오류";
        String message = "초기화 중 오류가 발생했습니다.";
        String positiveButtonText = "확인";
        String neutralButtonText = null;
        String negativeButtonText = null;
        String tag = "download-dialog";

        CustomDialog alertDialog = CustomDialog.getInstance(negativeButtonColor, neutralButtonColor, title, message, positiveButtonText, neutralButtonText, negativeButtonText, null);
        alertDialog.show(getSupportFragmentManager(), tag);
    }



    void showNotificationDialog() {
        notificationDialog = NotificationDialog.with(IntroActivity.this,
                "서비스 접근권한 안내",
                "사진 및 미디어 액세스<br/>-콘텐츠를 다운로드받은 후 저장하기 위해 필요합니다.<br/>",
                (dialog, which, result) -> {
                    // Only result 1 counts as agreement; any other result skips the permission
                    // request.
                    if (result == 1) {
                        // Miracast and capture are allowed in ConfigurationManager before the
                        // permission request is made.
                        ConfigurationManager.setAllowMiracast(getApplicationContext(), true);
                        ConfigurationManager.setAllowCapture(getApplicationContext(), true);


                        TedPermission.with(getApplicationContext())
                                .setPermissionListener(permissionlistener)
                                .setDeniedMessage(R.string.message_permission_denied)
                                .setPermissions(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.MODIFY_AUDIO_SETTINGS
                                )
                                .check();
                    }
                });

        notificationDialog.show();
    }



    public boolean checkPermission() {
        // Before API 23 there are no runtime permissions, so this returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {

            int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int audioSettingsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS);

            // Both must be granted; for example, storage granted but audio settings denied gives
            // false.
            if (storagePermission != PackageManager.PERMISSION_GRANTED || audioSettingsPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * 스플래시 체크
     */
    private final Handler introHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored.
            if (msg.what == MSG_INTRO_COMPLETE) {
                binding.splashViewClasse.setLoadComplete();
            }
        }
    };


    /**
     * MainActivity Start
     */
    private void startMainActivity() {

        // Clearing the listener means a later completion signal from the splash view no longer
        // reaches this activity.
        if (binding != null) {
            binding.splashViewClasse.setSplashActionListener(null);
        }

        Intent intent = new Intent(IntroActivity.this, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is brought forward
        // and receives the intent instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(intent);
        // Finishing removes the splash from the back stack.
        this.finish();
    }

    /**
     * Unlike the no-argument version, this leaves the splash listener attached before leaving.
     */
    void startMainActivity(Context context, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        // The URL travels in "web_view_url", with "intent_key" set to "web_view_resume".
        intent.putExtra("intent_key", "web_view_resume");
        intent.putExtra("web_view_url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Opens the guide with the same flags and finishes the splash.
     */
    void startGuide2Activity(Context context) {
        Intent intent = new Intent(context, Guide2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

}
