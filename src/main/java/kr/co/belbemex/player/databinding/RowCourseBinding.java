/*
 * Gives typed access to the delete checkbox, thumbnail, course text and containers of the
 * row_course layout. The inflate overloads create the layout and hand its root to bind. bind looks
 * up six child views by ID in a fixed order and reuses the root as rowCourse. If a view is
 * missing, bind throws a NullPointerException naming the first ID it cannot find, and no binding
 * object is built.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

public final class RowCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbDelete;

  @NonNull
  public final ImageView ivCourseThumb;

  @NonNull
  public final LinearLayout layoutCourseContents;

  /**
   * This is typed as a CardView here, unlike the LinearLayout of the same ID in
   * RowCourseBackBinding. A view with this ID of another type in row_course fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final CardView layoutCourseThumb;

  /**
   * This refers to the same instance as the private root, so changes made through either reference
   * affect the one row view.
   */
  @NonNull
  public final RelativeLayout rowCourse;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTeacher;

  private RowCourseBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox cbDelete,
      @NonNull ImageView ivCourseThumb, @NonNull LinearLayout layoutCourseContents,
      @NonNull CardView layoutCourseThumb, @NonNull RelativeLayout rowCourse,
      @NonNull TextView tvCourseName, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.ivCourseThumb = ivCourseThumb;
    this.layoutCourseContents = layoutCourseContents;
    this.layoutCourseThumb = layoutCourseThumb;
    this.rowCourse = rowCourse;
    this.tvCourseName = tvCourseName;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the row itself. It is added to parent
    // only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The shared id variable carries the failing ID out of this block. For example, if cb_delete
    // is found but iv_course_thumb is not, the break leaves id at iv_course_thumb and the
    // exception names it.
    missingId: {
      id = R.id.cb_delete;
      AppCompatCheckBox cbDelete = rootView.findViewById(id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.iv_course_thumb;
      ImageView ivCourseThumb = rootView.findViewById(id);
      if (ivCourseThumb == null) {
        break missingId;
      }

      id = R.id.layout_course_contents;
      LinearLayout layoutCourseContents = rootView.findViewById(id);
      if (layoutCourseContents == null) {
        break missingId;
      }

      id = R.id.layout_course_thumb;
      CardView layoutCourseThumb = rootView.findViewById(id);
      if (layoutCourseThumb == null) {
        break missingId;
      }

      // No lookup happens for the root. The cast assumes row_course has a RelativeLayout at its
      // top; any other root type throws a ClassCastException.
      RelativeLayout rowCourse = (RelativeLayout) rootView;

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      return new RowCourseBinding((RelativeLayout) rootView, cbDelete, ivCourseThumb,
          layoutCourseContents, layoutCourseThumb, rowCourse, tvCourseName, tvTeacher);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/tv_teacher when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
