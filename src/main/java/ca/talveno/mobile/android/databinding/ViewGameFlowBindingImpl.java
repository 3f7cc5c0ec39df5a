package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewGameFlowBindingImpl extends ViewGameFlowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // bit 0x1: lifecycleOwnerWrapper, bit 0x2: viewModel, bit 0x4: initial binding
  private long mDirtyFlags = -1L;

  public ViewGameFlowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five views are mapped: the root at index 0, the x axis at 1, the curves at 2 and 3, and the
    // y axis at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewGameFlowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 1 goes to xAxis and index 4 to yAxis, so the array order is not the order of the
    // fields.
    super(bindingComponent, root, 0
        , (ca.talveno.mobile.android.widgets.PathView) bindings[2]
        , (ca.talveno.mobile.android.widgets.PathView) bindings[3]
        , (ca.talveno.mobile.android.widgets.GraphAxisView) bindings[1]
        , (ca.talveno.mobile.android.widgets.GraphAxisView) bindings[4]
        );
    this.leftTeamGraph.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rightTeamGraph.setTag(null);
    this.xAxis.setTag(null);
    this.yAxis.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Unlike the other layouts, nothing here depends on the 0x4 bit alone; it still causes a
        // full rebind through the 0x7 mask.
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
    // 17 and 30 are the BR ids; unknown ids return false.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartViewModel) variable);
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
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartViewModel ViewModel) {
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
      // The snapshot and reset happen under the lock so concurrent setters are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartViewModel viewModel = mViewModel;
    com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartCurveViewModel viewModelSelectedCurve = null;
    com.evtara.media.sdk.viewmodel.widgets.gameflow.ChartAxisViewModel viewModelChartAxisY = null;
    com.evtara.media.sdk.viewmodel.widgets.gameflow.ChartAxisViewModel viewModelChartAxisX = null;
    com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartCurveViewModel viewModelUnselectedCurve = null;

    if ((dirtyFlags & 0x7L) != 0) {



            // With a null view model, all four child views are bound with null.
            if (viewModel != null) {
              // read viewModel.selectedCurve
              viewModelSelectedCurve = viewModel.getSelectedCurve();
              // read viewModel.chartAxisY
              viewModelChartAxisY = viewModel.getChartAxisY();
              // read viewModel.chartAxisX
              viewModelChartAxisX = viewModel.getChartAxisX();
              // read viewModel.unselectedCurve
              viewModelUnselectedCurve = viewModel.getUnselectedCurve();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The left graph shows the unselected curve and the right graph the selected one; swapping
      // these swaps which team is highlighted.
      ca.talveno.mobile.android.widgets.PathView.bindViewModel(this.leftTeamGraph, viewModelUnselectedCurve, lifecycleOwnerWrapper);
      ca.talveno.mobile.android.widgets.PathView.bindViewModel(this.rightTeamGraph, viewModelSelectedCurve, lifecycleOwnerWrapper);
      ca.talveno.mobile.android.widgets.GraphAxisView.bindViewModel(this.xAxis, viewModelChartAxisX, lifecycleOwnerWrapper);
      ca.talveno.mobile.android.widgets.GraphAxisView.bindViewModel(this.yAxis, viewModelChartAxisY, lifecycleOwnerWrapper);
    }
  }
}
