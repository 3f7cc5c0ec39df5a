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

import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for a single odds row with one image and one title. Each is driven by its own view
 * model rather than a shared parent model.
 */
public abstract class ViewBettingOverUnderOddsSingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView overImage;

  @NonNull
  public final TextView overTitle;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ImageViewModel mOverImageViewModel;

  @Bindable
  protected LabelViewModel mOverTitleViewModel;

  /**
   * The subclass supplies the image and title views after locating them in the inflated hierarchy.
   */
  protected ViewBettingOverUnderOddsSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView overImage, TextView overTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overImage = overImage;
    this.overTitle = overTitle;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Abstract so the implementation can mark its change bit. The getter returns the last stored
   * value, null until set.
   */
  public abstract void setOverImageViewModel(@Nullable ImageViewModel overImageViewModel);

  @Nullable
  public ImageViewModel getOverImageViewModel() {
    return mOverImageViewModel;
  }

  public abstract void setOverTitleViewModel(@Nullable LabelViewModel overTitleViewModel);

  @Nullable
  public LabelViewModel getOverTitleViewModel() {
    return mOverTitleViewModel;
  }

  @NonNull
  public static ViewBettingOverUnderOddsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBettingOverUnderOddsSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates view_betting_over_under_odds_single unattached, with no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBettingOverUnderOddsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBettingOverUnderOddsSingleBinding>inflateInternal(inflater, R.layout.view_betting_over_under_odds_single, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewBettingOverUnderOddsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBettingOverUnderOddsSingleBinding>inflateInternal(inflater, R.layout.view_betting_over_under_odds_single, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from view_betting_over_under_odds_single.
   */
  public static ViewBettingOverUnderOddsSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBettingOverUnderOddsSingleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewBettingOverUnderOddsSingleBinding)bind(component, view, R.layout.view_betting_over_under_odds_single);
  }
}
