package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the logo pair; the generated Impl supplies the setters and the rebind logic.
 */
public abstract class ViewBettingTeamLogoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstTeamLogo;

  @NonNull
  public final ImageView secondTeamLogo;

  @NonNull
  public final Space titleSpace;

  @Bindable
  protected ImageViewModel mFirstTeamLogoViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ImageViewModel mSecondTeamLogoViewModel;

  protected ViewBettingTeamLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstTeamLogo, ImageView secondTeamLogo, Space titleSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTeamLogo = firstTeamLogo;
    this.secondTeamLogo = secondTeamLogo;
    this.titleSpace = titleSpace;
  }

  public abstract void setFirstTeamLogoViewModel(@Nullable ImageViewModel FirstTeamLogoViewModel);

  @Nullable
  public ImageViewModel getFirstTeamLogoViewModel() {
    return mFirstTeamLogoViewModel;
  }

  public abstract void setSecondTeamLogoViewModel(@Nullable ImageViewModel SecondTeamLogoViewModel);

  @Nullable
  public ImageViewModel getSecondTeamLogoViewModel() {
    return mSecondTeamLogoViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Inflates with the default DataBindingComponent; the deprecated overloads allow an explicit
   * one.
   */
  @NonNull
  public static ViewBettingTeamLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBettingTeamLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of view_betting_team_logo; the view must come from that layout
   * or the cast fails.
   */
  public static ViewBettingTeamLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBettingTeamLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewBettingTeamLogoBinding>inflateInternal(inflater, R.layout.view_betting_team_logo, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewBettingTeamLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewBettingTeamLogoBinding>inflateInternal(inflater, R.layout.view_betting_team_logo, null, false, bindingComponent);
  }

  @Deprecated
  public static ViewBettingTeamLogoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBettingTeamLogoBinding)bind(component, view, R.layout.view_betting_team_logo);
  }
}
