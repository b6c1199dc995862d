/*
 * A web screen for the personal page, loading the url_my string resource by default and using its
 * own request code for file input. A login/logout broadcast from another paper reloads the default
 * page right away when this screen is resumed, or marks it to reload on the next onResume.
 */
package kr.co.belbemex.player.fragments;

import android.os.Bundle;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.broadcast.BroadcastIntent;
import dframework.android.solah.sys.paper.PaperCompat;

import kr.co.belbemex.player.R;
import kr.co.belbemex.player.zoneplayer.fragments.CustomWebFragment;
import kr.co.belbemex.player.zoneplayer.settings.ActivityResultCode;
import kr.ixtevio.lib.zoneplayer.service.fragments.intent.WebFragmentIntent;

public class MypageFragment extends CustomWebFragment {

    public static WebFragmentIntent build(SolahActivity solahActivity) {
        return new WebFragmentIntent(solahActivity, MypageFragment.class);
    }

    public MypageFragment(SolahActivity solahActivity) {
        super(solahActivity);

        setTagName("MypageFragment");
    }

    @Override
    public String getDefaultUrl() {
        return getSolahActivity().getResources().getString(R.string.url_my);
    }

    @Override
    public int getInputFileRequestCode() {
        return ActivityResultCode.MYPAGE_INPUT_FILE_REQUEST_CODE;
    }

    @Override
    public void onResume() {
        // The flag is read and cleared before super.onResume, so a pending reload runs at most
        // once; it is skipped when there is no WebView.
        final boolean isWebReloadOnResume = this.isWebReloadOnResume;
        this.isWebReloadOnResume = false;

        super.onResume();

        if (getWebView() != null) {
            if (isWebReloadOnResume) {
                goUrl(getDefaultUrl());
            }
        }
    }

    @Override
    public void onBroadcast(BroadcastIntent broadcastIntent) {
        // Only this action is handled, and only when another paper sent it: a broadcast owned by
        // this fragment or with no owner is ignored.
        if(broadcastIntent.getAction().equals("ACTION_ON_WEBVIEW_UPDATE_LOGINOUT")) {
            final PaperCompat webPaperCompat = broadcastIntent.getOwnerPaperCompt();
            if(webPaperCompat != null) {
                if(!webPaperCompat.equals(this)) {
                    if(isResumed()) {
                        if (getWebView() != null) {
                            goUrl(getDefaultUrl());
                        }
                    } else {
                        // While paused, it calls setWebReloadOnResume(true) instead of loading
                        // now, so onResume can load the page later.
                        setWebReloadOnResume(true);
                    }
                }
            }
        }
    }

    /**
     * Returns null and ignores the state passed to setWebViewState, so no WebView state is kept
     * across re-creation.
     */
    @Override
    public Bundle getWebViewState() {
        return null;
    }

    @Override
    public void setWebViewState(Bundle webViewState) {

    }
}
