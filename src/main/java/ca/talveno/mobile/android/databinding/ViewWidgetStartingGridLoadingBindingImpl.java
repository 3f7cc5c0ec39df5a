package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ViewWidgetStartingGridLoadingBindingImpl extends ViewWidgetStartingGridLoadingBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Root 0 is the shimmer, slot 1 the list holding three row includes at 2, 3 and 4; size 5
    // covers all of them.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"view_widget_starting_grid_list_row_loading", "view_widget_starting_grid_list_row_loading", "view_widget_starting_grid_list_row_loading"},
        new int[] {2, 3, 4},
        new int[] {R.layout.view_widget_starting_grid_list_row_loading,
            R.layout.view_widget_starting_grid_list_row_loading,
            R.layout.view_widget_starting_grid_list_row_loading});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout listLayout;
  @NonNull
  private final ShimmerFrameLayout shimmerLayout;
  /**
   * These rows come from includes with no id, so they stay private, unlike the public fields of
   * the child bindings.
   */
  private final ViewWidgetStartingGridListRowLoadingBinding firstRow;
  private final ViewWidgetStartingGridListRowLoadingBinding secondRow;
  private final ViewWidgetStartingGridListRowLoadingBinding thirdRow;

  // Internal fields
  private long mDirtyFlags = -1L;

  public ViewWidgetStartingGridLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewWidgetStartingGridLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so onFieldChange never has a change to report.
    super(bindingComponent, root, 0
        );
    this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
    this.shimmerLayout.setTag(null);
    this.listLayout = (android.widget.LinearLayout) bindings[1];
    this.listLayout.setTag(null);
    this.firstRow = (ca.talveno.mobile.android.databinding.ViewWidgetStartingGridListRowLoadingBinding) bindings[2];
    setContainedBinding(this.firstRow);
    this.secondRow = (ca.talveno.mobile.android.databinding.ViewWidgetStartingGridListRowLoadingBinding) bindings[3];
    setContainedBinding(this.secondRow);
    this.thirdRow = (ca.talveno.mobile.android.databinding.ViewWidgetStartingGridListRowLoadingBinding) bindings[4];
    setContainedBinding(this.thirdRow);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    firstRow.invalidateAll();
    secondRow.invalidateAll();
    thirdRow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (firstRow.hasPendingBindings()) {
        return true;
    }
    if (secondRow.hasPendingBindings()) {
        return true;
    }
    if (thirdRow.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false so callers can tell the variable was not taken.
    boolean variableSet = true;
    // 17 is the lifecycleOwnerWrapper variable id, 30 the viewModel one
    if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.components.LoadingViewModel) variable);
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
      // Each setter sets its own bit; either bit, or invalidate all, reruns the shimmer binding.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    // Rebinding is deferred, so setting both variables back to back causes a single pass.
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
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
    // Flags are copied and cleared under the lock, so a setter racing this pass marks the binding
    // dirty again rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;
    // Mask 0x7 covers both variables and invalidate all; the binder gets the current pair even if
    // only one changed, and either may be null.
    if ((dirtyFlags & 0x7L) != 0) {
      com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.shimmerLayout, viewModel, lifecycleOwnerWrapper);
    }
    // Rows are run every pass regardless of flags; each checks its own dirtiness.
    executeBindingsOn(firstRow);
    executeBindingsOn(secondRow);
    executeBindingsOn(thirdRow);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    firstRow.setLifecycleOwner(lifecycleOwner);
    secondRow.setLifecycleOwner(lifecycleOwner);
    thirdRow.setLifecycleOwner(lifecycleOwner);
  }

  /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
