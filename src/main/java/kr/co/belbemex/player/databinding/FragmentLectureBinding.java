/*
 * Binds the fragment_lecture layout, exposing its single RecyclerView rvLecture under a
 * LinearLayout root. bind throws a NullPointerException naming rv_lecture if that view is absent.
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

public final class FragmentLectureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLecture;

  private FragmentLectureBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLecture) {
    this.rootView = rootView;
    this.rvLecture = rvLecture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLectureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block lets a failed lookup jump past the return to the shared error path below,
    // with id still set to the id that failed.
    missingId: {
      id = R.id.rv_lecture;
      RecyclerView rvLecture = (RecyclerView) rootView.findViewById(id);
      if (rvLecture == null) {
        break missingId;
      }

      return new FragmentLectureBinding((LinearLayout) rootView, rvLecture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
