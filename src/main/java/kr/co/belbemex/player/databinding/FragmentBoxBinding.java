/*
 * Binds the fragment_box layout, exposing a RecyclerView for courses and a LinearLayout named
 * tvNoContents under a LinearLayout root. The inflate overloads produce the tree and pass it to
 * bind. bind looks up rv_course, then tv_no_contents, and throws on the first one absent, so no
 * instance is built with a missing view.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

public final class FragmentBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final LinearLayout tvNoContents;

  private FragmentBoxBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCourse,
      @NonNull LinearLayout tvNoContents) {
    this.rootView = rootView;
    this.rvCourse = rvCourse;
    this.tvNoContents = tvNoContents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not the parent, reaches bind; with attachToParent true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.rv_course;
      RecyclerView rvCourse = (RecyclerView) rootView.findViewById(id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tv_no_contents;
      LinearLayout tvNoContents = (LinearLayout) rootView.findViewById(id);
      if (tvNoContents == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new FragmentBoxBinding((LinearLayout) rootView, rvCourse, tvNoContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
