package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for R.layout.view_home_widget. The header is an included layout with its own binding, so
 * its views are reached through header rather than directly.
 */
public abstract class ViewHomeWidgetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backgroundImage;

  @NonNull
  public final LinearLayout content;

  /**
   * Nested binding owned by this one; the implementation forwards lifecycle owner, invalidation
   * and execution to it.
   */
  @NonNull
  public final ViewHomeWidgetHeaderBinding header;

  @NonNull
  public final ConstraintLayout itemsContainer;

  /**
   * Set only through setLifecycleOwnerWrapper in the subclass, which also forwards it to the
   * header binding.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected HomeFeedWidgetViewModel mViewModel;

  /**
   * Fields arrive in binding-slot order: background image, content, header, items container.
   */
  protected ViewHomeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backgroundImage, LinearLayout content, ViewHomeWidgetHeaderBinding header,
      ConstraintLayout itemsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.content = content;
    this.header = header;
    this.itemsContainer = itemsContainer;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The header binding gets the header view model taken from this value, or null when this is
   * null.
   */
  public abstract void setViewModel(@Nullable HomeFeedWidgetViewModel viewModel);

  @Nullable
  public HomeFeedWidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHomeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeWidgetBinding>inflateInternal(inflater, R.layout.view_home_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeWidgetBinding>inflateInternal(inflater, R.layout.view_home_widget, null, false, component);
  }

  /**
   * The view must be the root of view_home_widget; a view from another layout does not bind as
   * this type.
   */
  public static ViewHomeWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeWidgetBinding)bind(component, view, R.layout.view_home_widget);
  }
}
