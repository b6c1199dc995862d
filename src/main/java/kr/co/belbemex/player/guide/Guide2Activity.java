/*
 * Builds the onboarding guide from AppIntro slides. It always shows a custom layout slide, adds a
 * permission slide only when any of three permissions is missing, and adds a push-consent slide
 * only while push is disabled. The skip button is turned off, so finishing goes through
 * onDonePressed. That stores "is-guide" as true and then replaces this activity with
 * IntroActivity.
 */
package kr.co.belbemex.player.guide;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroCustomLayoutFragment;

import kr.co.belbemex.player.IntroActivity;
import kr.co.belbemex.player.R;
import kr.co.belbemex.player.guide.slide.PermissionSlide;
import kr.co.belbemex.player.guide.slide.PushAgreeSlide;
import kr.co.belbemex.player.util.PushUtil;
import kr.ixtevio.lib.util.PreferenceUtil;

/**
 * Class Title : Guide2Activity
 * Description : Guide Activity 2
 */
public class Guide2Activity extends AppIntro {

    /**
     * to move Intro Page
     */
    private void moveToIntro() {
        Intent intent = new Intent(this, IntroActivity.class);
        startActivity(intent);
        // Finishing here takes the guide off the back stack, so pressing back from IntroActivity
        // does not reopen it.
        finish();
    }

    /**
     * check Permissions
     */
    public boolean hasPermissions() {
        // Runtime permissions start at M; everything older reports all permissions as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int write_external_storage_result = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
            int audio_record_result = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO");
            int modify_audio_setting_result = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.MODIFY_AUDIO_SETTINGS");

            // All three permissions must be granted; one denial, for example RECORD_AUDIO, returns
            // false and adds the permission slide.
            return write_external_storage_result == PackageManager.PERMISSION_GRANTED
                    && audio_record_result == PackageManager.PERMISSION_GRANTED
                    && modify_audio_setting_result == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.intro_custom_layout_0));

        if (!hasPermissions()) {
            addSlide(new PermissionSlide());
        }

        // Users who have already enabled push skip the consent slide.
        if (!PushUtil.isPushEnabled(getApplicationContext())) {
            addSlide(new PushAgreeSlide());
        }

        setSkipButtonEnabled(false);

        // The request is tied to slide position 2, the place the permission slide takes when it is
        // added after the first slide.
        askForPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"}, 2, false);
    }

    @Override
    protected void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);

        // The flag is written before moving on, so it is stored even though this activity finishes
        // right after.
        PreferenceUtil.getInstance(getApplicationContext()).putBoolean("is-guide", true);
        moveToIntro();
    }

    @Override
    protected void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);

        // This path finishes without setting "is-guide", but the skip button is disabled in
        // onCreate.
        finish();
    }
}
