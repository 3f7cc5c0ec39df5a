package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersStatPlayerViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the left player cell: divider, image, name and value views.
 */
public abstract class ViewWidgetTeamLeadersLeftPlayerBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected TeamLeadersStatPlayerViewModel mViewModel;

  /**
   * All four views are non-null; the layout must declare each of them with its id.
   */
  protected ViewWidgetTeamLeadersLeftPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView image, TextView name, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.image = image;
    this.name = name;
    this.value = value;
  }

  /**
   * Subclasses rebind the cell views when this changes.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null model is allowed and clears the bound player views.
   */
  public abstract void setViewModel(@Nullable TeamLeadersStatPlayerViewModel viewModel);

  @Nullable
  public TeamLeadersStatPlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetTeamLeadersLeftPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetTeamLeadersLeftPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Uses the left player layout; binding any other layout throws on the cast.
    return ViewDataBinding.<ViewWidgetTeamLeadersLeftPlayerBinding>inflateInternal(inflater, R.layout.view_widget_team_leaders_left_player, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ViewWidgetTeamLeadersLeftPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetTeamLeadersLeftPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent, so parent layout params are not applied.
    return ViewDataBinding.<ViewWidgetTeamLeadersLeftPlayerBinding>inflateInternal(inflater, R.layout.view_widget_team_leaders_left_player, null, false, _bindingComponent);
  }

  /**
   * Throws if the view was not inflated from the left player layout.
   */
  public static ViewWidgetTeamLeadersLeftPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetTeamLeadersLeftPlayerBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ViewWidgetTeamLeadersLeftPlayerBinding)bind(_bindingComponent, view, R.layout.view_widget_team_leaders_left_player);
  }
}
