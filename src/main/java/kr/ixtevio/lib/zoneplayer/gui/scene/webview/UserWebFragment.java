/*
 * Loads pages into one WebView and reports its state by broadcast, tagged with this paper as
 * owner: back/forward flags after each page finish and history update, and scroll offsets on every
 * scroll. A URL comes from goUrl, from a WebFragmentIntent through onNewIntent, or from the
 * default; one that arrives before the view exists waits in pendingUrl until onCreateView. File
 * inputs in the page go out through the activity's result, which the activity must pass back to
 * patchActivityResult. Subclasses supply the default URL, the request code and the storage for
 * saved WebView state.
 */
package kr.ixtevio.lib.zoneplayer.gui.scene.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.fragment.SolahFragment;
import dframework.android.solah.sys.intent.SolahIntent;

import kr.co.belbemex.player.databinding.FragmentHomeBinding;
import kr.ixtevio.lib.zoneplayer.service.fragments.intent.WebFragmentIntent;

/**
 * Web paper on fragment_home. The view is built once and kept, so the page history survives
 * while the paper is away from its container.
 */
public abstract class UserWebFragment extends SolahFragment {
	protected boolean isWebReloadOnResume = false;

	private FragmentHomeBinding binding;
	private String pendingUrl;
	private ValueCallback<Uri[]> filePathCallback;

	public UserWebFragment(SolahActivity activity) {
		super(activity);
		// Registers for the action the JavaScript bridge sends on login and logout from
		// construction on, before any view exists.
		activity.addBroadcastReceiver("ACTION_ON_WEBVIEW_UPDATE_LOGINOUT", this);
	}

	public abstract String getDefaultUrl();

	public abstract int getInputFileRequestCode();

	public abstract Bundle getWebViewState();

	public abstract void setWebViewState(Bundle webViewState);

	public void setWebReloadOnResume(boolean reload) {
		this.isWebReloadOnResume = reload;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returning the same root skips inflating and loading again, so the page and its history
		// carry over.
		if (binding != null) return binding.getRoot();

		binding = FragmentHomeBinding.inflate(inflater, container, false);
		initView(binding.wvMain.getSettings());
		// Without a URL from an intent the first view shows the default page.
		goUrl(pendingUrl != null ? pendingUrl : getDefaultUrl());
		// Cleared once used; from here on goUrl loads straight into the WebView.
		pendingUrl = null;
		return binding.getRoot();
	}

	protected void initView(WebSettings settings) {
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);

		WebView webView = binding.wvMain;
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// The progress bar shows from each page start until that page finishes.
				binding.pbLoad.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				binding.pbLoad.setVisibility(View.GONE);
				// History flags are sent both here and in doUpdateVisitedHistory, so receivers get
				// them on either event.
				sendHistory(view);
			}

			@Override
			public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
				sendHistory(view);
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
				// Kept until patchActivityResult. Returning true tells WebView an answer will come
				// through onReceiveValue, so the callback must be answered once or the page's file
				// input keeps waiting.
				filePathCallback = callback;
				getSolahActivity().startActivityForResult(params.createIntent(), getInputFileRequestCode());
				return true;
			}
		});
		// Runs on every scroll step, so each step sends one broadcast with the new and old
		// vertical offsets.
		webView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
			WebFragmentIntent intent = new WebFragmentIntent(getSolahActivity(), getClass());
			intent.scrollY = y;
			intent.scrollOldY = oldY;
			send("ACTION_ON_CHANGE_SCROLL", intent);
		});
	}

	private void sendHistory(WebView view) {
		// getClass() is the concrete subclass, so receivers can tell papers of different types
		// apart.
		WebFragmentIntent intent = new WebFragmentIntent(getSolahActivity(), getClass());
		intent.canGoBack = view.canGoBack();
		intent.canGoForward = view.canGoForward();
		send("ACTION_ON_CHANGE_HISTORY", intent);
	}

	private void send(String action, WebFragmentIntent intent) {
		intent.setAction(action);
		intent.setOwner(this);
		getSolahActivity().sendBroadcast2(intent);
	}

	@Override
	public void onNewIntent(SolahIntent intent) {
		super.onNewIntent(intent);
		if (intent instanceof WebFragmentIntent) {
			WebFragmentIntent webIntent = (WebFragmentIntent) intent;
			// commandMustGoUrl wins over weburl when both are set; with neither set nothing loads.
			String url = webIntent.commandMustGoUrl != null ? webIntent.commandMustGoUrl : webIntent.weburl;
			if (url != null) goUrl(url);
		}
	}

	public WebView getWebView() {
		// Null until onCreateView has run.
		return binding == null ? null : binding.wvMain;
	}

	/**
	 * Before the view exists the URL waits for it.
	 */
	public void goUrl(String url) {
		if (binding == null) {
			pendingUrl = url;
		} else {
			binding.wvMain.loadUrl(url);
		}
	}

	public void goBack() {
		// Before the view exists, back and forward do nothing.
		if (binding != null) binding.wvMain.goBack();
	}

	public void goForward() {
		if (binding != null) binding.wvMain.goForward();
	}

	/**
	 * Hands the file chooser result to the page; false when the request is not this paper's.
	 */
	public boolean patchActivityResult(int requestCode, int resultCode, Intent intent) {
		// Both checks matter: a result with another paper's request code, or one with no chooser
		// open, is left for others to handle.
		if (requestCode != getInputFileRequestCode() || filePathCallback == null) return false;
		// parseResult gives null on cancel, which tells the page that no file was picked.
		filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
		// Cleared so a second result with the same code returns false.
		filePathCallback = null;
		return true;
	}
}
