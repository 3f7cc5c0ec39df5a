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

import com.evtara.media.sdk.viewmodel.widgets.soccerplays.substitutions.SubstitutionListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the substitutions data row. It exposes the five views with ids and the two
 * bindable variables. The setters are abstract, so each write marks the subclass dirty.
 */
public abstract class ViewWidgetSoccerSubstitutionsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrows;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView playerInName;

  @NonNull
  public final TextView playerOutName;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected SubstitutionListItemViewModel mViewModel;

  /**
   * The views come in already resolved from the inflated layout, so every public view field is
   * fixed for the life of the binding.
   */
  protected ViewWidgetSoccerSubstitutionsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrows, ImageView image, TextView minute,
      TextView playerInName, TextView playerOutName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrows = arrows;
    this.image = image;
    this.minute = minute;
    this.playerInName = playerInName;
    this.playerOutName = playerOutName;
  }

  /**
   * A subclass implementing this must mark the binding dirty and request a rebind. The value
   * reaches the views only on the next executeBindings pass.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable SubstitutionListItemViewModel viewModel);

  @Nullable
  public SubstitutionListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This overload uses the default binding component. A non-null root only supplies layout params
   * unless attachToRoot is true.
   */
  @NonNull
  public static ViewWidgetSoccerSubstitutionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetSoccerSubstitutionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerSubstitutionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetSoccerSubstitutionsItemBinding>inflateInternal(inflater, R.layout.view_widget_soccer_substitutions_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerSubstitutionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetSoccerSubstitutionsItemBinding>inflateInternal(inflater, R.layout.view_widget_soccer_substitutions_item, root, attachToRoot, component);
  }

  /**
   * The row layout id is passed along, so the view must be the root inflated from that layout.
   */
  public static ViewWidgetSoccerSubstitutionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetSoccerSubstitutionsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetSoccerSubstitutionsItemBinding)bind(component, view, R.layout.view_widget_soccer_substitutions_item);
  }
}
