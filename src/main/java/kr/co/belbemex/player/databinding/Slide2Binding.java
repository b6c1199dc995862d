/*
 * Wraps the slide_2 layout: its RelativeLayout root, exposed as both getRoot() and
 * slideBackground, and one image_slide ImageView. The inflate overloads inflate without attaching,
 * add the view to the parent on request, and delegate to bind. bind fails with a
 * NullPointerException if image_slide cannot be found.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

public final class Slide2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSlide;

  /**
   * This is an alias of the root, filled from the same cast instance rather than found by ID.
   */
  @NonNull
  public final RelativeLayout slideBackground;

  private Slide2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imageSlide,
      @NonNull RelativeLayout slideBackground) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
    this.slideBackground = slideBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Slide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Slide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the slide root always reaches bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.slide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Slide2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single lookup means a failing break always reports image_slide as the missing view.
    missingId: {
      id = R.id.image_slide;
      ImageView imageSlide = rootView.findViewById(id);
      if (imageSlide == null) {
        break missingId;
      }

      // No lookup is needed for the root, but a root that is not a RelativeLayout causes a
      // ClassCastException here.
      RelativeLayout slideBackground = (RelativeLayout) rootView;

      return new Slide2Binding((RelativeLayout) rootView, imageSlide, slideBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
