/*
 * Shows pushed content as a dialog that can appear over the lock screen and wake the screen, then
 * acts on the user's answer. onCreate and onNewIntent both go through showAlert. showAlert
 * replaces any open dialog, keeps the intent's URL in url, shows the new dialog and starts a
 * badge-count request. A positive count from that request is sent out as a launcher badge
 * broadcast. When the dialog reports action 1, onDialogAction opens MainActivity with the stored
 * URL and cancels the push notification; every action ends by finishing the activity.
 */
package kr.co.belbemex.player;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import kr.co.belbemex.player.api.BadgeResponse;
import kr.co.belbemex.player.api.PushApi;
import kr.co.belbemex.player.dialog.AlertDialogFragment;
import kr.co.belbemex.player.listener.DialogListener;
import kr.co.belbemex.player.util.AppLog;
import kr.co.belbemex.player.util.PushUtil;
import kr.co.belbemex.player.util.RetrofitClient;
import kr.co.belbemex.player.util.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class Title : MessageAlertActivity
 * Description : Message Alert Activity
 */
public class MessageAlertActivity extends AppCompatActivity implements DialogListener {

    /**
     * The dialog currently on screen; showAlert dismisses it before showing a new one, so at most
     * one is open.
     */
    private AlertDialogFragment dialog;

    /**
     * Link from the most recent intent, possibly null; onDialogAction reads it, so a newer intent
     * overwrites the link for the dialog the user confirms.
     */
    private String url;

    /**
     * showAlert
     */
    private void showAlert(Intent intent) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        if (intent == null) {
            return;
        }

        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");
        url = intent.getStringExtra("url");

        // 1002 and 0 come back as id and subId in onDialogAction, which checks only the action
        // value.
        dialog = AlertDialogFragment.newInstance(1002, 0, title, message, this);
        dialog.show(getSupportFragmentManager(), "baseDialog");

        getBadgeCount();
    }

    /**
     * getBadgeCount
     */
    private void getBadgeCount() {
        // Below Lollipop no request is made and the badge is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("push_id", PushUtil.getPushId(getApplicationContext()));

        // The request runs asynchronously; a failure, an unsuccessful response, a null body or a
        // count of 0 or less leaves the badge unchanged.
        Call<BadgeResponse> call = RetrofitClient.getClient(getString(R.string.url_api)).create(PushApi.class).getBadgeCount(params);
        call.enqueue(new Callback<BadgeResponse>() {
            @Override
            public void onResponse(Call<BadgeResponse> call, Response<BadgeResponse> response) {
                if (response.isSuccessful()) {
                    BadgeResponse badgeResponse = response.body();
                    if(badgeResponse != null && badgeResponse.badgeCount >0) {
                        updateBadge(badgeResponse.badgeCount);
                    }
                }
            }

            @Override
            public void onFailure(Call<BadgeResponse> call, Throwable t) {
            }
        });
    }

    /**
     * updateBadge
     */
    private void updateBadge(int badgeCount) {
        AppLog.debug("badgeCount: " + badgeCount);

        // The broadcast names this package and its IntroActivity as the component whose icon gets
        // the count.
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", getPackageName());
        intent.putExtra("badge_count_class_name", getPackageName() + ".IntroActivity");
        sendBroadcast(intent);
    }

    /**
     * onDialogAction
     */
    @Override
    public void onDialogAction(int id, int subId, int action) {
        // Only action 1 opens MainActivity; the web_url extra is added only when url is non-empty.
        if (action == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            if (StringUtil.isNotEmpty(url)) {
                intent.putExtra("web_url", url);
            }
            startActivity(intent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // 1024 equals notificationId in EBSFireBaseMessagingService, so confirming the dialog
            // also clears the matching notification.
            notificationManager.cancel(1024);
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_alert);

        Intent intent = getIntent();
        if (intent != null) {
            showAlert(intent);
        }

        // These flags let the alert show above the keyguard and switch the screen on when a push
        // arrives on a locked device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A later push delivered to a running instance reuses showAlert, replacing both the dialog
        // and url.
        if (intent != null) {
            showAlert(intent);
        }
    }
}
