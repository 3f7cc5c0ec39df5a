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

import com.evtara.media.sdk.viewmodel.ar.ImmersiveARHeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the immersive AR header layout; a concrete subclass supplies the setters and the
 * rebind logic, and fields hold the views found in the inflated layout.
 */
public abstract class ViewLeagueEventDetailsImmersiveArHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final ImageView arLogo;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout watchButton;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ImmersiveARHeaderViewModel mViewModel;

  /**
   * The view arguments must arrive in the order declared here; each subclass casts its mapped view
   * array to these types in this exact sequence.
   */
  protected ViewLeagueEventDetailsImmersiveArHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionTitle, ImageView arLogo, ImageView backgroundImage,
      ImageView lock, TextView subtitle, TextView title, ConstraintLayout watchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTitle = actionTitle;
    this.arLogo = arLogo;
    this.backgroundImage = backgroundImage;
    this.lock = lock;
    this.subtitle = subtitle;
    this.title = title;
    this.watchButton = watchButton;
  }

  /**
   * Setting this only marks the binding dirty; the views refresh on the next rebind, not on
   * return.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * Null is accepted; the subclass then binds every view with null child view models.
   */
  public abstract void setViewModel(@Nullable ImmersiveARHeaderViewModel viewModel);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public ImmersiveARHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewLeagueEventDetailsImmersiveArHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; pass one explicitly through the
    // four-argument overload to override it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLeagueEventDetailsImmersiveArHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeagueEventDetailsImmersiveArHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout resource decides which subclass is created, so a width-qualified variant of the
    // same layout yields a different implementation.
    return ViewDataBinding.<ViewLeagueEventDetailsImmersiveArHeaderBinding>inflateInternal(
        inflater, R.layout.view_league_event_details_immersive_ar_header, root, attachToRoot,
        component);
  }

  @Deprecated
  @NonNull
  public static ViewLeagueEventDetailsImmersiveArHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout params from the root XML element are not applied until the
    // caller attaches the view.
    return ViewDataBinding.<ViewLeagueEventDetailsImmersiveArHeaderBinding>inflateInternal(
        inflater, R.layout.view_league_event_details_immersive_ar_header, null, false, component);
  }

  public static ViewLeagueEventDetailsImmersiveArHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeagueEventDetailsImmersiveArHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, otherwise the cast or the binding lookup fails.
    return (ViewLeagueEventDetailsImmersiveArHeaderBinding)bind(component, view, R.layout.view_league_event_details_immersive_ar_header);
  }
}
