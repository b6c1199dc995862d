/*
 * Provides typed fields for the row_lecture layout: a delete checkbox, a type icon, a contents
 * container and the name and duration text views. The inflate overloads build the layout without
 * attaching, add it to the parent on request, then call bind. bind resolves five IDs in sequence,
 * reuses the RelativeLayout root as rowLecture, and stops with a NullPointerException at the first
 * ID it cannot find.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

public final class RowLectureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatCheckBox, so a view with the cb_delete ID must be that class or a subclass,
   * or bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbDelete;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout layoutLectureContents;

  /**
   * This is the root view again, the same instance getRoot() returns; it is obtained by a cast,
   * not by findViewById.
   */
  @NonNull
  public final RelativeLayout rowLecture;

  @NonNull
  public final TextView tvDurationEndTime;

  @NonNull
  public final TextView tvLectureName;

  private RowLectureBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox cbDelete,
      @NonNull ImageView ivType, @NonNull LinearLayout layoutLectureContents,
      @NonNull RelativeLayout rowLecture, @NonNull TextView tvDurationEndTime,
      @NonNull TextView tvLectureName) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.ivType = ivType;
    this.layoutLectureContents = layoutLectureContents;
    this.rowLecture = rowLecture;
    this.tvDurationEndTime = tvDurationEndTime;
    this.tvLectureName = tvLectureName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLectureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps root as the row itself; addView runs only for a true attachToParent
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLectureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks here with id still holding its ID. If cb_delete and iv_type exist
    // but layout_lecture_contents is missing, the exception names layout_lecture_contents.
    missingId: {
      id = R.id.cb_delete;
      AppCompatCheckBox cbDelete = rootView.findViewById(id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_lecture_contents;
      LinearLayout layoutLectureContents = rootView.findViewById(id);
      if (layoutLectureContents == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-RelativeLayout root throws a ClassCastException
      // before the two text views are looked up.
      RelativeLayout rowLecture = (RelativeLayout) rootView;

      id = R.id.tv_duration_end_time;
      TextView tvDurationEndTime = rootView.findViewById(id);
      if (tvDurationEndTime == null) {
        break missingId;
      }

      id = R.id.tv_lecture_name;
      TextView tvLectureName = rootView.findViewById(id);
      if (tvLectureName == null) {
        break missingId;
      }

      return new RowLectureBinding((RelativeLayout) rootView, cbDelete, ivType,
          layoutLectureContents, rowLecture, tvDurationEndTime, tvLectureName);
    }
    // Converts the ID left by the failing lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
