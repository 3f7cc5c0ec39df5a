package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the substitutions widget: header, a list of items, plus loading and error states.
 */
public abstract class ViewWidgetSoccerSubstitutionsBinding extends ViewDataBinding {
  /**
   * RecyclerView filled by the subclass through ListBinding with the substitutions item layout.
   */
  @NonNull
  public final RecyclerView items;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Source for the header, loading, error and list items of this widget.
   */
  @Bindable
  protected ListWidgetViewModel mViewModel;

  protected ViewWidgetSoccerSubstitutionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView items) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
  }

  /**
   * Implementations pass the wrapper on to the header, loading and error child bindings.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Null clears the child view models and the list.
   */
  public abstract void setViewModel(@Nullable ListWidgetViewModel viewModel);

  @Nullable
  public ListWidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetSoccerSubstitutionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerSubstitutionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetSoccerSubstitutionsBinding>inflateInternal(inflater, R.layout.view_widget_soccer_substitutions, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetSoccerSubstitutionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerSubstitutionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached root; not attached to any parent.
    return ViewDataBinding.<ViewWidgetSoccerSubstitutionsBinding>inflateInternal(inflater, R.layout.view_widget_soccer_substitutions, null, false, component);
  }

  public static ViewWidgetSoccerSubstitutionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetSoccerSubstitutionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view from view_widget_soccer_substitutions.
    return (ViewWidgetSoccerSubstitutionsBinding)bind(component, view, R.layout.view_widget_soccer_substitutions);
  }
}
