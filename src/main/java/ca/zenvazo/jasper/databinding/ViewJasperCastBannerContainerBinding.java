package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainer;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the cast banner container layout, holding one nested binding per included banner:
 * ads, skip and up next.
 */
public abstract class ViewJasperCastBannerContainerBinding extends ViewDataBinding {
  @NonNull
  public final ViewJasperCastAdsBannerBinding adsBannerView;

  @NonNull
  public final ConstraintLayout castBannerContainerRoot;

  @NonNull
  public final ViewJasperCastSkipBannerBinding skipBannerView;

  @NonNull
  public final ViewJasperCastUpNextBannerBinding upNextBannerView;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperCastBannerContainer mViewModel;

  /**
   * Subclasses pass the inflated views in; the fields are final, so each view is fixed for the
   * life of the binding.
   */
  protected ViewJasperCastBannerContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewJasperCastAdsBannerBinding adsBannerView,
      ConstraintLayout castBannerContainerRoot, ViewJasperCastSkipBannerBinding skipBannerView,
      ViewJasperCastUpNextBannerBinding upNextBannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBannerView = adsBannerView;
    this.castBannerContainerRoot = castBannerContainerRoot;
    this.skipBannerView = skipBannerView;
    this.upNextBannerView = upNextBannerView;
  }

  /**
   * Implementations store the wrapper, mark it dirty and request a rebind, so the value reaches
   * the nested banners only on the next binding pass.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null view model is allowed; each nested banner then receives a null view model of its own.
   */
  public abstract void setViewModel(@Nullable JasperCastBannerContainer viewModel);

  @Nullable
  public JasperCastBannerContainer getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, so callers need no component of their own.
   */
  @NonNull
  public static ViewJasperCastBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperCastBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ViewJasperCastBannerContainerBinding>inflateInternal(inflater, R.layout.view_jasper_cast_banner_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperCastBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperCastBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters from a parent are applied.
    return ViewDataBinding.<ViewJasperCastBannerContainerBinding>inflateInternal(inflater, R.layout.view_jasper_cast_banner_container, null, false, component);
  }

  /**
   * The view must be the root of view_jasper_cast_banner_container, otherwise the binding cannot
   * be matched to the layout.
   */
  public static ViewJasperCastBannerContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperCastBannerContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewJasperCastBannerContainerBinding)bind(component, view, R.layout.view_jasper_cast_banner_container);
  }
}
