package ca.talveno.mobile.android.databinding;

/**
 * Base for the content layout's binding. It holds two bindable variables and the six views the
 * layout exposes.
 */
public abstract class ViewPlayerDetailsHeaderInfoContentBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @androidx.databinding.Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @androidx.databinding.Bindable
  protected com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoContentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields. The Impl passes 0.
   */
  protected ViewPlayerDetailsHeaderInfoContentBinding(
      java.lang.Object _bindingComponent,
      android.view.View _root,
      int _localFieldCount,
      android.widget.TextView baseInfo,
      android.widget.TextView draftInfo,
      android.widget.ImageView headshot,
      android.widget.TextView name,
      android.view.View rectangle,
      android.widget.ImageView teamLogo) {
    // The view fields are final and assigned only here. The Impl supplies them from its bindings
    // array.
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
    // Returns only what the last setLifecycleOwnerWrapper stored, which may be null.
    return mLifecycleOwnerWrapper;
  }

  @androidx.annotation.Nullable
  public com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoContentViewModel getViewModel() {
    return mViewModel;
  }

  // variable setters

  public abstract void setLifecycleOwnerWrapper(@androidx.annotation.Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * Setters are left to the Impl, which stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoContentViewModel viewModel);

  // views
  @androidx.annotation.NonNull
  public final android.widget.TextView baseInfo;
  @androidx.annotation.NonNull
  public final android.widget.TextView draftInfo;
  @androidx.annotation.NonNull
  public final android.widget.ImageView headshot;
  @androidx.annotation.NonNull
  public final android.widget.TextView name;
  @androidx.annotation.NonNull
  public final android.view.View rectangle;
  @androidx.annotation.NonNull
  public final android.widget.ImageView teamLogo;
  // Inflate, bind

  @androidx.annotation.NonNull
  public static ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoContentBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  @Deprecated
  public static ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
    // The component is typed Object only in these deprecated overloads. All inflation paths end
    // here or below, with the content layout id.
    return androidx.databinding.ViewDataBinding.<ViewPlayerDetailsHeaderInfoContentBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_player_details_header_info_content, root, attachToRoot, component);
  }
  @androidx.annotation.NonNull
  @Deprecated
  public static ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
    // Inflates with no parent and never attaches. The caller must add the root view to a
    // container.
    return androidx.databinding.ViewDataBinding.<ViewPlayerDetailsHeaderInfoContentBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_player_details_header_info_content, null, false, component);
  }
  @Deprecated
  public static ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoContentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
    // The view is expected to be the root of the content layout, since the result is cast to this
    // type.
    return (ViewPlayerDetailsHeaderInfoContentBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_player_details_header_info_content);
  }
}
