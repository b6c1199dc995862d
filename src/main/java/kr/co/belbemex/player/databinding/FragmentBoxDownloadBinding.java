/*
 * Binds the fragment_box_download layout: two TextViews, btnOne and btnTwo, the LinearLayout
 * btnTap, a FrameLayout childFragmentContainer and a LinearLayout layoutTitle, under a
 * RelativeLayout root. The inflate overloads build the tree detached and pass the root to bind.
 * bind looks up the five children in field order and throws a NullPointerException naming the
 * first one absent. Only a complete set yields an instance, so code using these fields can rely on
 * each being non-null.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

public final class FragmentBoxDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOne;

  @NonNull
  public final LinearLayout btnTap;

  @NonNull
  public final TextView btnTwo;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final LinearLayout layoutTitle;

  private FragmentBoxDownloadBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOne,
      @NonNull LinearLayout btnTap, @NonNull TextView btnTwo,
      @NonNull FrameLayout childFragmentContainer, @NonNull LinearLayout layoutTitle) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTap = btnTap;
    this.btnTwo = btnTwo;
    this.childFragmentContainer = childFragmentContainer;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because an attached inflate returns the parent, whereas bind must receive
    // the layout root; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_box_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_one;
      TextView btnOne = (TextView) rootView.findViewById(id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_tap;
      LinearLayout btnTap = (LinearLayout) rootView.findViewById(id);
      if (btnTap == null) {
        break missingId;
      }

      id = R.id.btn_two;
      TextView btnTwo = (TextView) rootView.findViewById(id);
      if (btnTwo == null) {
        break missingId;
      }

      // Found by id like the others, but a FrameLayout is required here, and a view of another
      // type under this id fails the cast.
      id = R.id.child_fragment_container;
      FrameLayout childFragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = (LinearLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      return new FragmentBoxDownloadBinding((RelativeLayout) rootView, btnOne, btnTap, btnTwo,
          childFragmentContainer, layoutTitle);
    }
    // With btn_one and btn_tap found but btn_two absent, id holds R.id.btn_two here and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
