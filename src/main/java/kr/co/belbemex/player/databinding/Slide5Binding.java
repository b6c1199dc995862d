/*
 * Binds the slide_5 layout, which has the same image_slide ImageView and RelativeLayout root as
 * the other slides plus a plain view_start View. inflate creates the layout, attaches it on
 * request, and passes the root to bind. bind checks image_slide and then view_start, aliases the
 * root as slideBackground, and throws a NullPointerException naming the first of the two that is
 * missing.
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

public final class Slide5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSlide;

  @NonNull
  public final RelativeLayout slideBackground;

  /**
   * Declared as a plain View, so any widget type given the view_start ID satisfies bind without a
   * cast failure.
   */
  @NonNull
  public final View viewStart;

  private Slide5Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imageSlide,
      @NonNull RelativeLayout slideBackground, @NonNull View viewStart) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
    this.slideBackground = slideBackground;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Slide5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Slide5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so root is the slide view; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.slide_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Slide5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run image_slide first, then view_start. If both are missing, the exception names
    // image_slide, because the first break leaves id there.
    missingId: {
      id = R.id.image_slide;
      ImageView imageSlide = rootView.findViewById(id);
      if (imageSlide == null) {
        break missingId;
      }

      // The cast runs before view_start is looked up, so a wrong root type throws a
      // ClassCastException even if view_start exists.
      RelativeLayout slideBackground = (RelativeLayout) rootView;

      id = R.id.view_start;
      View viewStart = rootView.findViewById(id);
      if (viewStart == null) {
        break missingId;
      }

      return new Slide5Binding((RelativeLayout) rootView, imageSlide, slideBackground, viewStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
