/*
 * Binds the fragment_download layout: two LinearLayouts, layoutDownload and tvNoContents, under a
 * LinearLayout root. bind looks up layout_download, then tv_no_contents, and throws a
 * NullPointerException naming the first id absent. The inflate overloads only build the tree and
 * pass its root on.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final LinearLayout tvNoContents;

  private FragmentDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDownload, @NonNull LinearLayout tvNoContents) {
    this.rootView = rootView;
    this.layoutDownload = layoutDownload;
    this.tvNoContents = tvNoContents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root that bind expects; a true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_download;
      LinearLayout layoutDownload = (LinearLayout) rootView.findViewById(id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.tv_no_contents;
      LinearLayout tvNoContents = (LinearLayout) rootView.findViewById(id);
      if (tvNoContents == null) {
        break missingId;
      }

      return new FragmentDownloadBinding((LinearLayout) rootView, layoutDownload, tvNoContents);
    }
    // id holds the first absent lookup, e.g. R.id.tv_no_contents when only that view is missing,
    // and getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
