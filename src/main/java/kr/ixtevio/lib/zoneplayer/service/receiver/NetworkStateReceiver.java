/*
 * Forwards connectivity change broadcasts to one Listener. It first sends the active network info,
 * which may be null, and then, when that info has a type name, whether the type is Wi-Fi. start
 * stores the listener before passing the connectivity intent to the base class, and stop clears
 * the listener first.
 */
package kr.ixtevio.lib.zoneplayer.service.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateReceiver extends DogBroadcastReceiver{	
	public interface Listener{
		public void onChangeNetworkState(boolean networkOn);
		public void onChangeNetInfo(NetworkInfo info);
	}
	
	private Listener listener;

	public static NetworkStateReceiver start(Context context, NetworkStateReceiver.Listener listener){
		NetworkStateReceiver receiver = new NetworkStateReceiver(context);
		receiver.start(listener);
		return receiver;
	}
	
	public static NetworkStateReceiver stop(NetworkStateReceiver receiver){
		if(receiver != null)
			receiver.stop();
		return null;
	}
	
	public NetworkStateReceiver(Context context){
		super(context);
	}
	
	public synchronized void start(Listener listener)
	{
		this.listener = listener;
		
		start(getNetworkStateReceiverIntent());
	}
	
	@Override
	public synchronized void stop() {
		listener = null;
		super.stop();
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The field is read once because onReceive is not synchronized, and stop may null the
		// field between the check and the calls.
		Listener listener = this.listener;
		if(listener == null) return;

		if (intent != null) {
						
			String action = intent.getAction();

			if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

				ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

				NetworkInfo activeNetInfo = null;
				if (connectivityManager != null) {
					activeNetInfo = connectivityManager.getActiveNetworkInfo();
				}

				listener.onChangeNetInfo(activeNetInfo);
				
				if(activeNetInfo == null)
					return;

				if (activeNetInfo.getTypeName() != null) {
					// Only the exact name "WIFI" gives true; any other type, such as "MOBILE",
					// reports false.
					boolean networkOn = activeNetInfo.getTypeName().equals("WIFI");
					
					listener.onChangeNetworkState(networkOn);
										
				}
			}
		}
	}
}
