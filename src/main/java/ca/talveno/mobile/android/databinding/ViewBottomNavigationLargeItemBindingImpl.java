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
public class ViewBottomNavigationLargeItemBindingImpl extends ViewBottomNavigationLargeItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starting at -1 sets every bit, so the binding counts as pending until the first
   * executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public ViewBottomNavigationLargeItemBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View[] roots) {
    this(bindings, roots, mapBindings(bindings, roots, 2, sIncludes, sViewsWithIds));
  }

  private ViewBottomNavigationLargeItemBindingImpl(DataBindingComponent bindingComponent,
      View[] roots, Object[] bindings) {
    // The bindings array order follows the layout, with index 0 the icon and index 1 the title;
    // the local field count is 0 because nothing is observed.
    super(bindingComponent, roots[0],0, (LottieAnimationView) bindings[0], (TextView) bindings[1]);
    this.bottomNavItemIcon.setTag(null);
    this.bottomNavItemTitle.setTag(null);
    setRootTag(roots);
    // Marks the binding dirty so a first rebind is scheduled after construction.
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
      // This layout declares no variables, yet every id is reported as accepted.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
//CHECKSTYLE:ON
