/*
 * A pass-through activity: it saves the intent that launched it as an intent-scheme URI string in
 * preferences, opens the app's own working-host URL and finishes at once. getDownloadReq returns
 * the saved string, or "" before anything is saved.
 */
package kr.ixtevio.lib.zoneplayer.service.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kr.ixtevio.lib.util.PreferenceUtil;
import kr.ixtevio.lib.zoneplayer.service.settings.StringSettings;

/**
 * Handles the download deep link: stores the whole request and hands over to the main screen on
 * host_download_working.
 */
public class DownloadRequestActivity extends AppCompatActivity {
    public static final String KEY_DOWNLOAD_REQ = "download-req";

    public static String getDownloadReq(Context context) {
        return PreferenceUtil.getInstance(context).getString(KEY_DOWNLOAD_REQ, "");
    }

    public static void setDownloadReq(Context context, String req) {
        PreferenceUtil.getInstance(context).putString(KEY_DOWNLOAD_REQ, req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StringSettings stringSettings = StringSettings.instance();

        // URI_INTENT_SCHEME keeps the action, data and simple extras, so the request can be
        // rebuilt later with Intent.parseUri; each new request overwrites the previous one.
        setDownloadReq(getApplicationContext(), getIntent().toUri(Intent.URI_INTENT_SCHEME));

        String u = getString(stringSettings.app_scheme()) + "://" + getString(stringSettings.host_download_working());

        Intent workingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(u));
        // setPackage keeps the view intent inside this app even when other apps handle the same
        // scheme.
        workingIntent.setPackage(getPackageName());
        startActivity(workingIntent);

        // Finishes right away, so this screen leaves no entry on the back stack.
        finish();
    }
}
