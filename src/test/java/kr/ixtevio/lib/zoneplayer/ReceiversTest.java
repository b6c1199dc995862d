/*
 * Sends system broadcasts through Robolectric and checks what the two receiver helpers pass to
 * their listeners, and that nothing arrives after stop. broadcast() idles the main looper after
 * each send so the registered receiver has run before the next step. Each test records listener
 * calls in events and compares their order with a single string.
 */
package kr.ixtevio.lib.zoneplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import kr.ixtevio.lib.zoneplayer.service.receiver.DisplayCastReceiver;
import kr.ixtevio.lib.zoneplayer.service.receiver.NetworkStateReceiver;
import kr.ixtevio.lib.zoneplayer.service.settings.PlayerSettings;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> events = new ArrayList<>();

	private void broadcast(Intent intent) {
		context.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void connectivityChangesReachTheListener() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkStateReceiver receiver = NetworkStateReceiver.start(context, new NetworkStateReceiver.Listener() {
			@Override
			public void onChangeNetworkState(boolean networkOn) {
				events.add("wifi=" + networkOn);
			}

			@Override
			public void onChangeNetInfo(NetworkInfo info) {
				events.add("info=" + (info != null));
			}
		});
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// Set by reflection so that this info's getTypeName() returns "WIFI".
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf(cm).setActiveNetworkInfo(wifi);
		// With Wi-Fi active the listener is expected to get onChangeNetInfo with an info first,
		// then onChangeNetworkState(true).
		broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(cm).setActiveNetworkInfo(null);
		// With no active network only onChangeNetInfo(null) is expected, and no wifi=false follows
		// it.
		broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		NetworkStateReceiver.stop(receiver);
		// After stop this third broadcast must add nothing to events.
		broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertEquals("[info=true, wifi=true, info=false]", events.toString());
	}

	@Test
	public void hdmiPlugReachesTheListenerWhenAllowed() throws Exception {
		// PlayerSettings is read through a private static INSTANCE. The test swaps in a subclass
		// whose getUseHDMIReceiver() returns true and restores the saved object in finally, so
		// later tests see the original.
		Field field = PlayerSettings.class.getDeclaredField("INSTANCE");
		field.setAccessible(true);
		Object saved = field.get(null);
		field.set(null, new PlayerSettings() {
			@Override
			public boolean getUseHDMIReceiver() {
				return true;
			}
		});
		try {
			DisplayCastReceiver receiver = DisplayCastReceiver.start(context, new DisplayCastReceiver.Listener() {
				@Override
				public void onChangeHDMI(boolean displayOn) {
					events.add("hdmi=" + displayOn);
				}

				@Override
				public void onChangePresentationDisplay(boolean displayOn) {
				}
			});
			// HDMI_PLUGGED with state true is expected to give hdmi=true.
			broadcast(new Intent("android.intent.action.HDMI_PLUGGED").putExtra("state", true));
			// The other HDMI action, sent without extras, is expected to give hdmi=false.
			broadcast(new Intent("com.sonyericsson.intent.action.HDMI_EVENT"));
			DisplayCastReceiver.stop(receiver);
			// After stop, HDMI_PLUGGED must add nothing.
			broadcast(new Intent("android.intent.action.HDMI_PLUGGED"));
			assertEquals("[hdmi=true, hdmi=false]", events.toString());
		} finally {
			field.set(null, saved);
		}
	}
}
