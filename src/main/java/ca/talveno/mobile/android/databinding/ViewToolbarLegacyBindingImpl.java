package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for the legacy toolbar layout with no bound variables. The toolbar, logo and title are
 * reached only through the fields the base class exposes.
 */
public class ViewToolbarLegacyBindingImpl extends ViewToolbarLegacyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps child view ids to slots in the bindings array: logo to slot 1, title to slot 2. Slot 0
    // is always the root toolbar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_logo, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
  }

  /**
   * Starts as all ones so the binding reads dirty before the constructor's invalidateAll sets it
   * to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewToolbarLegacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewToolbarLegacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Nothing is bound here, so the flags are only read and cleared.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
