/*
 * Binds the intro_custom_layout_0 layout, a LinearLayout root holding one required ImageView under
 * the id imageView. inflate builds the tree and calls bind, which either returns the binding or
 * throws naming the missing id.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

public final class IntroCustomLayout0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  private IntroCustomLayout0Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroCustomLayout0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroCustomLayout0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so bind receives the inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.intro_custom_layout_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroCustomLayout0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // With a single lookup, the id reported on failure can only be imageView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new IntroCustomLayout0Binding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
