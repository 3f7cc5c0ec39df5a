package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * Same dirty-bit scheme as the other bindings: 0x1 owner, 0x2 view model, 0x4 invalidate-all.
 */
public class ViewRetryableErrorGenericBindingImpl extends ViewRetryableErrorGenericBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // These views have ids but no bindings; their slots 4 and 5 extend the array beyond the bound
    // views at indices 0 through 3.
    sViewsWithIds.put(R.id.contentUnavailableFlavourContainer, 4);
    sViewsWithIds.put(R.id.contentUnavailableErrorIcon, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public ViewRetryableErrorGenericBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root, 1 title, 2 description, 3 retry button, 4 flavour container, 5 icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewRetryableErrorGenericBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
    // Only the bound views have their tags cleared; the icon and the flavour container keep their
    // tags.
    this.contentUnavailableErrorDescription.setTag(null);
    this.contentUnavailableErrorTitle.setTag(null);
    this.contentUnavailableRetryButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending bits; the 0x7 test in executeBindings still forces a full rebind.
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
    // Ids outside 17 and 30 are rejected without touching state, so callers can probe bindings
    // generically.
    boolean variableSet = true;
    // 17: lifecycleOwnerWrapper, 30: viewModel
    if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel) variable);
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
    // The rebind is coalesced by the base class, so setting both variables in a row schedules a
    // single pass.
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel ViewModel) {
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
    synchronized(this) {
      // Atomic read-and-clear prevents a concurrent setter's bit from being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel viewModel = mViewModel;
    com.dralanor.trikot.viewmodels.ButtonViewModel viewModelRetryButton = null;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitleLabel = null;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelMessageLabel = null;
    if ((dirtyFlags & 0x7L) != 0) {



      // With a null view model all three sub-models stay null, and each binder is called with
      // null.
      if (viewModel != null) {
        // read viewModel.retryButton
        viewModelRetryButton = viewModel.getRetryButton();
        // read viewModel.titleLabel
        viewModelTitleLabel = viewModel.getTitleLabel();
        // read viewModel.messageLabel
        viewModelMessageLabel = viewModel.getMessageLabel();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The children are bound before the root view model, which is bound last in this pass.
      com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentUnavailableErrorDescription, viewModelMessageLabel, lifecycleOwnerWrapper);
      com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentUnavailableErrorTitle, viewModelTitleLabel, lifecycleOwnerWrapper);
      com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.contentUnavailableRetryButton, viewModelRetryButton, lifecycleOwnerWrapper);
      com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
    }
  }
}
