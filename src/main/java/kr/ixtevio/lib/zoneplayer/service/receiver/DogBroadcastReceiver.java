/*
 * Binds a receiver to one context for its lifetime and supplies two ready-made filters, one for
 * HDMI plug events and one for connectivity changes.
 */
package kr.ixtevio.lib.zoneplayer.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * A receiver that registers itself on its context with start(filter) and unregisters with stop().
 */
public abstract class DogBroadcastReceiver extends BroadcastReceiver {
	protected final Context context;

	public DogBroadcastReceiver(Context context) {
		this.context = context;
	}

	public synchronized void start(IntentFilter filter) {
		context.registerReceiver(this, filter);
	}

	/**
	 * The platform throws IllegalArgumentException when an unregistered receiver is unregistered,
	 * so stop() must follow a matching start().
	 */
	public synchronized void stop() {
		context.unregisterReceiver(this);
	}

	public static IntentFilter getHDMIIntent() {
		IntentFilter filter = new IntentFilter("android.intent.action.HDMI_PLUGGED");
		// A second, vendor-specific HDMI action is added so that either broadcast reaches the same
		// receiver.
		filter.addAction("com.sonyericsson.intent.action.HDMI_EVENT");
		return filter;
	}

	public static IntentFilter getNetworkStateReceiverIntent() {
		return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
	}
}
