package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;

/**
 * There are no variables and no observed fields, so the only binding work is the corner radius
 * applied after invalidation.
 */
public class ViewWidgetScheduleLoadingOtherGameBindingImpl extends ViewWidgetScheduleLoadingOtherGameBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.date, 1);
    sViewsWithIds.put(R.id.logo, 2);
    sViewsWithIds.put(R.id.time, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * All bits start set, so a binding is pending even before invalidateAll narrows it.
   */
  private long mDirtyFlags = -1L;

  public ViewWidgetScheduleLoadingOtherGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewWidgetScheduleLoadingOtherGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[1]
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a flag set while binding runs triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // Round the placeholder's corners once after invalidation
        BindingAdapterPropertyCustom.bindCornerRadius(this.mboundView0, mboundView0.getResources().getDimension(R.dimen.schedule_game_corner_radius));
    }
  }

}
