package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Base binding for the loading placeholder row. Most fields are plain View, not TextView, and the
 * only variable is displayTeamLogo.
 */
public abstract class ViewWidgetLeadersListItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageView backgroundArrow;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View firstName;

  @NonNull
  public final View lastName;

  @NonNull
  public final View number;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final View position;

  @NonNull
  public final View rectangle;

  @NonNull
  public final View statName;

  @NonNull
  public final View statValue;

  @NonNull
  public final View teamLogo;

  /**
   * Nullable. The subclass treats null the same as false, which hides the logo.
   */
  @Bindable
  protected Boolean mDisplayTeamLogo;

  protected ViewWidgetLeadersListItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ImageView backgroundArrow, View dividerLeft,
      View dividerRight, View firstName, View lastName, View number, ImageView playerImage,
      View position, View rectangle, View statName, View statValue, View teamLogo) {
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
    this.statName = statName;
    this.statValue = statValue;
    this.teamLogo = teamLogo;
  }

  /**
   * Implementations must mark the variable dirty and request a rebind.
   */
  public abstract void setDisplayTeamLogo(@Nullable Boolean displayTeamLogo);

  @Nullable
  public Boolean getDisplayTeamLogo() {
    return mDisplayTeamLogo;
  }

  @NonNull
  public static ViewWidgetLeadersListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetLeadersListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetLeadersListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_widget_leaders_list_item_loading. This binding must only be used with that
    // layout.
    return ViewDataBinding.<ViewWidgetLeadersListItemLoadingBinding>inflateInternal(inflater, R.layout.view_widget_leaders_list_item_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetLeadersListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller attaches the returned root itself.
    return ViewDataBinding.<ViewWidgetLeadersListItemLoadingBinding>inflateInternal(inflater, R.layout.view_widget_leaders_list_item_loading, null, false, component);
  }

  /**
   * The view must come from view_widget_leaders_list_item_loading, or the cast below fails.
   */
  public static ViewWidgetLeadersListItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetLeadersListItemLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetLeadersListItemLoadingBinding)bind(component, view, R.layout.view_widget_leaders_list_item_loading);
  }
}
