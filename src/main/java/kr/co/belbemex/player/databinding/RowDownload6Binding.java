/*
 * Wraps the row_download6 layout with a LinearLayout root, holding a circular progress indicator,
 * a pause/resume icon, a linear progress bar and five text fields. Both inflate overloads inflate
 * without attaching, optionally add the root to a parent, and pass it to bind. bind resolves nine
 * child IDs in a fixed sequence and throws a NullPointerException naming the first missing one.
 * Unlike the course rows, no field aliases the root, so getRoot() is the only way to reach it.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import kr.co.belbemex.player.R;

public final class RowDownload6Binding implements ViewBinding {
  /**
   * The row's top view, typed as LinearLayout; bind casts the root to this type only after all
   * nine lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a view class from the circularprogressbar library. A view with this ID of another type
   * fails in bind with a ClassCastException.
   */
  @NonNull
  public final CircleProgressbar circularProgress;

  @NonNull
  public final ImageView ivPauseResume;

  /**
   * This is the RelativeLayout that contains the circular progress view, looked up by its own ID
   * rather than taken from the root.
   */
  @NonNull
  public final RelativeLayout layoutCircleProgress;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLectureSeqName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRate;

  private RowDownload6Binding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressbar circularProgress, @NonNull ImageView ivPauseResume,
      @NonNull RelativeLayout layoutCircleProgress, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvCourseName, @NonNull TextView tvDate, @NonNull TextView tvLectureSeqName,
      @NonNull TextView tvProgress, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.ivPauseResume = ivPauseResume;
    this.layoutCircleProgress = layoutCircleProgress;
    this.pbProgress = pbProgress;
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvLectureSeqName = tvLectureSeqName;
    this.tvProgress = tvProgress;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDownload6Binding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDownload6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the row view itself. The manual addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_download6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDownload6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in the order written, and each null result breaks out with id still set to
    // that lookup's ID. For example, if the first four views exist but tv_course_name does not,
    // the fifth lookup breaks and the message names tv_course_name.
    missingId: {
      id = R.id.circular_progress;
      CircleProgressbar circularProgress = rootView.findViewById(id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.iv_pause_resume;
      ImageView ivPauseResume = rootView.findViewById(id);
      if (ivPauseResume == null) {
        break missingId;
      }

      id = R.id.layout_circle_progress;
      RelativeLayout layoutCircleProgress = rootView.findViewById(id);
      if (layoutCircleProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_lecture_seq_name;
      TextView tvLectureSeqName = rootView.findViewById(id);
      if (tvLectureSeqName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // The root cast happens only here, after every child is found. A root that is not a
      // LinearLayout therefore throws a ClassCastException only when no ID is missing.
      return new RowDownload6Binding((LinearLayout) rootView, circularProgress, ivPauseResume,
          layoutCircleProgress, pbProgress, tvCourseName, tvDate, tvLectureSeqName, tvProgress,
          tvRate);
    }
    // This line runs only after a break; getResourceName gives the package:type/entry name of the
    // missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
