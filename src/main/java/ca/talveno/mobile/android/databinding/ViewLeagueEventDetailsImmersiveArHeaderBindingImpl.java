package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Default-width implementation; it differs from the w720dp one only in which background image the
 * view model supplies.
 */
public class ViewLeagueEventDetailsImmersiveArHeaderBindingImpl extends ViewLeagueEventDetailsImmersiveArHeaderBinding {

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

  public ViewLeagueEventDetailsImmersiveArHeaderBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at index 0 plus the seven named views at indices 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewLeagueEventDetailsImmersiveArHeaderBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, which is why onFieldChange never has anything to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
    // Tags are cleared so the binding markers left in the layout tags are not mistaken for app
    // data.
    this.actionTitle.setTag(null);
    this.arLogo.setTag(null);
    this.backgroundImage.setTag(null);
    this.lock.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    this.watchButton.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view later.
    setRootTag(root);
    // Schedules the first bind, including the one-time corner radius step.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 2; executeBindings still runs the main block because its 0x7 mask
        // includes this bit.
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
    // Variable ids 17 and 30 must match the generated BR ids for lifecycleOwnerWrapper and
    // viewModel; any other id returns false.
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
        // Flag 0 marks the owner as changed; any one of the three flags triggers the full rebind.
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
    // Flags are read and cleared under the lock so a setter that runs during binding schedules
    // another pass instead of being lost.
    long dirtyFlags = 0;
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

    // All three flags share one mask, so changing either variable rebinds every view.
    if ((dirtyFlags & 0x7L) != 0) {
        // With a null view model, all child models stay null and each binder receives null.
        if (viewModel != null) {
            // read viewModel.subtitle
            viewModelSubtitle = viewModel.getSubtitle();
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();
            // read viewModel.logo
            viewModelLogo = viewModel.getLogo();
            // read viewModel.watchButton
            viewModelWatchButton = viewModel.getWatchButton();
            // read viewModel.backgroundImage
            viewModelBackgroundImage = viewModel.getBackgroundImage();
        }

        // The lock image comes from the watch button, so it is null whenever the watch button is
        // null.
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
        // The root is bound to the whole view model as well as each child view to its own part.
        com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
        ca.talveno.mobile.android.binding.TextViewBinding.bind(this.subtitle, viewModelSubtitle, lifecycleOwnerWrapper);
        ca.talveno.mobile.android.binding.TextViewBinding.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
        com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.watchButton, viewModelWatchButton, lifecycleOwnerWrapper);
    }
    // Only flag 2 is set by invalidateAll and nothing else, so the 3 dp corner radius is applied
    // on the first bind and after full invalidations only.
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
