/*
 * Holds typed references to the settings screen's views so callers reach them without repeated
 * lookups. Either inflate overload builds the tree from R.layout.fragment_settings and hands it to
 * bind, which looks up each required child id in a fixed order and either returns a binding or
 * throws. The root must be a ScrollView and all twenty-one listed child ids must resolve to views
 * of the declared types. Removing or retyping one of those views in the layout therefore fails at
 * bind time rather than at first use. All fields are final and set once, so a binding always
 * refers to the one tree it was built from.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import kr.co.belbemex.player.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, kept private and exposed only through getRoot as the view
   * to display or attach.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so any view class under btn_admin satisfies the lookup, but callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View btnAdmin;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView ivCaptureAllow;

  @NonNull
  public final ImageView ivDebug;

  @NonNull
  public final ImageView ivDrmAuthOk;

  @NonNull
  public final ImageView ivMiracastAllow;

  @NonNull
  public final ImageView ivPlayRate4x;

  @NonNull
  public final LinearLayout layoutAdmin;

  @NonNull
  public final RelativeLayout layoutDecoder;

  @NonNull
  public final LinearLayout layoutVersion;

  /**
   * swAutoLogin and swUseData are AndroidX SwitchCompat while the other switches are platform
   * Switch; the two classes share CompoundButton as their common ancestor, so code that treats all
   * switches alike must go through that type.
   */
  @NonNull
  public final SwitchCompat swAutoLogin;

  @NonNull
  public final Switch swCaptureAllow;

  @NonNull
  public final Switch swDebug;

  @NonNull
  public final Switch swDrmAuthOk;

  @NonNull
  public final Switch swMiracastAllow;

  @NonNull
  public final Switch swPlayRate4x;

  @NonNull
  public final SwitchCompat swUseData;

  @NonNull
  public final TextView tvAvailSize;

  @NonNull
  public final TextView tvDecoderOption;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvVersion;

  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull View btnAdmin,
      @NonNull TextView btnUpdate, @NonNull ImageView ivCaptureAllow, @NonNull ImageView ivDebug,
      @NonNull ImageView ivDrmAuthOk, @NonNull ImageView ivMiracastAllow,
      @NonNull ImageView ivPlayRate4x, @NonNull LinearLayout layoutAdmin,
      @NonNull RelativeLayout layoutDecoder, @NonNull LinearLayout layoutVersion,
      @NonNull SwitchCompat swAutoLogin, @NonNull Switch swCaptureAllow, @NonNull Switch swDebug,
      @NonNull Switch swDrmAuthOk, @NonNull Switch swMiracastAllow, @NonNull Switch swPlayRate4x,
      @NonNull SwitchCompat swUseData, @NonNull TextView tvAvailSize,
      @NonNull TextView tvDecoderOption, @NonNull TextView tvStorage, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnAdmin = btnAdmin;
    this.btnUpdate = btnUpdate;
    this.ivCaptureAllow = ivCaptureAllow;
    this.ivDebug = ivDebug;
    this.ivDrmAuthOk = ivDrmAuthOk;
    this.ivMiracastAllow = ivMiracastAllow;
    this.ivPlayRate4x = ivPlayRate4x;
    this.layoutAdmin = layoutAdmin;
    this.layoutDecoder = layoutDecoder;
    this.layoutVersion = layoutVersion;
    this.swAutoLogin = swAutoLogin;
    this.swCaptureAllow = swCaptureAllow;
    this.swDebug = swDebug;
    this.swDrmAuthOk = swDrmAuthOk;
    this.swMiracastAllow = swMiracastAllow;
    this.swPlayRate4x = swPlayRate4x;
    this.swUseData = swUseData;
    this.tvAvailSize = tvAvailSize;
    this.tvDecoderOption = tvDecoderOption;
    this.tvStorage = tvStorage;
    this.tvVersion = tvVersion;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML have no parent to resolve against
   * and are not applied; pass a parent through the other overload when they matter.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here because inflating with attach set to true returns the
    // parent instead of the layout's own root, and bind needs that root for its cast and its
    // lookups.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Added after inflation, so the view placed in the parent is the same one the returned
      // binding wraps.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one made by inflate; findViewById
   * searches the given view and its descendants.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // if btn_admin is found but btn_update is absent, the block exits at the second step, the
    // message names btn_update, and the remaining nineteen ids are never checked.
    missingId: {
      id = R.id.btn_admin;
      View btnAdmin = rootView.findViewById(id);
      if (btnAdmin == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.iv_capture_allow;
      ImageView ivCaptureAllow = rootView.findViewById(id);
      if (ivCaptureAllow == null) {
        break missingId;
      }

      id = R.id.iv_debug;
      ImageView ivDebug = rootView.findViewById(id);
      if (ivDebug == null) {
        break missingId;
      }

      id = R.id.iv_drm_auth_ok;
      ImageView ivDrmAuthOk = rootView.findViewById(id);
      if (ivDrmAuthOk == null) {
        break missingId;
      }

      id = R.id.iv_miracast_allow;
      ImageView ivMiracastAllow = rootView.findViewById(id);
      if (ivMiracastAllow == null) {
        break missingId;
      }

      id = R.id.iv_play_rate_4x;
      ImageView ivPlayRate4x = rootView.findViewById(id);
      if (ivPlayRate4x == null) {
        break missingId;
      }

      id = R.id.layout_admin;
      LinearLayout layoutAdmin = rootView.findViewById(id);
      if (layoutAdmin == null) {
        break missingId;
      }

      id = R.id.layout_decoder;
      RelativeLayout layoutDecoder = rootView.findViewById(id);
      if (layoutDecoder == null) {
        break missingId;
      }

      id = R.id.layout_version;
      LinearLayout layoutVersion = rootView.findViewById(id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.sw_auto_login;
      SwitchCompat swAutoLogin = rootView.findViewById(id);
      if (swAutoLogin == null) {
        break missingId;
      }

      id = R.id.sw_capture_allow;
      Switch swCaptureAllow = rootView.findViewById(id);
      if (swCaptureAllow == null) {
        break missingId;
      }

      id = R.id.sw_debug;
      Switch swDebug = rootView.findViewById(id);
      if (swDebug == null) {
        break missingId;
      }

      id = R.id.sw_drm_auth_ok;
      Switch swDrmAuthOk = rootView.findViewById(id);
      if (swDrmAuthOk == null) {
        break missingId;
      }

      id = R.id.sw_miracast_allow;
      Switch swMiracastAllow = rootView.findViewById(id);
      if (swMiracastAllow == null) {
        break missingId;
      }

      id = R.id.sw_play_rate_4x;
      Switch swPlayRate4x = rootView.findViewById(id);
      if (swPlayRate4x == null) {
        break missingId;
      }

      id = R.id.sw_use_data;
      SwitchCompat swUseData = rootView.findViewById(id);
      if (swUseData == null) {
        break missingId;
      }

      id = R.id.tv_avail_size;
      TextView tvAvailSize = rootView.findViewById(id);
      if (tvAvailSize == null) {
        break missingId;
      }

      id = R.id.tv_decoder_option;
      TextView tvDecoderOption = rootView.findViewById(id);
      if (tvDecoderOption == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still requires the root itself to be a
      // ScrollView and throws ClassCastException otherwise.
      return new FragmentSettingsBinding((ScrollView) rootView, btnAdmin, btnUpdate, ivCaptureAllow,
          ivDebug, ivDrmAuthOk, ivMiracastAllow, ivPlayRate4x, layoutAdmin, layoutDecoder,
          layoutVersion, swAutoLogin, swCaptureAllow, swDebug, swDrmAuthOk, swMiracastAllow,
          swPlayRate4x, swUseData, tvAvailSize, tvDecoderOption, tvStorage, tvVersion);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
