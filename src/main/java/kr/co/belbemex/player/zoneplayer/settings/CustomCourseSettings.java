/*
 * Course settings that supply this app's row_course layout for course list holders; everything
 * else comes from CourseSettings.
 */
package kr.co.belbemex.player.zoneplayer.settings;

import android.content.Context;

import kr.co.belbemex.player.R;
import kr.ixtevio.lib.zoneplayer.service.settings.CourseSettings;

public class CustomCourseSettings extends CourseSettings {
    public CustomCourseSettings(Context c) {
        super(c);
    }

    @Override
    public int getCourseHolderLayoutId() {
        return R.layout.row_course;
    }
}
