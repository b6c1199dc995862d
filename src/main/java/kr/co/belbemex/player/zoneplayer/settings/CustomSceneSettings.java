/*
 * Scene settings with a status bar helper that picks icon contrast from the brightness of the
 * chosen colour.
 */
package kr.co.belbemex.player.zoneplayer.settings;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import kr.ixtevio.lib.zoneplayer.service.settings.SceneSettings;

public class CustomSceneSettings extends SceneSettings {
    public CustomSceneSettings(Context c) {
        super(c);
    }

    /**
     * Colours the status bar; a light colour gets dark status bar icons.
     */
    public void statusBarColor(Activity activity, int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        // Clearing only the light-status-bar bit keeps the other UI flags; luminance above 0.5
        // sets it again, so white (1.0) gets dark icons and black (0.0) light ones.
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(ColorUtils.calculateLuminance(color) > 0.5 ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
