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
import ca.zenvazo.jasper.common.ui.overlay.EpisodeOverlay;
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * This binding is for the cast episodes selector layout, which has one named child,
 * episodeOverlay. Its two bindable variables are set through the abstract setters.
 */
public abstract class JasperCastEpisodesSelectorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EpisodeOverlay episodeOverlay;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperEpisodeOverlayViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The subclass passes
   * 0.
   */
  protected JasperCastEpisodesSelectorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpisodeOverlay episodeOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeOverlay = episodeOverlay;
  }

  /**
   * The implementing class only stores the value. Setting it does not update any view by itself.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable JasperEpisodeOverlayViewModel viewModel);

  @Nullable
  public JasperEpisodeOverlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static JasperCastEpisodesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JasperCastEpisodesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot are used as in LayoutInflater. When attachToRoot is false, the
    // root only supplies layout parameters.
    return ViewDataBinding.<JasperCastEpisodesSelectorFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_episodes_selector_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static JasperCastEpisodesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JasperCastEpisodesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and does not attach, so the caller must add the returned root
    // view to a parent.
    return ViewDataBinding.<JasperCastEpisodesSelectorFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_episodes_selector_fragment, null, false, component);
  }

  public static JasperCastEpisodesSelectorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JasperCastEpisodesSelectorFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of jasper_cast_episodes_selector_fragment. Otherwise the result is
    // not this binding type.
    return (JasperCastEpisodesSelectorFragmentBinding)bind(component, view, R.layout.jasper_cast_episodes_selector_fragment);
  }
}
