/*
 * Subclass of GroupSettings that adds and overrides nothing.
 */
package kr.co.belbemex.player.zoneplayer.settings;

import kr.ixtevio.lib.zoneplayer.service.settings.GroupSettings;

public class CustomGroupId extends GroupSettings {
}
