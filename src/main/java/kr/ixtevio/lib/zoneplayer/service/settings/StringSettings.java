/*
 * Supplies string resource ids to code that only knows this abstract type. A subclass returns an
 * id from each abstract method, and getString turns an id into text through the Context given at
 * construction. One instance is kept process-wide: instance(StringSettings) stores the first one
 * passed and ignores later ones, and instance() returns null until that happens.
 */
package kr.ixtevio.lib.zoneplayer.service.settings;

import android.content.Context;

public abstract class StringSettings {
	private static StringSettings INSTANCE;
	
	public static synchronized StringSettings instance(){
		return INSTANCE;
	}
	
	/**
	 * Passing null leaves the holder empty, so a later call can still set it.
	 */
	public static synchronized StringSettings instance(StringSettings settings){
		if(INSTANCE == null) {
			INSTANCE = settings;
		}
		return INSTANCE;
	}

	protected final Context context;
	
	public StringSettings(Context c){
		context = c;
	}
	
	public String getString(int id){
		// Context.getString throws Resources.NotFoundException for an id that is not a string
		// resource, so ids should come from the methods below.
		return context.getString(id);
	}
	
	/**
	 * Every method below returns a resource id for getString rather than text, so each subclass
	 * maps them to its own app's resources.
	 */
	public abstract int network_error();
	public abstract int finish();
	
	public abstract int dialog_permission_need();
	public abstract int dialog_update_need();
	public abstract int cancel();
	public abstract int close();
	public abstract int ok();
	public abstract int retry();
	public abstract int update();
	public abstract int message_permission_overlay();
	public abstract int dialog_message_update_yes_no();
	public abstract int dialog_confirm_delete();
	public abstract int dialog_message_cancel_item();
	public abstract int dialog_message_delete_item();
	public abstract int message_no_network();
	
	public abstract int dialog_title_common();
	public abstract int dialog_title_finish_yes_no();
	public abstract int dialog_message_error_finish();
	public abstract int dialog_message_network_warning();
	public abstract int dialog_message_network_warning2();
	public abstract int dialog_message_network_warning3();

	public abstract int dialog_message_no_download();
	public abstract int dialog_message_no_content();
	public abstract int dialog_message_go_folder();
	public abstract int dialog_message_invalid_cert_term();
	
	public abstract int dialog_message_cancel_all();
	public abstract int dialog_message_download_cancel();
	public abstract int dialog_exist_active_download();
	public abstract int dialog_confirm_delete_download();

	public abstract int dialog_media_mount_error();
	public abstract int dialog_message_no_ext_sd();
	public abstract int dialog_unusable_space();

	public abstract int message_logout_alert();
	
	public abstract int app_notification_channel_id();
	public abstract int app_scheme();
	
	public abstract int host_receive_fb_id();
	public abstract int host_fb_login_result();
	public abstract int host_download_working();
}
