package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the up-next banner: title, episode and content labels plus play and stop buttons,
 * bound to a JasperCastUpNextViewModel.
 */
public abstract class ViewJasperCastUpNextBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerContentLabel;

  @NonNull
  public final TextView bannerEpisodeLabel;

  @NonNull
  public final TextView bannerTitleLabel;

  @NonNull
  public final ConstraintLayout castUpNextBannerRoot;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final ImageButton playNextContentButton;

  @NonNull
  public final ImageButton stopNextContentButton;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperCastUpNextViewModel mViewModel;

  /**
   * Every view is passed in once at construction; the fields are final, so rebinding never
   * replaces a view.
   */
  protected ViewJasperCastUpNextBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bannerContentLabel, TextView bannerEpisodeLabel,
      TextView bannerTitleLabel, ConstraintLayout castUpNextBannerRoot,
      LinearLayout controlsContainer, ImageButton playNextContentButton,
      ImageButton stopNextContentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContentLabel = bannerContentLabel;
    this.bannerEpisodeLabel = bannerEpisodeLabel;
    this.bannerTitleLabel = bannerTitleLabel;
    this.castUpNextBannerRoot = castUpNextBannerRoot;
    this.controlsContainer = controlsContainer;
    this.playNextContentButton = playNextContentButton;
    this.stopNextContentButton = stopNextContentButton;
  }

  /**
   * Implementations mark the wrapper dirty and request a rebind; the new value takes effect on the
   * next pass.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null view model is allowed; the nested container binding passes null when its own view model
   * is null.
   */
  public abstract void setViewModel(@Nullable JasperCastUpNextViewModel viewModel);

  @Nullable
  public JasperCastUpNextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewJasperCastUpNextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @Deprecated
  @NonNull
  public static ViewJasperCastUpNextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperCastUpNextBannerBinding>inflateInternal(inflater, R.layout.view_jasper_cast_up_next_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperCastUpNextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperCastUpNextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters from a parent are applied.
    return ViewDataBinding.<ViewJasperCastUpNextBannerBinding>inflateInternal(inflater, R.layout.view_jasper_cast_up_next_banner, null, false, component);
  }

  public static ViewJasperCastUpNextBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of view_jasper_cast_up_next_banner, otherwise the binding cannot be
   * matched to the layout.
   */
  @Deprecated
  public static ViewJasperCastUpNextBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewJasperCastUpNextBannerBinding)bind(component, view, R.layout.view_jasper_cast_up_next_banner);
  }
}
