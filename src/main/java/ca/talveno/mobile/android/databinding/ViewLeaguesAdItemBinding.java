package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.leagues.LeagueAdListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_leagues_ad_item layout: a LinearLayout root holding one disclaimer
 * TextView. Setters are abstract so the Impl class can mark dirty flags and schedule a rebind.
 */
public abstract class ViewLeaguesAdItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final LinearLayout root;

  /**
   * Read by the Impl on each rebind and passed to the disclaimer label binder; null is allowed and
   * passed through unchanged.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Source of the disclaimer label; when null the label is bound with a null LabelViewModel.
   */
  @Bindable
  protected LeagueAdListItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed local fields; the Impl passes 0 because this layout
   * observes none.
   */
  protected ViewLeaguesAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView disclaimer, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimer = disclaimer;
    this.root = root;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LeagueAdListItemViewModel viewModel);

  @Nullable
  public LeagueAdListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewLeaguesAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the deprecated overloads exist only to take
    // an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLeaguesAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeaguesAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and no attach, so layout params from a parent are not applied.
    return ViewDataBinding.<ViewLeaguesAdItemBinding>inflateInternal(inflater, R.layout.view_leagues_ad_item, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewLeaguesAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewLeaguesAdItemBinding>inflateInternal(inflater, R.layout.view_leagues_ad_item, root, attachToRoot, _bindingComponent);
  }

  /**
   * The view must be the root of a view_leagues_ad_item layout, or the cast below fails.
   */
  public static ViewLeaguesAdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeaguesAdItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ViewLeaguesAdItemBinding)bind(_bindingComponent, view, R.layout.view_leagues_ad_item);
  }
}
