package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;

/**
 * No variables are declared, so the only binding work is a one-time corner radius on the root.
 */
public class ViewVideoLoadingIndicatorBindingImpl extends ViewVideoLoadingIndicatorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 1 in the bindings array maps to the progress view; index 0 is the root, so mapBindings
    // sizes the array to 2.
    sViewsWithIds.put(R.id.progress, 1);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ViewVideoLoadingIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // Index 0 of the mapped array is the root layout and index 1 the progress indicator.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }
  private ViewVideoLoadingIndicatorBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (CircularProgressIndicator) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tag is cleared so later binding lookups don't mistake the root for an unbound layout
    // view.
    this.rootLayout.setTag(null);
    setRootTag(roots);
    // Marks the single flag dirty so the first pass applies the corner radius.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x1 is the only one this layout uses; assignment rather than OR resets any leftover
        // bits.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no declared variables this still reports success for any id, so callers can't detect an
    // unknown variable here.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are read and cleared under the lock so a concurrent invalidate is picked up on the
      // next pass, not lost.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Runs only after invalidateAll, since nothing else sets flag 0x1.
      BindingAdapterPropertyCustom.bindCornerRadiusDp(this.rootLayout, 4.0f);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
