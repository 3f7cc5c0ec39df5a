package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

public class ViewWidgetStartingGridListItemLoadingBindingImpl extends ViewWidgetStartingGridListItemLoadingBinding {
  /**
   * Index 0 is the root; slot 1 is the included accent layout; slots 2 to 7 are views found by id.
   * The array size 8 must cover every index.
   */
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"view_container_accent_loading"},
        new int[] {1},
        new int[] {R.layout.view_container_accent_loading});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a fixed slot that the constructor casts; changing a slot number here
    // requires the same change there.
    sViewsWithIds.put(R.id.vertical_line, 2);
    sViewsWithIds.put(R.id.horizontal_line, 3);
    sViewsWithIds.put(R.id.position, 4);
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.team_logo, 6);
    sViewsWithIds.put(R.id.headshot, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // Internal fields
  private long mDirtyFlags = -1L;

  public ViewWidgetStartingGridListItemLoadingBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 must match the IncludedLayouts size, or mapBindings indexes past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewWidgetStartingGridListItemLoadingBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order here differs from the parameter order; each cast depends on the slot table above.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[7]
        , (View) bindings[3]
        , (ViewContainerAccentLoadingBinding) bindings[1]
        , (View) bindings[4]
        , (ImageView) bindings[6]
        , (View) bindings[2]
        );
    // Registers the include as a child so its pending bindings run with this one.
    setContainedBinding(this.marker);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag so the root is not mistaken for an unbound tagged view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all bit, 0x2, then cascades to the child, since its state is
        // tracked separately.
        mDirtyFlags = 0x2L;
    }
    marker.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A child with pending work keeps this binding pending, even when its own flags are clear.
    if (marker.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so every id is reported as accepted.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onMarkerChanged((ViewContainerAccentLoadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onMarkerChanged(ViewContainerAccentLoadingBinding Marker, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    // No own expressions exist; only the child binding is run.
    executeBindingsOn(marker);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    marker.setLifecycleOwner(lifecycleOwner);
  }

  /* flag mapping
        flag 0 (0x1L): marker
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
