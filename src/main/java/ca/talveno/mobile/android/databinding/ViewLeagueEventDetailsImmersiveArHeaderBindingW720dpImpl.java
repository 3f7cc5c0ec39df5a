package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Variant picked for layouts qualified for at least 720dp of width; its background comes from the
 * tablet image rather than the default one.
 */
public class ViewLeagueEventDetailsImmersiveArHeaderBindingW720dpImpl extends ViewLeagueEventDetailsImmersiveArHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public ViewLeagueEventDetailsImmersiveArHeaderBindingW720dpImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at index 0 plus the seven named views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewLeagueEventDetailsImmersiveArHeaderBindingW720dpImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
    // Clears the binding tags so they are not read as app data.
    this.actionTitle.setTag(null);
    this.arLogo.setTag(null);
    this.backgroundImage.setTag(null);
    this.lock.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    this.watchButton.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 2 alone still falls inside the 0x7 mask, so a full bind follows.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 17 and 30 have to stay in step with the generated BR constants.
    if (17 == variableId) {
        setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
        setViewModel((com.evtara.media.sdk.viewmodel.ar.ImmersiveARHeaderViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.ar.ImmersiveARHeaderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Read and clear together so changes made during binding trigger another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.ar.ImmersiveARHeaderViewModel viewModel = mViewModel;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelSubtitle = null;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
    com.dralanor.trikot.viewmodels.ImageViewModel viewModelLogo = null;
    com.dralanor.trikot.viewmodels.ButtonViewModel viewModelWatchButton = null;
    com.dralanor.trikot.viewmodels.ImageViewModel viewModelBackgroundImage = null;
    org.reactivestreams.Publisher viewModelWatchButtonImageResource = null;

    if ((dirtyFlags & 0x7L) != 0) {
        // A null view model leaves every child model null, including the tablet background.
        if (viewModel != null) {
            // read viewModel.subtitle
            viewModelSubtitle = viewModel.getSubtitle();
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();
            // read viewModel.logo
            viewModelLogo = viewModel.getLogo();
            // read viewModel.watchButton
            viewModelWatchButton = viewModel.getWatchButton();
            // read viewModel.tabletBackgroundImage
            viewModelBackgroundImage = viewModel.getTabletBackgroundImage();
        }

        // The lock icon follows the watch button; no button means no lock image.
        if (viewModelWatchButton != null) {
            // read viewModel.watchButton.getImageResource()
            viewModelWatchButtonImageResource = viewModelWatchButton.getImageResource();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        ca.talveno.mobile.android.binding.TextViewBinding.bind(this.actionTitle, viewModelWatchButton, lifecycleOwnerWrapper);
        ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.arLogo, viewModelLogo, lifecycleOwnerWrapper, true);
        ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.backgroundImage, viewModelBackgroundImage, lifecycleOwnerWrapper, true);
        ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.lock, viewModelWatchButtonImageResource, lifecycleOwnerWrapper);
        com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
        ca.talveno.mobile.android.binding.TextViewBinding.bind(this.subtitle, viewModelSubtitle, lifecycleOwnerWrapper);
        ca.talveno.mobile.android.binding.TextViewBinding.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
        com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.watchButton, viewModelWatchButton, lifecycleOwnerWrapper);
    }
    // The corner radius is fixed, so it is applied only when flag 2 is set by invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {

        com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadiusDp(this.watchButton, 3.0f);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): lifecycleOwnerWrapper
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
