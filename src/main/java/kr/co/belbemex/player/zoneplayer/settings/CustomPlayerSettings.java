/*
 * Subclass of PlayerSettings that adds and overrides nothing.
 */
package kr.co.belbemex.player.zoneplayer.settings;

import kr.ixtevio.lib.zoneplayer.service.settings.PlayerSettings;

public class CustomPlayerSettings extends PlayerSettings {
}
