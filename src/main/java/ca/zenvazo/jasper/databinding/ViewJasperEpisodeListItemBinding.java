package ca.zenvazo.jasper.databinding;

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

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeListItemViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Data binding base for an episode row: thumbnail, title, description, duration, a selected
 * indicator and an authentication lock icon, driven by a JasperEpisodeListItemViewModel.
 */
public abstract class ViewJasperEpisodeListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView episodeItemAuthenticationLock;

  @NonNull
  public final TextView episodeItemDescription;

  @NonNull
  public final TextView episodeItemDuration;

  /**
   * Typed as a plain View, so the layout may use any view type here without a cast.
   */
  @NonNull
  public final View episodeItemSelectedIndicator;

  @NonNull
  public final ImageView episodeItemThumbnail;

  @NonNull
  public final TextView episodeItemTitle;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperEpisodeListItemViewModel mViewModel;

  /**
   * View parameters come in alphabetical order by field name. Implementations pass their mapped
   * views in this same order. _localFieldCount is the number of observable fields the subclass
   * tracks.
   */
  protected ViewJasperEpisodeListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView episodeItemAuthenticationLock, TextView episodeItemDescription,
      TextView episodeItemDuration, View episodeItemSelectedIndicator, ImageView episodeItemThumbnail,
      TextView episodeItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeItemAuthenticationLock = episodeItemAuthenticationLock;
    this.episodeItemDescription = episodeItemDescription;
    this.episodeItemDuration = episodeItemDuration;
    this.episodeItemSelectedIndicator = episodeItemSelectedIndicator;
    this.episodeItemThumbnail = episodeItemThumbnail;
    this.episodeItemTitle = episodeItemTitle;
  }

  /**
   * Abstract so the implementation can mark a dirty bit and request a rebind. The protected fields
   * hold the last value set.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable JasperEpisodeListItemViewModel viewModel);

  @Nullable
  public JasperEpisodeListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewJasperEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperEpisodeListItemBinding>inflateInternal(inflater, R.layout.view_jasper_episode_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewJasperEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperEpisodeListItemBinding>inflateInternal(inflater, R.layout.view_jasper_episode_list_item, null, false, component);
  }

  public static ViewJasperEpisodeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperEpisodeListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from view_jasper_episode_list_item.
    return (ViewJasperEpisodeListItemBinding)bind(component, view, R.layout.view_jasper_episode_list_item);
  }
}
