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

import com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for one row of the horizontal highlights list.
 */
public abstract class ViewHighlightsHorizontalListItemBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected VideoHighlightItemViewModel mViewModel;

  /**
   * The thumbnail is a nested binding for an included layout, not a plain view.
   */
  @NonNull
  public final ViewVideoHighlightThumbnailBinding thumbnail;

  @NonNull
  public final TextView title;

  /**
   * The thumbnail binding comes in already built, so its lifetime follows this binding.
   */
  protected ViewHighlightsHorizontalListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewVideoHighlightThumbnailBinding thumbnail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable VideoHighlightItemViewModel viewModel);

  @Nullable
  public VideoHighlightItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the row with the default component; null root gives no parent layout params.
   */
  @NonNull
  public static ViewHighlightsHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHighlightsHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from view_highlights_horizontal_list_item or the cast fails.
   */
  public static ViewHighlightsHorizontalListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHighlightsHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHighlightsHorizontalListItemBinding>inflateInternal(inflater, R.layout.view_highlights_horizontal_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHighlightsHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHighlightsHorizontalListItemBinding>inflateInternal(inflater, R.layout.view_highlights_horizontal_list_item, null, false, component);
  }

  @Deprecated
  public static ViewHighlightsHorizontalListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding for this layout id.
    return (ViewHighlightsHorizontalListItemBinding)bind(component, view, R.layout.view_highlights_horizontal_list_item);
  }
}
