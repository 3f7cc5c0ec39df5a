package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

public class ViewJasperPlayerAdOverlayBindingImpl extends ViewJasperPlayerAdOverlayBinding {
  /**
   * No included layouts, so all six views are found by id directly.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id's slot must match the index cast in the private constructor, such as castButton at 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.topLeftButtonsContainer, 1);
    sViewsWithIds.put(R.id.backButton, 2);
    sViewsWithIds.put(R.id.topRightButtonsContainer, 3);
    sViewsWithIds.put(R.id.castButton, 4);
    sViewsWithIds.put(R.id.playPauseButton, 5);
    sViewsWithIds.put(R.id.fullscreenButton, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // all flags dirty until the first binding pass
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewJasperPlayerAdOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: 0 is the untagged root ConstraintLayout, 1 to 6 the id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewJasperPlayerAdOverlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: back 2, cast 4, fullscreen
    // 6, play/pause 5, left row 1, right row 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[2]
        , (androidx.mediarouter.app.MediaRouteButton) bindings[4]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Flags the binding dirty and schedules the first pass right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one flag bit is used because the layout declares no variables.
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
      // Every variable id is reported as accepted even though nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate, so a pass only clears the dirty flags.
      mDirtyFlags = 0;
    }
  }
}
