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

import com.evtara.media.sdk.viewmodel.eventdetails.VideoHighlightViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the highlight item layout; the default and w720dp variants both extend it and differ
 * in which views exist.
 */
public abstract class ViewHighlightItemBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected VideoHighlightViewModel mViewModel;

  /**
   * Nullable because only the w720dp layout has a description view; the default variant passes
   * null here.
   */
  @Nullable
  public final TextView description;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Views arrive already resolved from the layout, so the fields are final and set once.
   */
  protected ViewHighlightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView thumbnail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable VideoHighlightViewModel viewModel);

  @Nullable
  public VideoHighlightViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; a null root means layout params are not taken
   * from a parent.
   */
  @NonNull
  public static ViewHighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHighlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view; the view must come from view_highlight_item or the cast fails.
   */
  public static ViewHighlightItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHighlightItemBinding>inflateInternal(inflater, R.layout.view_highlight_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHighlightItemBinding>inflateInternal(inflater, R.layout.view_highlight_item, null, false, component);
  }

  @Deprecated
  public static ViewHighlightItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the variant matching this layout id.
    return (ViewHighlightItemBinding)bind(component, view, R.layout.view_highlight_item);
  }
}
