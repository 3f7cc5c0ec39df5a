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

import com.evtara.media.sdk.viewmodel.injuries.InjuryItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_injury_item layout: player image, name, status and description, each fed
 * from one view model.
 */
public abstract class ViewInjuryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView status;

  /**
   * Read on each rebind; change through setLifecycleOwnerWrapper so the change is flagged.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Change through setViewModel so a rebind is scheduled; null passes null to every binder.
   */
  @Bindable
  protected InjuryItemViewModel mViewModel;

  protected ViewInjuryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView playerImage, TextView playerName, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.status = status;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable InjuryItemViewModel viewModel);

  @Nullable
  public InjuryItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewInjuryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInjuryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewInjuryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so sizing from a parent is not applied.
    return ViewDataBinding.<ViewInjuryItemBinding>inflateInternal(inflater, R.layout.view_injury_item, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewInjuryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewInjuryItemBinding>inflateInternal(inflater, R.layout.view_injury_item, root, attachToRoot, bindingComponent);
  }

  public static ViewInjuryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInjuryItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a view_injury_item layout for the cast to hold.
    return (ViewInjuryItemBinding)bind(bindingComponent, view, R.layout.view_injury_item);
  }
}
