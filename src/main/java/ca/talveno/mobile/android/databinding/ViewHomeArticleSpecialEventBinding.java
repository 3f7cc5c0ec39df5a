package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleSpecialEventViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the special-event home layout; the inflate and bind factories always use that
 * layout's resource id, so a view from another layout cannot be bound through this class.
 */
public abstract class ViewHomeArticleSpecialEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewSpecialEvent;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected HomeFeedArticleSpecialEventViewModel mViewModel;

  protected ViewHomeArticleSpecialEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewSpecialEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewSpecialEvent = imageViewSpecialEvent;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; null is accepted and
   * reaches the image binder as null.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable HomeFeedArticleSpecialEventViewModel viewModel);

  @Nullable
  public HomeFeedArticleSpecialEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHomeArticleSpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component set through DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeArticleSpecialEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeArticleSpecialEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleSpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeArticleSpecialEventBinding>inflateInternal(inflater, R.layout.view_home_article_special_event, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleSpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeArticleSpecialEventBinding>inflateInternal(inflater, R.layout.view_home_article_special_event, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleSpecialEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout resource.
    return (ViewHomeArticleSpecialEventBinding)bind(component, view, R.layout.view_home_article_special_event);
  }
}
