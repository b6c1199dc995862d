/*
 * Receives the login-result deep link, takes the url query parameter from it and hands it back to
 * the app through a second deep link built from app_scheme and host_receive_fb_id. onCreate checks
 * that the launching URI's host equals the configured login-result host before calling
 * startMainActivity. startMainActivity finishes this activity and starts the target, restricted to
 * this package. dialogAlert reaches the same path from a dialog button.
 */
package kr.ixtevio.lib.zoneplayer.service.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.net.URISyntaxException;

import kr.ixtevio.lib.util.StringUtil;
import kr.ixtevio.lib.zoneplayer.service.settings.StringSettings;

public class FBLoginResultActivity extends AppCompatActivity {
    public static final String KEY_FB_ID = "fb_id";
    public static final String KEY_FB_ID_2 = "fb_Id";
    public static final String KEY_URL = "url";

    Handler handler = new Handler(Looper.myLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StringSettings stringSettings = StringSettings.instance();

        Intent intent = getIntent();

        // Any other launch, including one with no data URI, starts nothing further.
        if (intent != null &&
                null != intent.getData() &&
                StringUtil.equals(intent.getData().getHost(), getString(stringSettings.host_fb_login_result()))) {

            // getQueryParameter yields null when the parameter is absent, and that null is still
            // forwarded as the extra.
            String url = intent.getData().getQueryParameter(KEY_URL);

            startMainActivity(url);
        }
    }

    private void startMainActivity(String url) {

        StringSettings stringSettings = StringSettings.instance();

        // finish only marks the activity for removal, so the startActivity below still runs, and
        // this screen then drops out of the back stack.
        finish();

        String link = getString(stringSettings.app_scheme()) + "://" + getString(stringSettings.host_receive_fb_id());

        try {
            // Without an intent fragment, parseUri yields an ACTION_VIEW intent for this URI; a
            // malformed link is only logged and nothing is started.
            Intent toLearningIntent = Intent.parseUri(link, Intent.URI_INTENT_SCHEME);
            toLearningIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            // CLEAR_TOP removes activities above an existing instance of the target in the task.
            toLearningIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            toLearningIntent.putExtra(KEY_URL, url);
            // setPackage keeps the link from resolving to another app's activity.
            toLearningIntent.setPackage(getPackageName());
            startActivity(toLearningIntent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * When the positive button is pressed, the dialog's message text itself is passed on as the
     * url extra.
     */
    void dialogAlert(final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("알림").setMessage(message);

        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startMainActivity(message);
            }
        });

        builder.create().show();
    }
}
