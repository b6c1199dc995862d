/*
 * Watches for a presentation display appearing or disappearing on the live video media route, and
 * for HDMI plug broadcasts, and reports each change to one Listener. The constructor builds the
 * route callback only when the media router setting is on and the platform is at least API 17.
 * start then registers that callback and, if the HDMI setting is on, passes the HDMI intent to the
 * base class. stop undoes both and drops the listener.
 */
package kr.ixtevio.lib.zoneplayer.service.receiver;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRouter;
import android.os.Build;

import kr.ixtevio.lib.util.StringUtil;
import kr.ixtevio.lib.zoneplayer.service.settings.PlayerSettings;

public class DisplayCastReceiver extends DogBroadcastReceiver{
	public interface Listener{
		public void onChangeHDMI(boolean displayOn);
		public void onChangePresentationDisplay(boolean displayOn);
	}
	
	private Listener listener;

	public static DisplayCastReceiver start(Context context, DisplayCastReceiver.Listener listener){
		DisplayCastReceiver receiver = new DisplayCastReceiver(context);
		receiver.start(listener);
		return receiver;
	}
	
	/**
	 * Returns null so a caller can write field = stop(field) and drop its reference in one step; a
	 * null receiver is ignored.
	 */
	public static DisplayCastReceiver stop(DisplayCastReceiver receiver){
		if(receiver != null)
			receiver.stop();
		return null;
	}
	
	private MediaRouter mediaRouter;
	private MediaRouter.SimpleCallback mediaRouterCallback;
	
	public DisplayCastReceiver(Context context){
		super(context);
		// The callback stays null below API 17 or with the setting off, and start checks for that
		// before fetching the media router.
		if(PlayerSettings.instance().getUseMediaRounter() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			mediaRouterCallback = new MediaRouter.SimpleCallback() {
				@Override
				public void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo info) {
					onRoutePresentationDisplayChangedOfMediaRouter(router, info);
				}
			};
		}
	}
	
	public synchronized boolean isConnectedDisplayCast()
	{
		if(PlayerSettings.instance().getUseMediaRounter()){
			// True only when the setting is on, start has fetched the router, and the selected
			// live video route reports a presentation display.
			if(mediaRouter != null && mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO).getPresentationDisplay() != null)
				return true;
		}
		
		return false;
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private synchronized void onRoutePresentationDisplayChangedOfMediaRouter(
			MediaRouter router, MediaRouter.RouteInfo info) {
		boolean displayOn = false;
		if(info.getPresentationDisplay() != null)
			displayOn = true;
		if(listener != null)
			listener.onChangePresentationDisplay(displayOn);
	}
	
	public synchronized void start(Listener listener)
	{
		this.listener = listener;
		
		if(PlayerSettings.instance().getUseMediaRounter() && mediaRouterCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
			mediaRouter = (MediaRouter)context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
			mediaRouter.addCallback(
					android.media.MediaRouter.ROUTE_TYPE_LIVE_VIDEO, mediaRouterCallback);
		}
		
		if(PlayerSettings.instance().getUseHDMIReceiver())
			start(DogBroadcastReceiver.getHDMIIntent());
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public synchronized void stop() {
		// This re-reads the HDMI setting, so it matches what start registered only if the setting
		// has not changed in between.
		if(PlayerSettings.instance().getUseHDMIReceiver())
			super.stop();
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
			if(mediaRouter != null && mediaRouterCallback != null)
				mediaRouter.removeCallback(mediaRouterCallback);
		}
		listener = null;
	}

	@Override
	public synchronized void onReceive(Context context, Intent intent) {
		if(intent == null) return;
		String action = intent.getAction();
		// Both broadcast actions carry a boolean "state" extra, which is passed straight to
		// onChangeHDMI, and false is used when the extra is absent.
		if(StringUtil.equals(action, "android.intent.action.HDMI_PLUGGED") || StringUtil.equals(action, "com.sonyericsson.intent.action.HDMI_EVENT")){
			if(listener != null)
				listener.onChangeHDMI(intent.getBooleanExtra("state", false));
		}
	}
}
