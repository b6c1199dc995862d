/*
 * Gives typed access to the activity_main layout: two FrameLayouts, content and layoutBottom, plus
 * the root RelativeLayout, exposed both as the root and as viewMain. Both inflate overloads
 * inflate the layout unattached and then hand its root to bind. bind finds each child by id and
 * fails fast if one is absent.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final RelativeLayout viewMain;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull FrameLayout layoutBottom, @NonNull RelativeLayout viewMain) {
    this.rootView = rootView;
    this.content = content;
    this.layoutBottom = layoutBottom;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root, not the parent; addView then
    // attaches it by hand. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = (FrameLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = (FrameLayout) rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      RelativeLayout viewMain = (RelativeLayout) rootView;

      return new ActivityMainBinding((RelativeLayout) rootView, content, layoutBottom, viewMain);
    }
    // id still holds the last id tried, so with content present and layoutBottom absent the
    // message names layout_bottom's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
