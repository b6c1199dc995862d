/*
 * Binds the row_course_title layout, with its thumbnail card, content container and two text
 * views, into one object of final fields. The inflate overloads inflate without attaching, add the
 * root to the parent on request, and delegate to bind. bind checks five IDs in order, aliases the
 * root as rowCourse, and throws at the first missing ID instead of returning a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

public final class RowCourseTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCourseThumb;

  @NonNull
  public final LinearLayout layoutCourseContents;

  /**
   * Looked up as a CardView; bind fails with a ClassCastException if row_course_title gives this
   * ID to a different widget type.
   */
  @NonNull
  public final CardView layoutCourseThumb;

  /**
   * This points to the root itself and duplicates what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rowCourse;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTeacher;

  private RowCourseTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCourseThumb,
      @NonNull LinearLayout layoutCourseContents, @NonNull CardView layoutCourseThumb,
      @NonNull RelativeLayout rowCourse, @NonNull TextView tvCourseName,
      @NonNull TextView tvTeacher) {
    this.rootView = rootView;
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
  public static RowCourseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the row is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCourseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is always the row root. With
    // attachToParent set, a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_course_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCourseTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits by break as soon as a lookup returns null. id keeps the value it had at that
    // moment, so the exception after the block names the ID that failed.
    missingId: {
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

      // The root's type is enforced only by this cast; a non-RelativeLayout root throws a
      // ClassCastException here.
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

      return new RowCourseTitleBinding((RelativeLayout) rootView, ivCourseThumb,
          layoutCourseContents, layoutCourseThumb, rowCourse, tvCourseName, tvTeacher);
    }
    // Turns the failing ID into its resource name, such as one ending in id/tv_course_name, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
