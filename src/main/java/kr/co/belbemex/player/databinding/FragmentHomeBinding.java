/*
 * Binds the fragment_home layout: a ProgressBar pbLoad and a WebView wvMain inside a
 * RelativeLayout root, with the root also exposed as viewMain. The inflate overloads build the
 * tree detached and route its root to bind. bind looks up pb_load, then wv_main, and throws an
 * error naming the first one absent.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout viewMain;

  @NonNull
  public final WebView wvMain;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoad,
      @NonNull RelativeLayout viewMain, @NonNull WebView wvMain) {
    this.rootView = rootView;
    this.pbLoad = pbLoad;
    this.viewMain = viewMain;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the return value is the layout root; addView attaches it afterwards and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.pb_load;
      ProgressBar pbLoad = (ProgressBar) rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      // viewMain is the root itself, not a lookup, so it is never reported missing and is the same
      // object getRoot() returns.
      RelativeLayout viewMain = (RelativeLayout) rootView;

      id = R.id.wv_main;
      // A view under wv_main that is not a WebView fails this cast with ClassCastException.
      WebView wvMain = (WebView) rootView.findViewById(id);
      if (wvMain == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, pbLoad, viewMain, wvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
