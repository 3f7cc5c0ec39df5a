package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.ViewBinding;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.dralanor.trikot.viewmodels.properties.Color;

/**
 * Applies one Color to the colored arrow's tint and the rectangle's background.
 */
public class ViewContainerAccentBindingImpl extends ViewContainerAccentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // background_arrow has no binding expression, so it is found by id at slot 3 rather than by
    // tag. That is also why its tag is never cleared.
    sViewsWithIds.put(R.id.background_arrow, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @SuppressWarnings("unchecked")
  public ViewContainerAccentBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root at 0, rectangle at 1, coloredArrow at 2 and backgroundArrow at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ViewContainerAccentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The argument order must match the parent constructor: backgroundArrow, coloredArrow, then
    // rectangle.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[2],
        (android.view.View) bindings[1]);
    this.coloredArrow.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rectangle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the "all" flag in this layout, inside the 0x3 mask checked in executeBindings.
      mDirtyFlags = 0x2L;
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
    // 2 is the id for color. Any other id returns false.
    if (2 == variableId) {
      setColor((com.dralanor.trikot.viewmodels.properties.Color) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setColor(@Nullable Color color) {
    this.mColor = color;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
    com.dralanor.trikot.viewmodels.properties.Color color = mColor;

    // A null color is still passed to both binders rather than skipped.
    if ((dirtyFlags & 0x3L) != 0) {

      ImageViewModelBinder.setTint(this.coloredArrow, color);
      ViewBinding.bindBackground(this.rectangle, color, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): color
      flag 1 (0x2L): null
    flag mapping end*/
}
