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

import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetHeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for R.layout.view_home_widget_header, included by view_home_widget. The category header
 * is a further nested binding.
 */
public abstract class ViewHomeWidgetHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ViewHomeFeedLeagueHeaderBinding category;

  /**
   * This field named root is a view in the layout, separate from the base class getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout sponsor;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final TextView sponsorTitle;

  /**
   * Filled by the parent widget binding in its executeBindings when the parent's wrapper changes
   * or on a full rebind.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Usually the header model the parent reads from its widget view model; null when the parent's
   * model is null.
   */
  @Bindable
  protected HomeFeedWidgetHeaderViewModel mViewModel;

  protected ViewHomeWidgetHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewHomeFeedLeagueHeaderBinding category, ConstraintLayout root, ConstraintLayout sponsor,
      ImageView sponsorImage, TextView sponsorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.root = root;
    this.sponsor = sponsor;
    this.sponsorImage = sponsorImage;
    this.sponsorTitle = sponsorTitle;
  }

  /**
   * When used inside view_home_widget this is called by the parent binding, so values set directly
   * can be overwritten on the next parent pass.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable HomeFeedWidgetHeaderViewModel viewModel);

  @Nullable
  public HomeFeedWidgetHeaderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the header on its own; inside the widget layout it is built through the parent's
   * include mapping instead.
   */
  @NonNull
  public static ViewHomeWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeWidgetHeaderBinding>inflateInternal(inflater, R.layout.view_home_widget_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeWidgetHeaderBinding>inflateInternal(inflater, R.layout.view_home_widget_header, null, false, component);
  }

  /**
   * The view must be the root of view_home_widget_header; bind checks the layout id.
   */
  public static ViewHomeWidgetHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeWidgetHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeWidgetHeaderBinding)bind(component, view, R.layout.view_home_widget_header);
  }
}
