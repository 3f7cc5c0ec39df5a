package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherListItemViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Abstract base holding the views of the channel switcher list item; the Impl subclass supplies
 * the setters and the binding logic.
 */
public abstract class ViewJasperTvLiveChannelSwitcherListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView liveChannelSchedule;

  @NonNull
  public final ImageView liveChannelSwitcherChannelLogoImage;

  @NonNull
  public final CardView liveChannelSwitcherChannelLogoImageContainer;

  @NonNull
  public final TextView liveChannelSwitcherChannelName;

  @NonNull
  public final ConstraintLayout liveChannelSwitcherLockedChannelBackground;

  @NonNull
  public final CardView liveChannelSwitcherLockedChannelContainer;

  @NonNull
  public final AppCompatImageView liveChannelSwitcherLockedChannelIcon;

  @NonNull
  public final TextView liveChannelSwitcherLockedChannelLabel;

  @NonNull
  public final TextView liveChannelSwitcherNowPlaying;

  @NonNull
  public final ConstraintLayout liveChannelSwitcherNowPlayingContainer;

  @NonNull
  public final ImageView liveChannelSwitcherThumbnail;

  @NonNull
  public final CardView liveChannelSwitcherThumbnailCard;

  @NonNull
  public final ConstraintLayout liveChannelSwitcherThumbnailContainer;

  @NonNull
  public final ConstraintLayout liveChannelSwitcherThumbnailCustomBorder;

  @NonNull
  public final TextView liveChannelSwitcherTitle;

  /**
   * Read by getItem; only the subclass setter writes it, so that the matching dirty flag is set
   * along with it.
   */
  @Bindable
  protected JasperLiveChannelSwitcherListItemViewModel mItem;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The argument order must match the casts in the Impl constructor, which pulls each view from a
   * fixed slot of the bindings array.
   */
  protected ViewJasperTvLiveChannelSwitcherListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView liveChannelSchedule, ImageView liveChannelSwitcherChannelLogoImage,
      CardView liveChannelSwitcherChannelLogoImageContainer, TextView liveChannelSwitcherChannelName,
      ConstraintLayout liveChannelSwitcherLockedChannelBackground, CardView liveChannelSwitcherLockedChannelContainer,
      AppCompatImageView liveChannelSwitcherLockedChannelIcon,
      TextView liveChannelSwitcherLockedChannelLabel, TextView liveChannelSwitcherNowPlaying,
      ConstraintLayout liveChannelSwitcherNowPlayingContainer, ImageView liveChannelSwitcherThumbnail,
      CardView liveChannelSwitcherThumbnailCard, ConstraintLayout liveChannelSwitcherThumbnailContainer,
      ConstraintLayout liveChannelSwitcherThumbnailCustomBorder, TextView liveChannelSwitcherTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveChannelSchedule = liveChannelSchedule;
    this.liveChannelSwitcherChannelLogoImage = liveChannelSwitcherChannelLogoImage;
    this.liveChannelSwitcherChannelLogoImageContainer = liveChannelSwitcherChannelLogoImageContainer;
    this.liveChannelSwitcherChannelName = liveChannelSwitcherChannelName;
    this.liveChannelSwitcherLockedChannelBackground = liveChannelSwitcherLockedChannelBackground;
    this.liveChannelSwitcherLockedChannelContainer = liveChannelSwitcherLockedChannelContainer;
    this.liveChannelSwitcherLockedChannelIcon = liveChannelSwitcherLockedChannelIcon;
    this.liveChannelSwitcherLockedChannelLabel = liveChannelSwitcherLockedChannelLabel;
    this.liveChannelSwitcherNowPlaying = liveChannelSwitcherNowPlaying;
    this.liveChannelSwitcherNowPlayingContainer = liveChannelSwitcherNowPlayingContainer;
    this.liveChannelSwitcherThumbnail = liveChannelSwitcherThumbnail;
    this.liveChannelSwitcherThumbnailCard = liveChannelSwitcherThumbnailCard;
    this.liveChannelSwitcherThumbnailContainer = liveChannelSwitcherThumbnailContainer;
    this.liveChannelSwitcherThumbnailCustomBorder = liveChannelSwitcherThumbnailCustomBorder;
    this.liveChannelSwitcherTitle = liveChannelSwitcherTitle;
  }

  /**
   * The implementation marks the item dirty and schedules a rebind rather than binding at once.
   */
  public abstract void setItem(@Nullable JasperLiveChannelSwitcherListItemViewModel item);

  @Nullable
  public JasperLiveChannelSwitcherListItemViewModel getItem() {
    return mItem;
  }

  /**
   * The wrapper is passed to every view model binder, so replacing it rebinds all views.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperTvLiveChannelSwitcherListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperTvLiveChannelSwitcherListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperTvLiveChannelSwitcherListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<ViewJasperTvLiveChannelSwitcherListItemBinding>inflateInternal(
        inflater, R.layout.view_jasper_tv_live_channel_switcher_list_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewJasperTvLiveChannelSwitcherListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperTvLiveChannelSwitcherListItemBinding>inflateInternal(
        inflater, R.layout.view_jasper_tv_live_channel_switcher_list_item, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view; the view must come from
   * view_jasper_tv_live_channel_switcher_list_item.
   */
  public static ViewJasperTvLiveChannelSwitcherListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperTvLiveChannelSwitcherListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view's layout matching this class.
    return (ViewJasperTvLiveChannelSwitcherListItemBinding)bind(component, view, R.layout.view_jasper_tv_live_channel_switcher_list_item);
  }
}
