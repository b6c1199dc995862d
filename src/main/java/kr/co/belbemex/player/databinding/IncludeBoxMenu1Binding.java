/*
 * Gives typed access to the views of the include_box_menu_1 layout, whose root must be a
 * LinearLayout. inflate builds the tree and delegates to bind, which resolves eleven child ids in
 * a fixed order. bind returns a binding only when every id is found with the declared type, and
 * throws naming the first missing id otherwise. Fields are final and filled only by the private
 * constructor from those lookups.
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
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

/**
 * Three RelativeLayout groups and eight text or image views; each field holds the view found under
 * the matching id in this one tree.
 */
public final class IncludeBoxMenu1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RelativeLayout layoutEdit;

  @NonNull
  public final RelativeLayout layoutOrder;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDummy;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditTitle;

  @NonNull
  public final TextView tvOrderDownload;

  @NonNull
  public final TextView tvOrderLecture;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private IncludeBoxMenu1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectAll,
      @NonNull RelativeLayout layoutEdit, @NonNull RelativeLayout layoutOrder,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView tvComplete,
      @NonNull TextView tvDelete, @NonNull TextView tvDummy, @NonNull TextView tvEdit,
      @NonNull TextView tvEditTitle, @NonNull TextView tvOrderDownload,
      @NonNull TextView tvOrderLecture) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.layoutEdit = layoutEdit;
    this.layoutOrder = layoutOrder;
    this.layoutTitle = layoutTitle;
    this.tvComplete = tvComplete;
    this.tvDelete = tvDelete;
    this.tvDummy = tvDummy;
    this.tvEdit = tvEdit;
    this.tvEditTitle = tvEditTitle;
    this.tvOrderDownload = tvOrderDownload;
    this.tvOrderLecture = tvOrderLecture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBoxMenu1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied; use the
    // three-argument overload to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBoxMenu1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens separately so the root
    // given to bind is the layout's own LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.include_box_menu_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBoxMenu1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Lookups run in the order listed and stop at the first null; e.g. if iv_select_all and
    // layout_edit exist but layout_order does not, id holds layout_order when the break occurs.
    missingId: {
      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      RelativeLayout layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_order;
      RelativeLayout layoutOrder = rootView.findViewById(id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_dummy;
      TextView tvDummy = rootView.findViewById(id);
      if (tvDummy == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      TextView tvEditTitle = rootView.findViewById(id);
      if (tvEditTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_download;
      TextView tvOrderDownload = rootView.findViewById(id);
      if (tvOrderDownload == null) {
        break missingId;
      }

      id = R.id.tv_order_lecture;
      TextView tvOrderLecture = rootView.findViewById(id);
      if (tvOrderLecture == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout, even when all
      // eleven children were found.
      return new IncludeBoxMenu1Binding((LinearLayout) rootView, ivSelectAll, layoutEdit,
          layoutOrder, layoutTitle, tvComplete, tvDelete, tvDummy, tvEdit, tvEditTitle,
          tvOrderDownload, tvOrderLecture);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
