package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.overlay.InfoOverlay;
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the cast info panel layout; the only child view exposed is the info overlay, and the
 * two bindable variables are held here while concrete subclasses supply the setters.
 */
public abstract class JasperCastInfoPanelFragmentBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperInfoOverlayViewModel mViewModel;

  @NonNull
  public final InfoOverlay infoOverlay;

  @Deprecated
  public static JasperCastInfoPanelFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class result, so a view from a different layout than this one fails with a
    // ClassCastException.
    return (JasperCastInfoPanelFragmentBinding)bind(component, view, R.layout.jasper_cast_info_panel_fragment);
  }

  @Deprecated
  @NonNull
  public static JasperCastInfoPanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (JasperCastInfoPanelFragmentBinding)ViewDataBinding.<JasperCastInfoPanelFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_info_panel_fragment, parent, attachToParent, component);
  }

  public static JasperCastInfoPanelFragmentBinding bind(@NonNull View view) {
    // Uses the process-wide default binding component, which is null unless one was registered
    // with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JasperCastInfoPanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JasperCastInfoPanelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JasperCastInfoPanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from the root element are not applied until the
    // caller attaches the view.
    return (JasperCastInfoPanelFragmentBinding)ViewDataBinding.<JasperCastInfoPanelFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_info_panel_fragment, null, false, component);
  }

  protected JasperCastInfoPanelFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InfoOverlay infoOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoOverlay = infoOverlay;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public JasperInfoOverlayViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable JasperInfoOverlayViewModel viewModel);
}
