/*
 * Points each getter of the zone player's StringSettings at this app's string resources, so shared
 * screens and messages use this app's wording. Each method returns a resource id, not text;
 * callers such as DownloadManager6 pass it to getString or to a toaster.
 */
package kr.co.belbemex.player.zoneplayer.settings;

import android.content.Context;

import kr.co.belbemex.player.R;
import kr.ixtevio.lib.zoneplayer.service.settings.StringSettings;

public class CustomStringSettings extends StringSettings {
    public CustomStringSettings(Context c) {
        super(c);
    }

    /**
     * Every override returns the R.string entry of the same name, so a missing or renamed resource
     * fails at compile time rather than at run time.
     */
    @Override public int network_error() { return R.string.network_error; }
    @Override public int finish() { return R.string.finish; }
    @Override public int dialog_permission_need() { return R.string.dialog_permission_need; }
    @Override public int dialog_update_need() { return R.string.dialog_update_need; }
    @Override public int cancel() { return R.string.cancel; }
    @Override public int close() { return R.string.close; }
    /**
     * ok and cancel here serve the library's dialogs; AlertDialogFragment reads R.string.ok and
     * R.string.cancel directly, so both paths show the same resources.
     */
    @Override public int ok() { return R.string.ok; }
    @Override public int retry() { return R.string.retry; }
    @Override public int update() { return R.string.update; }
    @Override public int message_permission_overlay() { return R.string.message_permission_overlay; }
    @Override public int dialog_message_update_yes_no() { return R.string.dialog_message_update_yes_no; }
    @Override public int dialog_confirm_delete() { return R.string.dialog_confirm_delete; }
    @Override public int dialog_message_cancel_item() { return R.string.dialog_message_cancel_item; }
    @Override public int dialog_message_delete_item() { return R.string.dialog_message_delete_item; }
    @Override public int message_no_network() { return R.string.message_no_network; }
    @Override public int dialog_title_common() { return R.string.dialog_title_common; }
    @Override public int dialog_title_finish_yes_no() { return R.string.dialog_title_finish_yes_no; }
    @Override public int dialog_message_error_finish() { return R.string.dialog_message_error_finish; }
    @Override public int dialog_message_network_warning() { return R.string.dialog_message_network_warning; }
    @Override public int dialog_message_network_warning2() { return R.string.dialog_message_network_warning2; }
    @Override public int dialog_message_network_warning3() { return R.string.dialog_message_network_warning3; }
    /**
     * DownloadManager6 uses this one twice: as the rate text of a failed row and as the toast
     * after a failed download.
     */
    @Override public int dialog_message_no_download() { return R.string.dialog_message_no_download; }
    @Override public int dialog_message_no_content() { return R.string.dialog_message_no_content; }
    @Override public int dialog_message_go_folder() { return R.string.dialog_message_go_folder; }
    @Override public int dialog_message_invalid_cert_term() { return R.string.dialog_message_invalid_cert_term; }
    @Override public int dialog_message_cancel_all() { return R.string.dialog_message_cancel_all; }
    @Override public int dialog_message_download_cancel() { return R.string.dialog_message_download_cancel; }
    @Override public int dialog_exist_active_download() { return R.string.dialog_exist_active_download; }
    @Override public int dialog_confirm_delete_download() { return R.string.dialog_confirm_delete_download; }
    @Override public int dialog_media_mount_error() { return R.string.dialog_media_mount_error; }
    @Override public int dialog_message_no_ext_sd() { return R.string.dialog_message_no_ext_sd; }
    @Override public int dialog_unusable_space() { return R.string.dialog_unusable_space; }
    @Override public int message_logout_alert() { return R.string.message_logout_alert; }
    @Override public int app_notification_channel_id() { return R.string.app_notification_channel_id; }
    @Override public int app_scheme() { return R.string.app_scheme; }
    @Override public int host_receive_fb_id() { return R.string.host_receive_fb_id; }
    @Override public int host_fb_login_result() { return R.string.host_fb_login_result; }
    @Override public int host_download_working() { return R.string.host_download_working; }
}
