package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.leaders.LeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the view_widget_leaders_list_item layout. The view fields are set once in the
 * constructor and never reassigned. The two bindable variables are set only through the abstract
 * setters, which also schedule a rebind.
 */
public abstract class ViewWidgetLeadersListItemBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageView backgroundArrow;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView position;

  @NonNull
  public final View rectangle;

  @NonNull
  public final ConstraintLayout stat;

  @NonNull
  public final TextView statName;

  @NonNull
  public final TextView statValue;

  @NonNull
  public final ImageView teamLogo;

  /**
   * Read by getLifecycleOwnerWrapper and by the subclass while binding. Assigning it directly
   * skips the dirty flag, so the views would not refresh.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LeaderViewModel mViewModel;

  /**
   * The view arguments must come in this exact parameter order, because the subclass passes them
   * by position from its bindings array.
   */
  protected ViewWidgetLeadersListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, ImageView backgroundArrow, View dividerLeft, View dividerRight,
      TextView firstName, TextView lastName, TextView number, ImageView playerImage,
      TextView position, View rectangle, ConstraintLayout stat, TextView statName,
      TextView statValue, ImageView teamLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.backgroundArrow = backgroundArrow;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.firstName = firstName;
    this.lastName = lastName;
    this.number = number;
    this.playerImage = playerImage;
    this.position = position;
    this.rectangle = rectangle;
    this.stat = stat;
    this.statName = statName;
    this.statValue = statValue;
    this.teamLogo = teamLogo;
  }

  /**
   * Implementations must mark the variable dirty and request a rebind. Passing null is allowed and
   * binds every child view with null.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable LeaderViewModel viewModel);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public LeaderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, so most callers never pass one.
   */
  @NonNull
  public static ViewWidgetLeadersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetLeadersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetLeadersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. The returned type must stay in step with that
    // layout.
    return ViewDataBinding.<ViewWidgetLeadersListItemBinding>inflateInternal(inflater, R.layout.view_widget_leaders_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetLeadersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached, with root null and attachToRoot false. The caller adds it to
    // a parent, for example as a list item.
    return ViewDataBinding.<ViewWidgetLeadersListItemBinding>inflateInternal(inflater, R.layout.view_widget_leaders_list_item, null, false, component);
  }

  /**
   * The view must already be inflated from view_widget_leaders_list_item. The cast in the overload
   * below assumes it.
   */
  public static ViewWidgetLeadersListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetLeadersListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetLeadersListItemBinding)bind(component, view, R.layout.view_widget_leaders_list_item);
  }
}
