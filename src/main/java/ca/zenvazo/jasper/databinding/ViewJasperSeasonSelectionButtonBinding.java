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

import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the season selection button layout. It holds the chevron image and the label text
 * view, and carries two bindable variables that the subclass applies to the label.
 */
public abstract class ViewJasperSeasonSelectionButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView seasonSelectionButtonChevron;

  @NonNull
  public final TextView seasonSelectionButtonLabel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LabelViewModel mViewModel;

  protected ViewJasperSeasonSelectionButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView seasonSelectionButtonChevron, TextView seasonSelectionButtonLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seasonSelectionButtonChevron = seasonSelectionButtonChevron;
    this.seasonSelectionButtonLabel = seasonSelectionButtonLabel;
  }

  /**
   * The subclass marks the wrapper dirty and schedules a rebind. Null is accepted and is passed on
   * to the label binder.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LabelViewModel viewModel);

  @Nullable
  public LabelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewJasperSeasonSelectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. The overload that takes an explicit
    // component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperSeasonSelectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperSeasonSelectionButtonBinding>inflateInternal(inflater, R.layout.view_jasper_season_selection_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperSeasonSelectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperSeasonSelectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached, without parent
    // layout params.
    return ViewDataBinding.<ViewJasperSeasonSelectionButtonBinding>inflateInternal(inflater, R.layout.view_jasper_season_selection_button, null, false, component);
  }

  public static ViewJasperSeasonSelectionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperSeasonSelectionButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of view_jasper_season_selection_button, since the lookup is keyed
    // by that layout id.
    return (ViewJasperSeasonSelectionButtonBinding)bind(component, view, R.layout.view_jasper_season_selection_button);
  }
}
