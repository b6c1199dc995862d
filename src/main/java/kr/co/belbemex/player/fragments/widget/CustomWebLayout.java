/*
 * Builds a web view panel by inflating one of two layouts chosen from the scene settings, binding
 * the inherited web view, progress bar and close button from it, and then registering a JavaScript
 * bridge on the web view. Scripts the bridge produces are passed back into the page through
 * callJavaScript.
 */
package kr.co.belbemex.player.fragments.widget;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import dframework.android.solah.sys.SolahActivity;

import kr.co.belbemex.player.R;
import kr.ixtevio.lib.zoneplayer.gui.scene.webview.BaseJavascriptInterface;
import kr.ixtevio.lib.zoneplayer.gui.scene.webview.UserWebLayout;
import kr.ixtevio.lib.zoneplayer.service.settings.SceneSettings;

public class CustomWebLayout extends UserWebLayout {
    public CustomWebLayout(SolahActivity context, int id, ViewGroup parent){
        super(context, id, parent);
        // A layout type above zero picks the 16:9 variant; zero or a negative value uses the
        // default layout.
        if (SceneSettings.instance().getCustomWebLayoutType() > 0){
            View.inflate(context, R.layout.view_custom_webview_16_9, this);
        } else {
            View.inflate(context, R.layout.view_custom_webview, this);
        }

        // These fields must be bound before initView runs, because initView reads mWebView to
        // attach the bridge.
        mWebView = findViewById(R.id.wv_main);
        mProgressBar = findViewById(R.id.pb_load);
        mCloseBtn = findViewById(R.id.iv_close);
        initView(this.mWebView.getSettings());
    }

    @Override
    protected void initView(WebSettings settings) {
        super.initView(settings);
        // Page scripts see the bridge under the name in the app_javascript_interface_name string
        // resource; its onResponse callback sends each returned script back into this layout's
        // callJavaScript.
        mWebView.addJavascriptInterface(new BaseJavascriptInterface(activity, mViewParent, mWebView, this, new BaseJavascriptInterface.OnInterface() {
            @Override
            public void onResponse(String script) {
                callJavaScript(script);
            }
        }), getResources().getString(R.string.app_javascript_interface_name));
    }
}
