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

import com.evtara.media.sdk.viewmodel.components.BaseballDiamondsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the baseball diamond layout. It exposes the three base images and the two bindable
 * variables, which the subclass binds.
 */
public abstract class ViewBaseballDiamondBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstBase;

  @NonNull
  public final ImageView secondBase;

  @NonNull
  public final ImageView thirdBase;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected BaseballDiamondsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The three views arrive
   * already mapped from the layout.
   */
  protected ViewBaseballDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstBase, ImageView secondBase, ImageView thirdBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstBase = firstBase;
    this.secondBase = secondBase;
    this.thirdBase = thirdBase;
  }

  /**
   * Implementations store the wrapper, mark it dirty and schedule a rebind.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable BaseballDiamondsViewModel viewModel);

  @Nullable
  public BaseballDiamondsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewBaseballDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBaseballDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through to inflateInternal. The overloads without it use DataBindingUtil's
   * default component.
   */
  @Deprecated
  @NonNull
  public static ViewBaseballDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBaseballDiamondBinding>inflateInternal(inflater, R.layout.view_baseball_diamond, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewBaseballDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBaseballDiamondBinding>inflateInternal(inflater, R.layout.view_baseball_diamond, null, false, component);
  }

  /**
   * The view must come from R.layout.view_baseball_diamond.
   */
  public static ViewBaseballDiamondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBaseballDiamondBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBaseballDiamondBinding)bind(component, view, R.layout.view_baseball_diamond);
  }
}
