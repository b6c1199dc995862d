/*
 * A FrameLayout that shows a WebView over other content, with a progress bar while a page loads.
 * Back first walks the page history and closes the overlay only when there is none left. Closing
 * detaches the view and broadcasts a status bar value of 1 and an orientation value of 0 for the
 * receivers of those actions.
 */
package kr.ixtevio.lib.zoneplayer.gui.scene.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.broadcast.BroadcastIntent;

/**
 * Overlay web view. A subclass inflates its layout, assigns the view fields and then calls
 * initView. Closing removes it from mViewParent and restores status bar and orientation.
 */
public class UserWebLayout extends FrameLayout {
	protected WebView mWebView;
	protected ProgressBar mProgressBar;
	protected View mCloseBtn;
	protected SolahActivity activity;
	protected ViewGroup mViewParent;

	public UserWebLayout(SolahActivity activity, int id, ViewGroup parent) {
		super(activity);
		this.activity = activity;
		this.mViewParent = parent;
		setId(id);
	}

	/**
	 * mWebView, mProgressBar and mCloseBtn must already be set, because all three are used here
	 * without null checks.
	 */
	protected void initView(WebSettings settings) {
		settings.setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				mProgressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				mProgressBar.setVisibility(View.GONE);
			}
		});
		mCloseBtn.setOnClickListener(v -> close());
	}

	public WebView getWebView() {
		return mWebView;
	}

	public void callJavaScript(final String script) {
		// Posted to the UI thread because WebView calls must run there; the null result callback
		// drops whatever the script returns.
		activity.runOnUiThread(() -> mWebView.evaluateJavascript(script, null));
	}

	public void onBackPressed() {
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			close();
		}
	}

	private void close() {
		// Removed before the broadcasts are sent, in the same call.
		mViewParent.removeView(this);
		activity.sendBroadcast2(new BroadcastIntent("ACTION_SET_STATUS_BAR", this).setInteger(1));
		// 0 is the unspecified case of ACTION_SET_SCREEN_ORIENTATION (1 is landscape, 2 portrait),
		// so a landscape or portrait request from the page no longer holds.
		activity.sendBroadcast2(new BroadcastIntent("ACTION_SET_SCREEN_ORIENTATION", this).setInteger(0));
	}
}
