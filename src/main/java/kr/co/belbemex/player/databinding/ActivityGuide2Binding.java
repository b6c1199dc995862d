/*
 * Holds typed references to the views of the activity_guide2 layout: a skip TextView, a ViewPager,
 * and the root RelativeLayout, which is also exposed as viewMain. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks each child up by id and throws if one is absent,
 * so every built instance has all fields set.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import kr.co.belbemex.player.R;

public final class ActivityGuide2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final RelativeLayout viewMain;

  @NonNull
  public final ViewPager vpGuide;

  private ActivityGuide2Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvSkip,
      @NonNull RelativeLayout viewMain, @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.tvSkip = tvSkip;
    this.viewMain = viewMain;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; parent is still passed so the root gets the parent's layout parameters. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuide2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_skip;
      TextView tvSkip = (TextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // viewMain is the root itself, so it needs no lookup and can never be reported as the
      // missing view.
      RelativeLayout viewMain = (RelativeLayout) rootView;

      id = R.id.vp_guide;
      ViewPager vpGuide = (ViewPager) rootView.findViewById(id);
      if (vpGuide == null) {
        break missingId;
      }

      return new ActivityGuide2Binding((RelativeLayout) rootView, tvSkip, viewMain, vpGuide);
    }
    // id still holds the first id that was not found, e.g. R.id.vp_guide when only the pager is
    // absent, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
