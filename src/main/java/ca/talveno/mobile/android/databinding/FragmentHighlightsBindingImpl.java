package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHighlightsBindingImpl extends FragmentHighlightsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Every bit is set until the constructor's invalidateAll narrows the flags to 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHighlightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the number of mapped views: bindings[0] is the refresh layout and bindings[1] is the
    // list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentHighlightsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields are tracked, so onFieldChange never sees a change. The views are passed
    // in the order the super constructor takes them.
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1], (ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView) bindings[0]);
    this.highlightsRecyclerView.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 marks a full rebind and lies outside the variable bits 0x1, 0x2 and 0x4.
      mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Each id matches the one its setter passes to notifyPropertyChanged. Any other id is ignored
    // and reported as false.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (23 == variableId) {
      setRefreshPageViewModelController((com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController) variable);
    }
    else if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.eventdetails.immersive.HighlightsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    // The flags change under the lock because executeBindings reads and clears them under the same
    // lock.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    // Every setter requests a rebind, and several sets before the next pass share one
    // executeBindings run.
    super.requestRebind();
  }

  @Override
  public void setRefreshPageViewModelController(@Nullable com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController RefreshPageViewModelController) {
    this.mRefreshPageViewModelController = RefreshPageViewModelController;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.eventdetails.immersive.HighlightsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so field changes never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared under the lock, so a setter running meanwhile marks a new pass instead of
      // being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController refreshPageViewModelController = mRefreshPageViewModelController;
    com.evtara.media.sdk.viewmodel.eventdetails.immersive.HighlightsViewModel viewModel = mViewModel;
    com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.eventdetails.VideoHighlightViewModel> viewModelHighlights = null;
    com.evtara.media.sdk.viewmodel.components.EmptyViewModel viewModelEmptyView = null;
    // 0xf covers every bit, so any change rereads both parts of the view model. A null view model
    // passes a null list and a null empty view.
    if ((dirtyFlags & 0xfL) != 0) {
      if (viewModel != null) {
        viewModelHighlights = viewModel.getHighlights();
        viewModelEmptyView = viewModel.getEmptyView();
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // Both the list and the refresh layout are rebound together on any change, including from
      // the lifecycle owner or the controller.
      ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.highlightsRecyclerView, viewModelHighlights, lifecycleOwnerWrapper);
      ca.talveno.mobile.android.binding.RefreshBinding.bindRefreshLayout(this.swipeRefreshLayout, viewModel, refreshPageViewModelController, lifecycleOwnerWrapper, viewModelEmptyView);
    }
  }
}
