package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

public class ViewWidgetStartingGridListRowLoadingBindingImpl extends ViewWidgetStartingGridListRowLoadingBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: root 0 and two includes of the same item layout at 1 and 2. No views are looked
    // up by id, hence the null table below.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"view_widget_starting_grid_list_item_loading", "view_widget_starting_grid_list_item_loading"},
        new int[] {1, 2},
        new int[] {R.layout.view_widget_starting_grid_list_item_loading,
            R.layout.view_widget_starting_grid_list_item_loading});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // Internal fields
  private long mDirtyFlags = -1L;

  public ViewWidgetStartingGridListRowLoadingBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewWidgetStartingGridListRowLoadingBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 2 goes to endItem and slot 1 to startItem, matching the parameter order.
    super(bindingComponent, root, 2
        , (ViewWidgetStartingGridListItemLoadingBinding) bindings[2]
        , (ViewWidgetStartingGridListItemLoadingBinding) bindings[1]
        );
    setContainedBinding(this.endItem);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Both items must be registered as children, or their bindings would never run.
    setContainedBinding(startItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is invalidate all; bits 0x1 and 0x2 belong to the two items.
        mDirtyFlags = 0x4L;
    }
    startItem.invalidateAll();
    endItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checks start before end; either one pending makes the row pending.
    if (startItem.hasPendingBindings()) {
        return true;
    }
    if (endItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is treated as the start item and field 1 as the end item, as in the flag mapping
        // below.
        return onFirstItemChanged((ViewWidgetStartingGridListItemLoadingBinding) object, fieldId);
      case 1 :
        return onSecondItemChanged((ViewWidgetStartingGridListItemLoadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onFirstItemChanged(ViewWidgetStartingGridListItemLoadingBinding FirstItem, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSecondItemChanged(ViewWidgetStartingGridListItemLoadingBinding SecondItem, int fieldId) {
    // Field id 0 means every property changed, as for the first item.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Children run in the same order they are invalidated.
    executeBindingsOn(startItem);
    executeBindingsOn(endItem);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Items get the same owner so their observers follow the row's lifecycle.
    startItem.setLifecycleOwner(lifecycleOwner);
    endItem.setLifecycleOwner(lifecycleOwner);
  }

  /* flag mapping
        flag 0 (0x1L): startItem
        flag 1 (0x2L): endItem
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
