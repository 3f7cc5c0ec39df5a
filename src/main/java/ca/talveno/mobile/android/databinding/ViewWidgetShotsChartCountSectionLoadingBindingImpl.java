package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ViewWidgetShotsChartCountSectionLoadingBindingImpl extends ViewWidgetShotsChartCountSectionLoadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 8 binding slots: 0 is the shimmer root, 1 is the inner ConstraintLayout, 2 to 4
    // are the includes and 5 to 7 are the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The includes sit inside slot 1. Slots 2, 3 and 4 become goals, shotsOnGoal and shots, as the
    // constructor casts show.
    sIncludes.setIncludes(1, 
        new String[] {"view_widget_shots_chart_count_double_text_loading", "view_widget_shots_chart_count_double_text_loading", "view_widget_shots_chart_count_double_text_loading"},
        new int[] {2, 3, 4},
        new int[] {R.layout.view_widget_shots_chart_count_double_text_loading, R.layout.view_widget_shots_chart_count_double_text_loading, R.layout.view_widget_shots_chart_count_double_text_loading});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.spacer, 5);
    sViewsWithIds.put(R.id.logo, 6);
    sViewsWithIds.put(R.id.teamName, 7);
  }
  // views
  @NonNull
  private final ShimmerFrameLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  // umbrella field
  private long mDirtyFlags = -1L;

  public ViewWidgetShotsChartCountSectionLoadingBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ViewWidgetShotsChartCountSectionLoadingBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 3 local fields, ids 0 to 2, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
      , (ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountDoubleTextLoadingBinding) bindings[2]
      , (android.widget.ImageView) bindings[6]
      , (ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountDoubleTextLoadingBinding) bindings[4]
      , (ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountDoubleTextLoadingBinding) bindings[3]
      , (android.view.View) bindings[5]
      , (android.view.View) bindings[7]
      );
    // Registers each include so that its changes are reported back through onFieldChange.
    setContainedBinding(this.goals);
    this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
    // Clears the tag that was used to find this view while mapping bindings.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.shots);
    setContainedBinding(this.shotsOnGoal);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is in all three masks checked in executeBindings (0x28, 0x30, 0x38), so a full
        // invalidate reruns every block.
        mDirtyFlags = 0x20L;
    }
    // The includes are invalidated as well, so that they redraw too.
    goals.invalidateAll();
    shotsOnGoal.invalidateAll();
    shots.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (goals.hasPendingBindings()) {
        return true;
    }
    if (shotsOnGoal.hasPendingBindings()) {
        return true;
    }
    if (shots.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 and 30 are the same ids passed to notifyPropertyChanged below. Any other id leaves the
    // binding untouched and returns false.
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
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner on so that the includes observe with the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    goals.setLifecycleOwner(lifecycleOwner);
    shotsOnGoal.setLifecycleOwner(lifecycleOwner);
    shots.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeGoals((ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountDoubleTextLoadingBinding) object, fieldId);
      case 1 :
        return onChangeShots((ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountDoubleTextLoadingBinding) object, fieldId);
      case 2 :
        return onChangeShotsOnGoal((ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountDoubleTextLoadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGoals(ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountDoubleTextLoadingBinding Goals, int fieldId) {
    // Only fieldId 0 counts. Bits 0x1 to 0x4 match no mask in executeBindings; they only mark the
    // binding pending, and the includes are executed regardless.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShots(ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountDoubleTextLoadingBinding Shots, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShotsOnGoal(ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountDoubleTextLoadingBinding ShotsOnGoal, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock. A setter that runs during binding sets fresh
    // bits and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;

    // Runs on a wrapper change (0x8) or a full invalidate (0x20).
    if ((dirtyFlags & 0x28L) != 0) {
        this.goals.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        this.shots.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        this.shotsOnGoal.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    // Runs on a view model change (0x10) or a full invalidate (0x20).
    if ((dirtyFlags & 0x30L) != 0) {
        this.goals.setViewModel(viewModel);
        this.shots.setViewModel(viewModel);
        this.shotsOnGoal.setViewModel(viewModel);
    }
    // The shimmer root depends on both values, so a change to either one rebinds it.
    if ((dirtyFlags & 0x38L) != 0) {
        com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
    }
    // Runs after the includes' variables are set above, so they bind the new values in the same
    // pass.
    executeBindingsOn(goals);
    executeBindingsOn(shotsOnGoal);
    executeBindingsOn(shots);
  }
  /* flag mapping
      flag 0 (0x1L): goals
      flag 1 (0x2L): shots
      flag 2 (0x4L): shotsOnGoal
      flag 3 (0x8L): lifecycleOwnerWrapper
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
