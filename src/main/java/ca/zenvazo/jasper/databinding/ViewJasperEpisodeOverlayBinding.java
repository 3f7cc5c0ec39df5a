package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.overlay.SeasonOverlay;
import ca.zenvazo.jasper.common.ui.overlay.SeasonSelectionButton;
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the episode overlay layout. It exposes the child views and the two bindable
 * variables, and the subclass supplies the setters.
 */
public abstract class ViewJasperEpisodeOverlayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView episodeListRecyclerView;

  @NonNull
  public final ImageButton episodeOverlayCloseButton;

  @NonNull
  public final View episodeOverlayPanelBackground;

  @NonNull
  public final ConstraintLayout episodeOverlayPanelView;

  @NonNull
  public final ConstraintLayout episodeOverlayRootView;

  @NonNull
  public final SeasonSelectionButton episodeOverlaySeasonTitle;

  @NonNull
  public final SeasonOverlay episodeSeasonOverlay;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperEpisodeOverlayViewModel mViewModel;

  /**
   * Views arrive already cast by the subclass. Every field is final and marked non-null, so the
   * layout must contain each of these views.
   */
  protected ViewJasperEpisodeOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView episodeListRecyclerView, ImageButton episodeOverlayCloseButton,
      View episodeOverlayPanelBackground, ConstraintLayout episodeOverlayPanelView,
      ConstraintLayout episodeOverlayRootView, SeasonSelectionButton episodeOverlaySeasonTitle,
      SeasonOverlay episodeSeasonOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeListRecyclerView = episodeListRecyclerView;
    this.episodeOverlayCloseButton = episodeOverlayCloseButton;
    this.episodeOverlayPanelBackground = episodeOverlayPanelBackground;
    this.episodeOverlayPanelView = episodeOverlayPanelView;
    this.episodeOverlayRootView = episodeOverlayRootView;
    this.episodeOverlaySeasonTitle = episodeOverlaySeasonTitle;
    this.episodeSeasonOverlay = episodeSeasonOverlay;
  }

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
  public static ViewJasperEpisodeOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The overload that takes one explicitly is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperEpisodeOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot follows LayoutInflater rules. When true, root must be the parent that receives
    // the inflated layout.
    return ViewDataBinding.<ViewJasperEpisodeOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_episode_overlay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewJasperEpisodeOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperEpisodeOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller adds the returned root itself.
    return ViewDataBinding.<ViewJasperEpisodeOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_episode_overlay, null, false, bindingComponent);
  }

  public static ViewJasperEpisodeOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperEpisodeOverlayBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view being the root of view_jasper_episode_overlay.
    return (ViewJasperEpisodeOverlayBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_jasper_episode_overlay);
  }
}
