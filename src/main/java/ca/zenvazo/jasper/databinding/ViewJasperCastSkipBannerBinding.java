package ca.zenvazo.jasper.databinding;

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

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.cast.skip.JasperCastSkipViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the skip banner: an image, a label and a root layout bound to a
 * JasperCastSkipViewModel.
 */
public abstract class ViewJasperCastSkipBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerSkipViewImage;

  @NonNull
  public final TextView bannerSkipViewLabel;

  @NonNull
  public final ConstraintLayout castSkipBannerRoot;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperCastSkipViewModel mViewModel;

  /**
   * Fields are final; the image, label and root stay the same views for the life of the binding.
   */
  protected ViewJasperCastSkipBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerSkipViewImage, TextView bannerSkipViewLabel,
      ConstraintLayout castSkipBannerRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerSkipViewImage = bannerSkipViewImage;
    this.bannerSkipViewLabel = bannerSkipViewLabel;
    this.castSkipBannerRoot = castSkipBannerRoot;
  }

  /**
   * Implementations mark this value dirty and request a rebind; it takes effect on the next
   * binding pass.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null view model is allowed; the image, label and root are then bound with null.
   */
  public abstract void setViewModel(@Nullable JasperCastSkipViewModel viewModel);

  @Nullable
  public JasperCastSkipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewJasperCastSkipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @Deprecated
  @NonNull
  public static ViewJasperCastSkipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperCastSkipBannerBinding>inflateInternal(inflater, R.layout.view_jasper_cast_skip_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperCastSkipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperCastSkipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperCastSkipBannerBinding>inflateInternal(inflater, R.layout.view_jasper_cast_skip_banner, null, false, component);
  }

  public static ViewJasperCastSkipBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of view_jasper_cast_skip_banner, otherwise the binding cannot be
   * matched to the layout.
   */
  @Deprecated
  public static ViewJasperCastSkipBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewJasperCastSkipBannerBinding)bind(component, view, R.layout.view_jasper_cast_skip_banner);
  }
}
