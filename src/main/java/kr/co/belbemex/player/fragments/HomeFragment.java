/*
 * A web screen for the home page: it loads the url_home string resource as its default address and
 * uses the home request code for file input.
 */
package kr.co.belbemex.player.fragments;

import android.os.Bundle;

import dframework.android.solah.sys.SolahActivity;

import kr.co.belbemex.player.R;
import kr.co.belbemex.player.zoneplayer.fragments.CustomWebFragment;
import kr.co.belbemex.player.zoneplayer.settings.ActivityResultCode;
import kr.ixtevio.lib.zoneplayer.service.fragments.intent.WebFragmentIntent;

public class HomeFragment extends CustomWebFragment {

    public static WebFragmentIntent build(SolahActivity solahActivity) {
        return new WebFragmentIntent(solahActivity, HomeFragment.class);
    }

    public HomeFragment(SolahActivity solahActivity) {
        super(solahActivity);

        setTagName("HomeFragment");
    }

    @Override
    public String getDefaultUrl() {
        return getSolahActivity().getResources().getString(R.string.url_home);
    }

    @Override
    public int getInputFileRequestCode() {
        return ActivityResultCode.HOME_INPUT_FILE_REQUEST_CODE;
    }

    /**
     * Returns null and ignores the state passed to setWebViewState, so this screen saves and
     * restores no WebView state of its own.
     */
    @Override
    public Bundle getWebViewState() {
        return null;
    }

    @Override
    public void setWebViewState(Bundle webViewState) {

    }
}
