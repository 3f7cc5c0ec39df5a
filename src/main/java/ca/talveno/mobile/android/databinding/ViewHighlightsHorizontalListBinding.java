package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the horizontal highlights list, whose root is the list view itself.
 */
public abstract class ViewHighlightsHorizontalListBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected HorizontalHighlightListViewModel mViewModel;

  /**
   * This layout exposes no named child views, so only the root is passed on.
   */
  protected ViewHighlightsHorizontalListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable HorizontalHighlightListViewModel viewModel);

  @Nullable
  public HorizontalHighlightListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the result is added to root.
   */
  @NonNull
  public static ViewHighlightsHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHighlightsHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from view_highlights_horizontal_list or the cast fails.
   */
  public static ViewHighlightsHorizontalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHighlightsHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHighlightsHorizontalListBinding>inflateInternal(inflater, R.layout.view_highlights_horizontal_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHighlightsHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHighlightsHorizontalListBinding>inflateInternal(inflater, R.layout.view_highlights_horizontal_list, null, false, component);
  }

  @Deprecated
  public static ViewHighlightsHorizontalListBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the library returning the binding matching this layout id.
    return (ViewHighlightsHorizontalListBinding)bind(component, view, R.layout.view_highlights_horizontal_list);
  }
}
