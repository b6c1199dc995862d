/*
 * Binds the intro_custom_layout_2 layout: a LinearLayout root with a CheckBox under cb_agree and
 * an ImageView under imageView. inflate builds the tree and passes its root to bind, which looks
 * up cb_agree, then imageView. It returns the binding when both are found and throws a
 * NullPointerException with the first missing id's name otherwise.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

public final class IntroCustomLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The check box found under cb_agree; its checked state is read and set through this reference.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView imageView;

  private IntroCustomLayout2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroCustomLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroCustomLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching here would make inflate return the
    // parent instead of the root bind expects.
    View root = inflater.inflate(R.layout.intro_custom_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroCustomLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Stops at the first null lookup with id still set to it; if cb_agree exists but imageView
    // does not, the exception names imageView.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, or the cast throws ClassCastException.
      return new IntroCustomLayout2Binding((LinearLayout) rootView, cbAgree, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
