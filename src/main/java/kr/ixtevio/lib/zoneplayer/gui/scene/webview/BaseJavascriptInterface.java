/*
 * Bridge object exposed to page script. Each annotated method except RequestNetworkState turns a
 * page call into a BroadcastIntent carrying the owner, sent from the UI thread.
 * RequestNetworkState instead answers through the listener with a script string for the host to
 * run. The activity, owner and listener are fixed at construction; the parent and web view
 * arguments are not kept.
 */
package kr.ixtevio.lib.zoneplayer.gui.scene.webview;

import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.broadcast.BroadcastIntent;

import kr.ixtevio.lib.zoneplayer.service.fragments.intent.WebFragmentIntent;
import kr.ixtevio.lib.zoneplayer.util.Lib;

/**
 * Page functions (AppInterface.JavascriptFunction names) that existing handlers answer. Calls
 * arrive on the bridge thread, so every effect is posted to the main thread.
 */
public class BaseJavascriptInterface {
	public interface OnInterface {
		void onResponse(String script);
	}

	private final SolahActivity activity;
	private final Object owner;
	private final OnInterface listener;

	public BaseJavascriptInterface(SolahActivity activity, ViewGroup parent, WebView webView, Object owner, OnInterface listener) {
		this.activity = activity;
		this.owner = owner;
		this.listener = listener;
	}

	private void send(BroadcastIntent intent) {
		activity.runOnUiThread(() -> activity.sendBroadcast2(intent));
	}

	@JavascriptInterface
	public void ZoneAppShowWebView(String url) {
		// The intent names the owner's class as its target and carries the URL as given.
		send(new WebFragmentIntent(activity, owner.getClass()).setWeburl(url)
				.setAction("ACTION_SHOW_CUSTOM_WEBVIEW").setOwner(owner));
	}

	/**
	 * 1 landscape, 2 portrait, anything else unspecified.
	 */
	@JavascriptInterface
	public void ZoneAppRotateScreen(String orientation) {
		// parseInt runs on the bridge thread before anything is posted, so a non-numeric string
		// throws NumberFormatException there and nothing is sent.
		send(new BroadcastIntent("ACTION_SET_SCREEN_ORIENTATION", owner).setInteger(Integer.parseInt(orientation)));
	}

	@JavascriptInterface
	public void LogoutComplete() {
		send(new BroadcastIntent("ACTION_ON_WEBVIEW_UPDATE_LOGINOUT", owner));
	}

	@JavascriptInterface
	public void HiddenLoginComplete() {
		// Sends the same action as LogoutComplete, so receivers handle a login and a logout the
		// same way.
		send(new BroadcastIntent("ACTION_ON_WEBVIEW_UPDATE_LOGINOUT", owner));
	}

	/**
	 * Answers callback('wifi'), callback('mobile') or callback('none').
	 */
	@JavascriptInterface
	public void RequestNetworkState(String callback) {
		// Example: connected over Wi-Fi gives "wifi", connected some other way gives "mobile", and
		// with no network it gives "none" without asking isWifi.
		final String state = !Lib.isNetworkAvailable(activity) ? "none" : Lib.isWifi(activity) ? "wifi" : "mobile";
		// With callback "onNet" on Wi-Fi the listener gets onNet('wifi'); the callback name is
		// inserted as given.
		activity.runOnUiThread(() -> listener.onResponse(callback + "('" + state + "')"));
	}
}
