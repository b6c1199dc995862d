/*
 * MipmapSettings subclass that only forwards the context; every value comes from the parent.
 */
package kr.co.belbemex.player.zoneplayer.settings;

import android.content.Context;

import kr.ixtevio.lib.zoneplayer.service.settings.MipmapSettings;

public class CustomMipmapSettings extends MipmapSettings {
    public CustomMipmapSettings(Context c) {
        super(c);
    }
}
