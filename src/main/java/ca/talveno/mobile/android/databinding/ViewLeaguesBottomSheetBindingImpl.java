package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * Dirty bits: 0x1 group details include, 0x2 leagues include, 0x4 lifecycle owner wrapper, 0x8
 * view model, 0x10 full invalidate.
 */
public class ViewLeaguesBottomSheetBindingImpl extends ViewLeaguesBottomSheetBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 (the root) includes two layouts, put at binding indexes 1 and 2; the arrays must stay
    // aligned by position.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"view_leagues_bottom_sheet_leagues", "view_leagues_bottom_sheet_group_details"},
        new int[] {1, 2},
        new int[] {R.layout.view_leagues_bottom_sheet_leagues,
            R.layout.view_leagues_bottom_sheet_group_details});
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ViewLeaguesBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // 3 binding slots: 0 content, 1 leagues include, 2 group details include.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private ViewLeaguesBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    super(bindingComponent, roots[0], 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (ViewLeaguesBottomSheetGroupDetailsBinding) bindings[2]
        , (ViewLeaguesBottomSheetLeaguesBinding) bindings[1]
        );
    this.content.setTag(null);
    // Registers the includes as children so their rebinds and pending state flow through this
    // binding.
    setContainedBinding(this.groupDetailsContainer);
    setContainedBinding(this.leaguesContainer);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    // Children are invalidated too, since the parent's full pass also executes their bindings.
    leaguesContainer.invalidateAll();
    groupDetailsContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts as pending for the whole sheet.
    if (leaguesContainer.hasPendingBindings()) {
        return true;
    }
    if (groupDetailsContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModel) variable);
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
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is group details and 1 is leagues; fieldId 0 means the whole child
        // changed, which marks the matching dirty bit.
        return onChangeGroupDetails((ViewLeaguesBottomSheetGroupDetailsBinding) object, fieldId);
      case 1 :
        return onChangeLeagues((ViewLeaguesBottomSheetLeaguesBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGroupDetails(ViewLeaguesBottomSheetGroupDetailsBinding GroupDetails, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLeagues(ViewLeaguesBottomSheetLeaguesBinding Leagues, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copy and clear under the lock so setter calls during binding schedule a new pass rather
      // than being dropped.
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModel viewModel = mViewModel;
    com.evtara.media.sdk.viewmodel.leagues.LeaguesGroupDetailsViewModel viewModelGroupDetails = null;
    // The group details are re-read whenever the view model changes or on a full invalidate.
    if ((dirtyFlags & 0x18L) != 0) {

      if (viewModel != null) {
        // read viewModel.groupDetails
        viewModelGroupDetails = viewModel.getGroupDetails();
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // The 5dp corner radius is constant, so it is applied only on full invalidate.
      com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadiusDp(this.content, (float) 5.0);
    }
    // 0x14 is the lifecycle bit or the full-invalidate bit.
    if ((dirtyFlags & 0x14L) != 0) {

      this.groupDetailsContainer.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      this.groupDetailsContainer.setViewModel(viewModelGroupDetails);
    }
    // Children are executed after their variables are set so they bind the new values in the same
    // pass.
    executeBindingsOn(leaguesContainer);
    executeBindingsOn(groupDetailsContainer);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarded to both includes so their observers follow the same lifecycle as the sheet.
    super.setLifecycleOwner(lifecycleOwner);
    this.leaguesContainer.setLifecycleOwner(lifecycleOwner);
    this.groupDetailsContainer.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
      flag 0 (0x1L): groupDetailsContainer
      flag 1 (0x2L): leaguesContainer
      flag 2 (0x4L): lifecycleOwnerWrapper
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
