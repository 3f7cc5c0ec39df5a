package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.TeamHeaderComparativeStatListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binds the left and right team logos. A change to either variable rebinds both.
 */
public class ViewComparativeStatsTeamHeaderItemBindingImpl extends ViewComparativeStatsTeamHeaderItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
      @NonNull
      private final android.widget.ImageView leftTeamLogo;
      @NonNull
      private final android.widget.ImageView rightTeamLogo;

  @SuppressWarnings("unchecked")
  public ViewComparativeStatsTeamHeaderItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 slots are the root, left logo and right logo, in bindings[0..2] order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ViewComparativeStatsTeamHeaderItemBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are watched, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags used only to find views during mapBindings, so the views are left without
    // them.
    this.rootLayout.setTag(null);
    this.leftTeamLogo = (android.widget.ImageView) bindings[1];
    this.leftTeamLogo.setTag(null);
    this.rightTeamLogo = (android.widget.ImageView) bindings[2];
    this.rightTeamLogo.setTag(null);
    setRootTag(root);
    // Starts with the full-rebind flag set, so the first executeBindings runs even if no variable
    // is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the "all" flag in the mapping below. It lies inside the 0x7 mask, so a full
      // invalidate rebinds both logos.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 17 and 30 are the ids for lifecycleOwnerWrapper and viewModel. A value of the wrong type
    // throws ClassCastException.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((TeamHeaderComparativeStatListItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The field is stored before the flag is set, so a rebind already pending picks up the new
    // value.
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable TeamHeaderComparativeStatListItemViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.dralanor.trikot.viewmodels.ImageViewModel viewModelRightTeamLogo = null;
    com.dralanor.trikot.viewmodels.ImageViewModel viewModelLeftTeamLogo = null;
    com.evtara.media.sdk.viewmodel.widgets.comparativestats.TeamHeaderComparativeStatListItemViewModel viewModel = mViewModel;

    // With a null view model both logos stay null and are bound as null, not skipped.
    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.rightTeamLogo
        viewModelRightTeamLogo = viewModel.getRightTeamLogo();
        // read viewModel.leftTeamLogo
        viewModelLeftTeamLogo = viewModel.getLeftTeamLogo();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ImageViewModelBinder.bind(this.leftTeamLogo, viewModelLeftTeamLogo, lifecycleOwnerWrapper, true);
      ImageViewModelBinder.bind(this.rightTeamLogo, viewModelRightTeamLogo, lifecycleOwnerWrapper, true);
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
