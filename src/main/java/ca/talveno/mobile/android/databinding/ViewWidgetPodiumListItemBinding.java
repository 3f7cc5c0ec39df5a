package ca.talveno.mobile.android.databinding;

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

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.podium.PodiumCompetitorViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for one podium row exposing its views, driven by a competitor view model.
 */
public abstract class ViewWidgetPodiumListItemBinding extends ViewDataBinding {

  @NonNull
  public final View background;

  @NonNull
  public final ImageView backgroundArrow;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView positionLabel;

  @NonNull
  public final View rectangle;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ImageView teamImage;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected PodiumCompetitorViewModel mViewModel;

  /**
   * View arguments arrive in the order the Impl extracts them from the layout; keep that order
   * when the layout changes.
   */
  protected ViewWidgetPodiumListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ImageView backgroundArrow, View firstDivider,
      ImageView playerImage, TextView positionLabel, View rectangle, View secondDivider,
      ImageView teamImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.backgroundArrow = backgroundArrow;
    this.firstDivider = firstDivider;
    this.playerImage = playerImage;
    this.positionLabel = positionLabel;
    this.rectangle = rectangle;
    this.secondDivider = secondDivider;
    this.teamImage = teamImage;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Null is allowed, so the Impl has to handle a row with no competitor.
   */
  public abstract void setViewModel(@Nullable PodiumCompetitorViewModel viewModel);

  @Nullable
  public PodiumCompetitorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot controls whether the row is added to root.
   */
  @NonNull
  public static ViewWidgetPodiumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPodiumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPodiumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates view_widget_podium_list_item, the layout the podium list adapter also uses.
    return ViewDataBinding.<ViewWidgetPodiumListItemBinding>inflateInternal(inflater, R.layout.view_widget_podium_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPodiumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetPodiumListItemBinding>inflateInternal(inflater, R.layout.view_widget_podium_list_item, null, false, component);
  }

  public static ViewWidgetPodiumListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetPodiumListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from view_widget_podium_list_item.
    return (ViewWidgetPodiumListItemBinding)bind(component, view, R.layout.view_widget_podium_list_item);
  }
}
