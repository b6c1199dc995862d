/*
 * Holds typed references to the views of the row_course_back layout, so callers reach them without
 * repeating lookups. Both inflate overloads create the layout and pass its root to bind. bind can
 * also be called on a view inflated elsewhere; it finds each required child by ID and throws if
 * one is absent. The finished object keeps only final references, and the root is exposed twice:
 * through getRoot() and as rowCourse.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;
import kr.ixtevio.lib.zoneplayer.widget.CircleImageView;

public final class RowCourseBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivCourseThumb;

  @NonNull
  public final LinearLayout layoutCourseContents;

  @NonNull
  public final LinearLayout layoutCourseThumb;

  /**
   * This is the same object that getRoot() returns; bind takes it by casting the root, so its own
   * ID is never looked up or checked.
   */
  @NonNull
  public final RelativeLayout rowCourse;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTeacher;

  private RowCourseBackBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivCourseThumb, @NonNull LinearLayout layoutCourseContents,
      @NonNull LinearLayout layoutCourseThumb, @NonNull RelativeLayout rowCourse,
      @NonNull TextView tvCourseName, @NonNull TextView tvTeacher) {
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

  /**
   * This is the same as calling the three-argument overload with no parent, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static RowCourseBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCourseBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the view, so it always returns the new
    // row's root and bind gets the row itself. A true attachToParent then needs a non-null parent
    // for the addView call below.
    View root = inflater.inflate(R.layout.row_course_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCourseBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found, so the code after the block names exactly that view. Lookups run in the order
    // written, so the first absent ID is the one reported.
    missingId: {
      id = R.id.iv_course_thumb;
      CircleImageView ivCourseThumb = rootView.findViewById(id);
      if (ivCourseThumb == null) {
        break missingId;
      }

      id = R.id.layout_course_contents;
      LinearLayout layoutCourseContents = rootView.findViewById(id);
      if (layoutCourseContents == null) {
        break missingId;
      }

      id = R.id.layout_course_thumb;
      LinearLayout layoutCourseThumb = rootView.findViewById(id);
      if (layoutCourseThumb == null) {
        break missingId;
      }

      // The root serves as rowCourse. If the root is not a RelativeLayout, this cast fails with a
      // ClassCastException instead of the missing-view error.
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

      return new RowCourseBackBinding((RelativeLayout) rootView, ivCourseThumb,
          layoutCourseContents, layoutCourseThumb, rowCourse, tvCourseName, tvTeacher);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the ID
    // that failed, so the message shows the layout entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
