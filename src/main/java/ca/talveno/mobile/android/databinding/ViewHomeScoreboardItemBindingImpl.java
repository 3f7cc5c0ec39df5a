package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.home.HomeFeedScoreboardView;

public class ViewHomeScoreboardItemBindingImpl extends ViewHomeScoreboardItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ViewHomeScoreboardItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One binding slot, because the layout has a single view with no includes or extra ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewHomeScoreboardItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (HomeFeedScoreboardView) bindings[0]
        );
    // Clearing the tag lets the view hold its own tags; setRootTag then marks the root as owned by
    // this binding.
    this.scoreboard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets only the "null" bit 0x4, which still passes the 0x7 mask so the next pass rebinds
   * everything.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; any other id
    // returns false so callers can try another binding.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.home.HomeFeedScoreboardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      // The flag is set under the lock because executeBindings reads and clears it under the same
      // lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.home.HomeFeedScoreboardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared in one locked step, so a setter that runs meanwhile schedules
    // another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.home.HomeFeedScoreboardViewModel viewModel = mViewModel;
    // Any of the three bits triggers the same call, so both values are pushed together even if
    // only one changed; a null viewModel is passed through as is.
    if ((dirtyFlags & 0x7L) != 0) {
      HomeFeedScoreboardView.bindViewModel(this.scoreboard, viewModel, lifecycleOwnerWrapper);
    }
  }
  /**
   * Starts with all bits set so the first executeBindings binds before any setter runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): lifecycleOwnerWrapper
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
