package kr.ixtevio.lib.zoneplayer;

import android.app.Application;

/**
 * Base of the app's Application; the app installs its settings in onCreate.
 */
public class IMGApplication extends Application {
}
