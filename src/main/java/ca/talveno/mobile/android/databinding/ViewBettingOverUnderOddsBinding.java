package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.betting.OverUnderOddsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the over/under odds layout. It holds the view references and the last values set.
 * Change tracking and applying values to the views are left to the subclass.
 */
public abstract class ViewBettingOverUnderOddsBinding extends ViewDataBinding {
  @NonNull
  public final TextView overValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout totalContainer;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView underValue;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected Boolean mDarkBackground;

  @Bindable
  protected Boolean mIsBold;

  @Bindable
  protected OverUnderOddsViewModel mViewModel;

  /**
   * The subclass passes in the views it found in the inflated hierarchy. They are kept as public
   * final fields so callers can reach each view directly.
   */
  protected ViewBettingOverUnderOddsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView overValue, TextView title, ConstraintLayout totalContainer,
      TextView totalValue, TextView underValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overValue = overValue;
    this.title = title;
    this.totalContainer = totalContainer;
    this.totalValue = totalValue;
    this.underValue = underValue;
  }

  /**
   * Setters are abstract so each implementation can mark its own change bit and schedule a rebind.
   * The getters only return the stored value, which stays null until set.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setDarkBackground(@Nullable Boolean darkBackground);

  @Nullable
  public Boolean getDarkBackground() {
    return mDarkBackground;
  }

  public abstract void setIsBold(@Nullable Boolean isBold);

  @Nullable
  public Boolean getIsBold() {
    return mIsBold;
  }

  public abstract void setViewModel(@Nullable OverUnderOddsViewModel viewModel);

  @Nullable
  public OverUnderOddsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static ViewBettingOverUnderOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBettingOverUnderOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBettingOverUnderOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned view is unattached and has no parent layout
    // params.
    return ViewDataBinding.<ViewBettingOverUnderOddsBinding>inflateInternal(inflater, R.layout.view_betting_over_under_odds, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewBettingOverUnderOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBettingOverUnderOddsBinding>inflateInternal(inflater, R.layout.view_betting_over_under_odds, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from view_betting_over_under_odds instead of inflating a new
   * one.
   */
  public static ViewBettingOverUnderOddsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBettingOverUnderOddsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBettingOverUnderOddsBinding)bind(component, view, R.layout.view_betting_over_under_odds);
  }
}
