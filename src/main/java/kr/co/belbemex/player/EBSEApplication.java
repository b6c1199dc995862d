/*
 * At process start, runs the base IMGApplication setup and then installs app-specific objects into
 * the player library's settings singletons. These cover strings, mipmaps, courses, scenes, group
 * ids and player content.
 */
package kr.co.belbemex.player;

import kr.co.belbemex.player.zoneplayer.settings.CustomCourseSettings;
import kr.co.belbemex.player.zoneplayer.settings.CustomGroupId;
import kr.co.belbemex.player.zoneplayer.settings.CustomMipmapSettings;
import kr.co.belbemex.player.zoneplayer.settings.CustomPlayerSettings;
import kr.co.belbemex.player.zoneplayer.settings.CustomSceneSettings;
import kr.co.belbemex.player.zoneplayer.settings.CustomStringSettings;
import kr.ixtevio.lib.zoneplayer.IMGApplication;
import kr.ixtevio.lib.zoneplayer.service.settings.CourseSettings;
import kr.ixtevio.lib.zoneplayer.service.settings.GroupSettings;
import kr.ixtevio.lib.zoneplayer.service.settings.MipmapSettings;
import kr.ixtevio.lib.zoneplayer.service.settings.PlayerSettings;
import kr.ixtevio.lib.zoneplayer.service.settings.SceneSettings;
import kr.ixtevio.lib.zoneplayer.service.settings.StringSettings;

/**
 * Custom Application
 */
public class EBSEApplication extends IMGApplication {

    @Override
    public void onCreate() {
        // Base setup runs before any settings are installed.
        super.onCreate();

        StringSettings.instance(new CustomStringSettings(this));
        MipmapSettings.instance(new CustomMipmapSettings(this));
        CourseSettings.instance(new CustomCourseSettings(this));
        SceneSettings.instance(new CustomSceneSettings(this));

        // Unlike the others, GroupSettings is given the CustomGroupId class itself rather than an
        // instance.
        GroupSettings.instance(CustomGroupId.class);

        // 플레이어 컨텐츠 설정
        PlayerSettings.instance(new CustomPlayerSettings());
    }

}
