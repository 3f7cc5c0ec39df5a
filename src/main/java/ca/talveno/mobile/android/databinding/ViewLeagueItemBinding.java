package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.leagues.LeagueListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for a single league list row: icon on a rounded background, title and subtitle.
 */
public abstract class ViewLeagueItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout iconBackground;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Use the setter so the dirty flag is raised; a direct write is not rebound.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LeagueListItemViewModel mViewModel;

  /**
   * The implementation passes 0 observed local fields, so onFieldChange never has work to do.
   */
  protected ViewLeagueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout iconBackground, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Changing the wrapper rebinds all four views as well as the title and subtitle labels.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null view model binds null icon, title and subtitle, which clears the row.
   */
  public abstract void setViewModel(@Nullable LeagueListItemViewModel viewModel);

  @Nullable
  public LeagueListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fails if the view was not inflated from view_league_item.
   */
  public static ViewLeagueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLeagueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeagueItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLeagueItemBinding)bind(component, view, R.layout.view_league_item);
  }

  @Deprecated
  @NonNull
  public static ViewLeagueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewLeagueItemBinding)inflateInternal(inflater, R.layout.view_league_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLeagueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeagueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewLeagueItemBinding)inflateInternal(inflater, R.layout.view_league_item, null, false, component);
  }
}
