package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.leagues.EmptySearchListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the empty search result layout: a container root plus one title text view.
 */
public abstract class ViewSearchEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected EmptySearchListItemViewModel mViewModel;

  protected ViewSearchEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as non-null because the layout always contains this view; a layout without it would
    // fail the cast in the subclass.
    this.text = text;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Setting null is allowed; the title binder then receives null.
   */
  public abstract void setViewModel(@Nullable EmptySearchListItemViewModel viewModel);

  @Nullable
  public EmptySearchListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent, so container layout params are ignored.
    return ViewDataBinding.<ViewSearchEmptyBinding>inflateInternal(inflater, R.layout.view_search_empty, null, false, component);
  }

  @NonNull
  public static ViewSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchEmptyBinding>inflateInternal(inflater, R.layout.view_search_empty, root, attachToRoot, component);
  }

  public static ViewSearchEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the empty search layout.
    return (ViewSearchEmptyBinding)bind(component, view, R.layout.view_search_empty);
  }
}
