package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.info.JasperTvHeaderViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * This is the base binding for the TV info header layout. The generated subclass implements the
 * setters and the binding logic. The layout views are exposed as non-null final fields.
 */
public abstract class ViewJasperPlayerTvInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infoHeader;

  @NonNull
  public final ConstraintLayout infoHeaderContainer;

  @NonNull
  public final TextView infoHeaderContentMainTitle;

  @NonNull
  public final TextView infoHeaderContentSchedule;

  @NonNull
  public final TextView infoHeaderContentSeriesSubtitle;

  @NonNull
  public final ImageView infoHeaderLiveChannelLogoImage;

  @NonNull
  public final CardView infoHeaderLiveChannelLogoImageContainer;

  @NonNull
  public final TextView infoHeaderLiveChannelName;

  @NonNull
  public final TextView infoHeaderTooltip;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperTvHeaderViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the implementation tracks. It is passed
   * straight through to ViewDataBinding.
   */
  protected ViewJasperPlayerTvInfoHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout infoHeader, ConstraintLayout infoHeaderContainer,
      TextView infoHeaderContentMainTitle, TextView infoHeaderContentSchedule,
      TextView infoHeaderContentSeriesSubtitle, ImageView infoHeaderLiveChannelLogoImage,
      CardView infoHeaderLiveChannelLogoImageContainer, TextView infoHeaderLiveChannelName,
      TextView infoHeaderTooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoHeader = infoHeader;
    this.infoHeaderContainer = infoHeaderContainer;
    this.infoHeaderContentMainTitle = infoHeaderContentMainTitle;
    this.infoHeaderContentSchedule = infoHeaderContentSchedule;
    this.infoHeaderContentSeriesSubtitle = infoHeaderContentSeriesSubtitle;
    this.infoHeaderLiveChannelLogoImage = infoHeaderLiveChannelLogoImage;
    this.infoHeaderLiveChannelLogoImageContainer = infoHeaderLiveChannelLogoImageContainer;
    this.infoHeaderLiveChannelName = infoHeaderLiveChannelName;
    this.infoHeaderTooltip = infoHeaderTooltip;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable JasperTvHeaderViewModel viewModel);

  @Nullable
  public JasperTvHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewJasperPlayerTvInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default DataBindingComponent from DataBindingUtil, which is the same component
    // the non-deprecated overloads pass on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperPlayerTvInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperPlayerTvInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These overloads take an explicit component and are kept as the shared implementation. The
   * public two- and three-argument forms delegate here.
   */
  @Deprecated
  @NonNull
  public static ViewJasperPlayerTvInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperPlayerTvInfoHeaderBinding>inflateInternal(inflater, R.layout.view_jasper_player_tv_info_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewJasperPlayerTvInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false means the caller must add the root view
    // to a hierarchy itself.
    return ViewDataBinding.<ViewJasperPlayerTvInfoHeaderBinding>inflateInternal(inflater, R.layout.view_jasper_player_tv_info_header, null, false, component);
  }

  @Deprecated
  public static ViewJasperPlayerTvInfoHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This binds an already-inflated view, which must come from view_jasper_player_tv_info_header.
    // The result is cast to this binding type.
    return (ViewJasperPlayerTvInfoHeaderBinding)bind(component, view, R.layout.view_jasper_player_tv_info_header);
  }
}
