/*
 * Abstract data-binding holder for the activity_intro layout, exposing a splash view and an
 * auto-login WebView. Every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.activity_intro. The overloads without a component argument fill it from
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the two fields and tracks
 * rebinding.
 */
package kr.co.belbemex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.belbemex.player.R;
import kr.co.belbemex.player.intro.EBSSplashView;

public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final EBSSplashView splashViewClasse;

  @NonNull
  public final WebView wvAutoLogin;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the subclass
   * passes 0.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EBSSplashView splashViewClasse, WebView wvAutoLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashViewClasse = splashViewClasse;
    this.wvAutoLogin = wvAutoLogin;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_intro, since the base bind locates the binding by
    // that layout id.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
