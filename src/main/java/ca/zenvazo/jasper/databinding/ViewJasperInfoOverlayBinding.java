package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the info overlay: eleven child views plus two bindable variables, with the
 * setters in the subclass.
 */
public abstract class ViewJasperInfoOverlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView agvotCode;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView contentDescription;

  @NonNull
  public final TextView contentDuration;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView firstAirDate;

  @NonNull
  public final View infoOverlayPanelBackground;

  @NonNull
  public final ConstraintLayout infoOverlayPanelView;

  @NonNull
  public final ConstraintLayout infoOverlayRootView;

  @NonNull
  public final TextView infoOverlayTitle;

  @NonNull
  public final TextView qfrCode;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperInfoOverlayViewModel mViewModel;

  /**
   * The subclass passes views in exactly this order. Most are TextView, so swapping two still
   * compiles but wires fields to the wrong views.
   */
  protected ViewJasperInfoOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agvotCode, ImageButton closeButton, TextView contentDescription,
      TextView contentDuration, TextView contentTitle, TextView firstAirDate,
      View infoOverlayPanelBackground, ConstraintLayout infoOverlayPanelView,
      ConstraintLayout infoOverlayRootView, TextView infoOverlayTitle, TextView qfrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agvotCode = agvotCode;
    this.closeButton = closeButton;
    this.contentDescription = contentDescription;
    this.contentDuration = contentDuration;
    this.contentTitle = contentTitle;
    this.firstAirDate = firstAirDate;
    this.infoOverlayPanelBackground = infoOverlayPanelBackground;
    this.infoOverlayPanelView = infoOverlayPanelView;
    this.infoOverlayRootView = infoOverlayRootView;
    this.infoOverlayTitle = infoOverlayTitle;
    this.qfrCode = qfrCode;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable JasperInfoOverlayViewModel viewModel);

  @Nullable
  public JasperInfoOverlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewJasperInfoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The overload that takes one explicitly is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperInfoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot follows LayoutInflater rules. When true, root must be the parent that receives
    // the layout.
    return ViewDataBinding.<ViewJasperInfoOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_info_overlay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewJasperInfoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperInfoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller adds the returned root.
    return ViewDataBinding.<ViewJasperInfoOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_info_overlay, null, false, bindingComponent);
  }

  public static ViewJasperInfoOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperInfoOverlayBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view being the root of view_jasper_info_overlay.
    return (ViewJasperInfoOverlayBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_jasper_info_overlay);
  }
}
