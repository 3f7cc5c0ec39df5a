package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Dirty bits: 0x1 is displayTeamLogo and 0x2 is a full rebind. The field starts at -1 until
 * invalidateAll sets it to 2.
 */
public class ViewWidgetLeadersListItemLoadingBindingImpl extends ViewWidgetLeadersListItemLoadingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Every child except teamLogo is found by id at slots 2 to 13. teamLogo, the only child with an
   * expression, is found by tag at slot 1, and the root is at slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.player_image, 2);
    sViewsWithIds.put(R.id.rectangle, 3);
    sViewsWithIds.put(R.id.background, 4);
    sViewsWithIds.put(R.id.background_arrow, 5);
    sViewsWithIds.put(R.id.position, 6);
    sViewsWithIds.put(R.id.number, 7);
    sViewsWithIds.put(R.id.divider_left, 8);
    sViewsWithIds.put(R.id.first_name, 9);
    sViewsWithIds.put(R.id.last_name, 10);
    sViewsWithIds.put(R.id.divider_right, 11);
    sViewsWithIds.put(R.id.stat_name, 12);
    sViewsWithIds.put(R.id.stat_value, 13);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flags: 0x1L displayTeamLogo, 0x2L full rebind
  private long mDirtyFlags = -1;

  public ViewWidgetLeadersListItemLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the array size, one more than the highest slot, 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ViewWidgetLeadersListItemLoadingBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The positional order must match the superclass constructor. For example, slot 1 is teamLogo
    // and slot 4 is background.
    super(bindingComponent, root, 0, (android.view.View) bindings[4],
        (android.widget.ImageView) bindings[5], (android.view.View) bindings[8],
        (android.view.View) bindings[11], (android.view.View) bindings[9],
        (android.view.View) bindings[10], (android.view.View) bindings[7],
        (android.widget.ImageView) bindings[2], (android.view.View) bindings[6],
        (android.view.View) bindings[3], (android.view.View) bindings[12],
        (android.view.View) bindings[13], (android.view.View) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only teamLogo carries a lookup tag, so it is the only child whose tag is cleared.
    this.teamLogo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
    // 4 is the id passed to notifyPropertyChanged in setDisplayTeamLogo. Any other id returns
    // false.
    if (4 == variableId) {
      setDisplayTeamLogo((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDisplayTeamLogo(@Nullable Boolean DisplayTeamLogo) {
    this.mDisplayTeamLogo = DisplayTeamLogo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a setter called during binding schedules
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean displayTeamLogo = mDisplayTeamLogo;
    int teamLogoVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
          // read safeUnbox(displayTeamLogo); null counts as false
          boolean displayTeamLogoValue = androidx.databinding.ViewDataBinding.safeUnbox(displayTeamLogo);
        if((dirtyFlags & 0x3L) != 0) {
          if(displayTeamLogoValue) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }

          // read (safeUnbox(displayTeamLogo)) ? (View.VISIBLE) : (View.GONE)
          teamLogoVisibility = ((displayTeamLogoValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
          this.teamLogo.setVisibility(teamLogoVisibility);
    }
  }
}
