package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

//CHECKSTYLE:OFF
public class ViewBottomNavigationRegularItemBindingImpl extends ViewBottomNavigationRegularItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits start set, so hasPendingBindings reports true before the first binding pass.
   */
  private long mDirtyFlags = -1L;

  public ViewBottomNavigationRegularItemBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View[] roots) {
    this(bindings, roots, mapBindings(bindings, roots, 2, sIncludes, sViewsWithIds));
  }

  private ViewBottomNavigationRegularItemBindingImpl(DataBindingComponent bindingComponent,
      View[] roots, Object[] bindings) {
    // Index 0 must be the Lottie icon and index 1 the title, matching the order of views in the
    // layout.
    super(bindingComponent, roots[0],0, (LottieAnimationView) bindings[0], (TextView) bindings[1]);
    this.bottomNavItemIcon.setTag(null);
    this.bottomNavItemTitle.setTag(null);
    setRootTag(roots);
    // Schedules the initial rebind once the views are wired and tagged.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variables exist here, so any variable id returns true without storing anything.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the dirty state; nothing in this layout depends on data.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
//CHECKSTYLE:ON
