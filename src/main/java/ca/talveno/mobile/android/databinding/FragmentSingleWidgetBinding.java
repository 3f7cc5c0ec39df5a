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

import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for R.layout.fragment_single_widget; holds the widgets list and two bindable variables
 * applied by the Impl subclass.
 */
public abstract class FragmentSingleWidgetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView widgets;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected WidgetsViewModel mViewModel;

  /**
   * The RecyclerView is resolved by the subclass from the mapped view array and passed in, so this
   * field is never reassigned after construction.
   */
  protected FragmentSingleWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView widgets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.widgets = widgets;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable WidgetsViewModel viewModel);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public WidgetsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSingleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleWidgetBinding>inflateInternal(inflater, R.layout.fragment_single_widget, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is never attached here;
    // the caller adds it.
    return ViewDataBinding.<FragmentSingleWidgetBinding>inflateInternal(inflater, R.layout.fragment_single_widget, null, false, component);
  }

  public static FragmentSingleWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast is valid only if the view was inflated from fragment_single_widget; another layout
    // yields a different binding type.
    return (FragmentSingleWidgetBinding)bind(component, view, R.layout.fragment_single_widget);
  }
}
