package ca.talveno.mobile.android.databinding;

/**
 * Base for the loading layout's binding. It uses the same six view names as the content binding,
 * but the text views are plain Views.
 */
public abstract class ViewPlayerDetailsHeaderInfoLoadingBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @androidx.databinding.Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @androidx.databinding.Bindable
  protected com.evtara.media.sdk.viewmodel.components.LoadingViewModel mViewModel;

  /**
   * The argument order must match the Impl's bindings slots: 4, 6, 1, 5, 2, 3.
   */
  protected ViewPlayerDetailsHeaderInfoLoadingBinding(
      java.lang.Object _bindingComponent,
      android.view.View _root,
      int _localFieldCount,
      android.view.View baseInfo,
      android.view.View draftInfo,
      android.widget.ImageView headshot,
      android.view.View name,
      android.view.View rectangle,
      android.widget.ImageView teamLogo) {
    // _localFieldCount is 0 from the Impl, since no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseInfo = baseInfo;
    this.draftInfo = draftInfo;
    this.headshot = headshot;
    this.name = name;
    this.rectangle = rectangle;
    this.teamLogo = teamLogo;
  }

  // variable getters

  @androidx.annotation.Nullable
  public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    // Returns only what the last setter stored, which may be null.
    return mLifecycleOwnerWrapper;
  }

  @androidx.annotation.Nullable
  public com.evtara.media.sdk.viewmodel.components.LoadingViewModel getViewModel() {
    return mViewModel;
  }

  // variable setters

  public abstract void setLifecycleOwnerWrapper(@androidx.annotation.Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * The Impl stores the value, sets dirty bit 0x2 and requests a rebind.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel);

  // views
  @androidx.annotation.NonNull
  public final android.view.View baseInfo;
  @androidx.annotation.NonNull
  public final android.view.View draftInfo;
  @androidx.annotation.NonNull
  public final android.widget.ImageView headshot;
  @androidx.annotation.NonNull
  public final android.view.View name;
  @androidx.annotation.NonNull
  public final android.view.View rectangle;
  @androidx.annotation.NonNull
  public final android.widget.ImageView teamLogo;
  // Inflate, bind

  @androidx.annotation.NonNull
  public static ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoLoadingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoLoadingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoLoadingBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  @Deprecated
  public static ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoLoadingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
    // Every inflate path ends here or below with the loading layout id.
    return androidx.databinding.ViewDataBinding.<ViewPlayerDetailsHeaderInfoLoadingBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_player_details_header_info_loading, root, attachToRoot, component);
  }
  @androidx.annotation.NonNull
  @Deprecated
  public static ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoLoadingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
    // Inflates with no parent and never attaches. The caller adds the root to a container.
    return androidx.databinding.ViewDataBinding.<ViewPlayerDetailsHeaderInfoLoadingBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_player_details_header_info_loading, null, false, component);
  }
  @Deprecated
  public static ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoLoadingBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
    // The view is expected to be the root of the loading layout, since the result is cast to this
    // type.
    return (ViewPlayerDetailsHeaderInfoLoadingBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_player_details_header_info_loading);
  }
}
