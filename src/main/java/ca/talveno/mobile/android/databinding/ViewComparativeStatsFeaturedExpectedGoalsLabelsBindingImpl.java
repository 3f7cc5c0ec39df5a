package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel;
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedExpectedGoalsListItemViewModel;
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.expectedgoals.FeaturedExpectedGoalsSideViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public class ViewComparativeStatsFeaturedExpectedGoalsLabelsBindingImpl extends ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: the root ConstraintLayout at 0 and the four included double-text layouts at 1 to
    // 4, matching the count passed to mapBindings.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"view_comparative_stats_featured_expected_goals_double_text", "view_comparative_stats_featured_expected_goals_double_text", "view_comparative_stats_featured_expected_goals_double_text", "view_comparative_stats_featured_expected_goals_double_text"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.view_comparative_stats_featured_expected_goals_double_text,
            R.layout.view_comparative_stats_featured_expected_goals_double_text,
            R.layout.view_comparative_stats_featured_expected_goals_double_text,
            R.layout.view_comparative_stats_featured_expected_goals_double_text});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewComparativeStatsFeaturedExpectedGoalsLabelsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewComparativeStatsFeaturedExpectedGoalsLabelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields, one per included binding, so changes inside a child map to flags 0x1 to
    // 0x8 through onFieldChange.
    super(bindingComponent, root, 4
        , (ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding) bindings[1]
        , (ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding) bindings[2]
        , (ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding) bindings[3]
        , (ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding) bindings[4]
        );
    // Registering each child as contained lets its own pending changes be executed from this
    // binding's pass.
    setContainedBinding(this.leftOpenPlaysText);
    setContainedBinding(this.leftSetPlaysText);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root tag is cleared so the layout's binding tag does not stay on the view once mapped.
    this.mboundView0.setTag(null);
    setContainedBinding(this.rightOpenPlaysText);
    setContainedBinding(this.rightSetPlaysText);
    setRootTag(root);
    // The initial full rebind sets the 0x40 flag, which covers both the 0x50 and 0x60 checks in
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: any earlier partial flags are replaced by the full-rebind flag,
        // which already implies them.
        mDirtyFlags = 0x40L;
    }
    // Children are invalidated too because their content depends on values this binding hands
    // them.
    leftOpenPlaysText.invalidateAll();
    leftSetPlaysText.invalidateAll();
    rightOpenPlaysText.invalidateAll();
    rightSetPlaysText.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work in any child also counts, since executeBindings always runs the children.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (leftOpenPlaysText.hasPendingBindings()) {
      return true;
    }
    if (leftSetPlaysText.hasPendingBindings()) {
      return true;
    }
    if (rightOpenPlaysText.hasPendingBindings()) {
      return true;
    }
    if (rightSetPlaysText.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; any other id
    // returns false so the caller knows the variable does not belong to this layout.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((FeaturedExpectedGoalsListItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
        // Flag 0x10 only re-pushes the wrapper; the view model side is left untouched.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable FeaturedExpectedGoalsListItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Flag 0x20 re-reads both sides and all four labels.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Children do not inherit the owner, so each one gets it explicitly to keep its observers tied
    // to the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    leftOpenPlaysText.setLifecycleOwner(lifecycleOwner);
    leftSetPlaysText.setLifecycleOwner(lifecycleOwner);
    rightOpenPlaysText.setLifecycleOwner(lifecycleOwner);
    rightSetPlaysText.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 3 are the included bindings in declaration order; an unknown slot reports no
    // change.
    switch (localFieldId) {
      case 0:
        return markField0Dirty((ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding) object, fieldId);
      case 1:
        return markField1Dirty((ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding) object, fieldId);
      case 2:
        return markField2Dirty((ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding) object, fieldId);
      case 3:
        return markField3Dirty((ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean markField0Dirty(ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding binding, int fieldId) {
    // Only field id 0, the whole-object change, marks this binding dirty; changes to single
    // properties are left to the child.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean markField1Dirty(ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean markField2Dirty(ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean markField3Dirty(ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter running during this pass marks
    // a fresh rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    DoubleTextViewModel viewModelLeftOpenPlayLabel = null;
    FeaturedExpectedGoalsListItemViewModel viewModel = mViewModel;
    DoubleTextViewModel viewModelRightSetPlayLabel = null;
    FeaturedExpectedGoalsSideViewModel viewModelLeft = null;
    FeaturedExpectedGoalsSideViewModel viewModelRight = null;
    DoubleTextViewModel viewModelLeftSetPlayLabel = null;
    DoubleTextViewModel viewModelRightOpenPlayLabel = null;

    // 0x60 means the view model changed or a full rebind: 0x20 | 0x40.
    if ((dirtyFlags & 0x60L) != 0) {



        // A null view model or a null side leaves its labels null, and the children then receive
        // null.
        if (viewModel != null) {
          // read viewModel.left
          viewModelLeft = viewModel.getLeft();
          // read viewModel.right
          viewModelRight = viewModel.getRight();
        }


        if (viewModelLeft != null) {
          // read viewModel.left.openPlayLabels
          viewModelLeftOpenPlayLabel = viewModelLeft.getOpenPlayLabels();
          // read viewModel.left.setPlayLabels
          viewModelLeftSetPlayLabel = viewModelLeft.getSetPlayLabels();
        }
        if (viewModelRight != null) {
          // read viewModel.right.setPlayLabels
          viewModelRightSetPlayLabel = viewModelRight.getSetPlayLabels();
          // read viewModel.right.openPlayLabels
          viewModelRightOpenPlayLabel = viewModelRight.getOpenPlayLabels();
        }
    }
    // 0x50 means the wrapper changed or a full rebind: 0x10 | 0x40.
    if ((dirtyFlags & 0x50L) != 0) {

        this.leftOpenPlaysText.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        this.leftSetPlaysText.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        this.rightOpenPlaysText.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        this.rightSetPlaysText.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        this.leftOpenPlaysText.setViewModel(viewModelLeftOpenPlayLabel);
        this.leftSetPlaysText.setViewModel(viewModelLeftSetPlayLabel);
        this.rightOpenPlaysText.setViewModel(viewModelRightOpenPlayLabel);
        this.rightSetPlaysText.setViewModel(viewModelRightSetPlayLabel);
    }
    // The children run after their inputs are set, so each one renders the new labels in this same
    // pass.
    executeBindingsOn(leftOpenPlaysText);
    executeBindingsOn(leftSetPlaysText);
    executeBindingsOn(rightOpenPlaysText);
    executeBindingsOn(rightSetPlaysText);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L, 0x2L, 0x4L, 0x8L: local fields 0 to 3 (included bindings)
      0x10L: lifecycleOwnerWrapper
      0x20L: viewModel
      0x40L: full rebind
    flag mapping end*/
}
