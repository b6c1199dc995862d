package kr.co.belbemex.player.zoneplayer.fragments;

import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import dframework.android.solah.sys.SolahActivity;

import kr.co.belbemex.player.R;
import kr.ixtevio.lib.zoneplayer.gui.scene.webview.BaseJavascriptInterface;
import kr.ixtevio.lib.zoneplayer.gui.scene.webview.UserWebFragment;

/**
 * Web paper that adds the page bridge, as CustomWebLayout does for the overlay.
 */
public abstract class CustomWebFragment extends UserWebFragment {
    public CustomWebFragment(SolahActivity solahActivity) {
        super(solahActivity);
    }

    @Override
    protected void initView(WebSettings settings) {
        super.initView(settings);
        // Scripts returned through the interface run back in this web view.
        final WebView webView = getWebView();
        webView.addJavascriptInterface(new BaseJavascriptInterface(getSolahActivity(), (ViewGroup) webView.getParent(), webView, this, new BaseJavascriptInterface.OnInterface() {
            @Override
            public void onResponse(String script) {
                webView.evaluateJavascript(script, null);
            }
        }), getString(R.string.app_javascript_interface_name));
    }
}
