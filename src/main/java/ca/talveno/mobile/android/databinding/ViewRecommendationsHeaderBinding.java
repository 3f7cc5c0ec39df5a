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

import com.evtara.media.sdk.viewmodel.leagues.RecommendationHeaderListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding base for the recommendations header layout; the Impl subclass supplies the setters and
 * the dirty-flag rebind logic.
 */
public abstract class ViewRecommendationsHeaderBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected RecommendationHeaderListItemViewModel mViewModel;

  @NonNull
  public final TextView title;

  /**
   * The title view is passed in already resolved, so the field is final and set once at
   * construction.
   */
  protected ViewRecommendationsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind, or the view keeps showing
   * old data.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable RecommendationHeaderListItemViewModel viewModel);

  @Nullable
  public RecommendationHeaderListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Every overload ends in the deprecated component-taking form, using the default component when
   * none is given.
   */
  @NonNull
  public static ViewRecommendationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRecommendationsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRecommendationsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecommendationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource fixes which view tree is inflated; the cast only holds while that layout
    // generates this binding type.
    return ViewDataBinding.<ViewRecommendationsHeaderBinding>inflateInternal(inflater, R.layout.view_recommendations_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewRecommendationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecommendationsHeaderBinding>inflateInternal(inflater, R.layout.view_recommendations_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewRecommendationsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails at runtime if the view was not inflated from the recommendations header layout.
    return (ViewRecommendationsHeaderBinding)bind(component, view, R.layout.view_recommendations_header);
  }
}
