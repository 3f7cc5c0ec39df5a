package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Header widget with a title area (title, subtitle, logo) and a sponsor area (logo, title); all
 * views are non-null once bound.
 */
public abstract class ViewWidgetHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout sponsorContainer;

  @NonNull
  public final ImageView sponsorLogo;

  @NonNull
  public final TextView sponsorTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ImageView titleLogo;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected WidgetHeaderViewModel mViewModel;

  /**
   * Views arrive already resolved from the layout; the two containers carry ids only and get no
   * bound values.
   */
  protected ViewWidgetHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout sponsorContainer, ImageView sponsorLogo, TextView sponsorTitle, TextView subtitle,
      TextView title, ConstraintLayout titleContainer, ImageView titleLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sponsorContainer = sponsorContainer;
    this.sponsorLogo = sponsorLogo;
    this.sponsorTitle = sponsorTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleLogo = titleLogo;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable WidgetHeaderViewModel viewModel);

  @Nullable
  public WidgetHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always uses the header layout; this overload and the one below are deprecated in favour of
    // the default component.
    return ViewDataBinding.<ViewWidgetHeaderBinding>inflateInternal(inflater, R.layout.view_widget_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetHeaderBinding>inflateInternal(inflater, R.layout.view_widget_header, null, false, component);
  }

  public static ViewWidgetHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to the header binding, so a view from another layout fails here.
    return (ViewWidgetHeaderBinding)bind(component, view, R.layout.view_widget_header);
  }
}
