/*
 * Holds the views of the fragment_bottom_main layout: five LinearLayouts and five ImageViews,
 * named in pairs for back, box, home, my and next, under a RelativeLayout root. The inflate
 * overloads build the tree detached and pass the root to bind. bind walks the ten ids in field
 * order, each container before its image, and stops at the first absent one. A built instance
 * therefore has all ten fields non-null.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

public final class FragmentBottomMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivBackImage;

  @NonNull
  public final LinearLayout ivBox;

  @NonNull
  public final ImageView ivBoxImage;

  @NonNull
  public final LinearLayout ivHome;

  @NonNull
  public final ImageView ivHomeImage;

  @NonNull
  public final LinearLayout ivMy;

  @NonNull
  public final ImageView ivMyImage;

  @NonNull
  public final LinearLayout ivNext;

  @NonNull
  public final ImageView ivNextImage;

  /**
   * The eleven arguments must follow the declared order; containers and images share types
   * pairwise, so swapping two of one kind would still compile.
   */
  private FragmentBottomMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull ImageView ivBackImage, @NonNull LinearLayout ivBox, @NonNull ImageView ivBoxImage,
      @NonNull LinearLayout ivHome, @NonNull ImageView ivHomeImage, @NonNull LinearLayout ivMy,
      @NonNull ImageView ivMyImage, @NonNull LinearLayout ivNext, @NonNull ImageView ivNextImage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBackImage = ivBackImage;
    this.ivBox = ivBox;
    this.ivBoxImage = ivBoxImage;
    this.ivHome = ivHome;
    this.ivHomeImage = ivHomeImage;
    this.ivMy = ivMy;
    this.ivMyImage = ivMyImage;
    this.ivNext = ivNext;
    this.ivNextImage = ivNextImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its root; a true attachToParent then
    // adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_bottom_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With iv_my absent, the block breaks at that lookup and the error names iv_my, even if
    // iv_next and its image are absent too.
    missingId: {
      id = R.id.iv_back;
      LinearLayout ivBack = (LinearLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_image;
      ImageView ivBackImage = (ImageView) rootView.findViewById(id);
      if (ivBackImage == null) {
        break missingId;
      }

      id = R.id.iv_box;
      LinearLayout ivBox = (LinearLayout) rootView.findViewById(id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_box_image;
      ImageView ivBoxImage = (ImageView) rootView.findViewById(id);
      if (ivBoxImage == null) {
        break missingId;
      }

      id = R.id.iv_home;
      LinearLayout ivHome = (LinearLayout) rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_home_image;
      ImageView ivHomeImage = (ImageView) rootView.findViewById(id);
      if (ivHomeImage == null) {
        break missingId;
      }

      id = R.id.iv_my;
      LinearLayout ivMy = (LinearLayout) rootView.findViewById(id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.iv_my_image;
      ImageView ivMyImage = (ImageView) rootView.findViewById(id);
      if (ivMyImage == null) {
        break missingId;
      }

      id = R.id.iv_next;
      LinearLayout ivNext = (LinearLayout) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_next_image;
      ImageView ivNextImage = (ImageView) rootView.findViewById(id);
      if (ivNextImage == null) {
        break missingId;
      }

      return new FragmentBottomMainBinding((RelativeLayout) rootView, ivBack, ivBackImage, ivBox,
          ivBoxImage, ivHome, ivHomeImage, ivMy, ivMyImage, ivNext, ivNextImage);
    }
    // getResourceName turns the int id into its package, type and entry name, such as one ending
    // in id/iv_my, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
