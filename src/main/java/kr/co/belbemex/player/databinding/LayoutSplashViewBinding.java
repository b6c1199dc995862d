/*
 * Binds the layout_splash_view layout, a RelativeLayout root with five required children, one of
 * them a CircleSwipeView from the intro package. inflate builds the tree and calls bind, which
 * looks up each child in a fixed order. bind returns the binding only if all five are found with
 * their declared types, and throws naming the first missing id otherwise. Fields are final and set
 * only by the private constructor.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;
import kr.co.belbemex.player.intro.CircleSwipeView;

public final class LayoutSplashViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView largeCircle;

  @NonNull
  public final FrameLayout layoutSplashCircle;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final ImageView viewSplashAnim;

  /**
   * Assigned from the view under view_splash_background; if the layout places a different view
   * class there, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleSwipeView viewSplashBackground;

  private LayoutSplashViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView largeCircle,
      @NonNull FrameLayout layoutSplashCircle, @NonNull TextView tvCopyright,
      @NonNull ImageView viewSplashAnim, @NonNull CircleSwipeView viewSplashBackground) {
    this.rootView = rootView;
    this.largeCircle = largeCircle;
    this.layoutSplashCircle = layoutSplashCircle;
    this.tvCopyright = tvCopyright;
    this.viewSplashAnim = viewSplashAnim;
    this.viewSplashBackground = viewSplashBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the returned view is the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.layout_splash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each id is set before its lookup, so a break reports exactly the failing view; e.g. if
    // large_circle and layout_splash_circle exist but tv_copyright does not, the message names
    // tv_copyright and the last two ids are never checked.
    missingId: {
      id = R.id.large_circle;
      ImageView largeCircle = rootView.findViewById(id);
      if (largeCircle == null) {
        break missingId;
      }

      id = R.id.layout_splash_circle;
      FrameLayout layoutSplashCircle = rootView.findViewById(id);
      if (layoutSplashCircle == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.view_splash_anim;
      ImageView viewSplashAnim = rootView.findViewById(id);
      if (viewSplashAnim == null) {
        break missingId;
      }

      id = R.id.view_splash_background;
      CircleSwipeView viewSplashBackground = rootView.findViewById(id);
      if (viewSplashBackground == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must also be a RelativeLayout or
      // this cast fails.
      return new LayoutSplashViewBinding((RelativeLayout) rootView, largeCircle, layoutSplashCircle,
          tvCopyright, viewSplashAnim, viewSplashBackground);
    }
    // Builds the message from the full resource name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
