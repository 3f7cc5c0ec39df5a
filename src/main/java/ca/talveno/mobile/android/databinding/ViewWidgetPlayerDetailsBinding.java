package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.HorizontalChainLayout;

import com.evtara.media.sdk.viewmodel.widgets.WidgetPlayerDetailsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_widget_player_details; exposes ten views and two bindable variables.
 */
public abstract class ViewWidgetPlayerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageView backgroundArrow;

  @NonNull
  public final ImageView fullTeamLogo;

  @NonNull
  public final TextView highlightedStat;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final View rectangle;

  /**
   * HorizontalChainLayout is a project view class, so the layout must keep this id on that type or
   * the cast fails.
   */
  @NonNull
  public final HorizontalChainLayout stats;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final Space teamLogoSpace;

  /**
   * Protected so generated subclasses write it in their setter before marking it dirty.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected WidgetPlayerDetailsViewModel mViewModel;

  /**
   * Argument order must match the view order the subclass reads from its bindings array.
   */
  protected ViewWidgetPlayerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ImageView backgroundArrow, ImageView fullTeamLogo,
      TextView highlightedStat, ImageView playerImage, TextView playerName, View rectangle,
      HorizontalChainLayout stats, ImageView teamLogo, Space teamLogoSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.backgroundArrow = backgroundArrow;
    this.fullTeamLogo = fullTeamLogo;
    this.highlightedStat = highlightedStat;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.rectangle = rectangle;
    this.stats = stats;
    this.teamLogo = teamLogo;
    this.teamLogoSpace = teamLogoSpace;
  }

  /**
   * Implementations must record a dirty bit and request a rebind; the getter only returns the
   * stored field.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable WidgetPlayerDetailsViewModel viewModel);

  @Nullable
  public WidgetPlayerDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the view_widget_player_details layout id; root may be null when attachToRoot is false.
    return ViewDataBinding.<ViewWidgetPlayerDetailsBinding>inflateInternal(inflater, R.layout.view_widget_player_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetPlayerDetailsBinding>inflateInternal(inflater, R.layout.view_widget_player_details, null, false, component);
  }

  public static ViewWidgetPlayerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetPlayerDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding looked up for this layout id; a view from another layout fails the cast.
    return (ViewWidgetPlayerDetailsBinding)bind(component, view, R.layout.view_widget_player_details);
  }
}
