/*
 * Binds the intro_custom_layout_1 layout: a LinearLayout root with a Button under btn_permission
 * and an ImageView under imageView. Both inflate overloads end in bind, which checks
 * btn_permission first and then imageView, and throws naming the first one absent. The binding
 * exposes the two child views as final fields and the root through getRoot.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

public final class IntroCustomLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPermission;

  @NonNull
  public final ImageView imageView;

  private IntroCustomLayout1Binding(@NonNull LinearLayout rootView, @NonNull Button btnPermission,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroCustomLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroCustomLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; addView below
    // attaches that same view when requested.
    View root = inflater.inflate(R.layout.intro_custom_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroCustomLayout1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Order matters for the message: if both views are missing, only btn_permission is reported,
    // because the block exits before imageView is tried.
    missingId: {
      id = R.id.btn_permission;
      Button btnPermission = rootView.findViewById(id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout, matching the type getRoot returns.
      return new IntroCustomLayout1Binding((LinearLayout) rootView, btnPermission, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
