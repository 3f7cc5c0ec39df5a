package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Concrete binding that forwards the loading view model to the shimmer root view whenever either
 * variable changes.
 */
public class ViewWidgetScoreByPeriodLoadingBindingImpl extends ViewWidgetScoreByPeriodLoadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root, which is why
    // numbering starts at 1 and the array size is 19.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_content, 1);
    sViewsWithIds.put(R.id.shimmer_team_header, 2);
    sViewsWithIds.put(R.id.shimmer_top_image, 3);
    sViewsWithIds.put(R.id.shimmer_top_team_name, 4);
    sViewsWithIds.put(R.id.shimmer_bottom_image, 5);
    sViewsWithIds.put(R.id.shimmer_bottom_team_name, 6);
    sViewsWithIds.put(R.id.shimmer_first_period_header, 7);
    sViewsWithIds.put(R.id.shimmer_first_period_top, 8);
    sViewsWithIds.put(R.id.shimmer_first_period_bottom, 9);
    sViewsWithIds.put(R.id.shimmer_second_period_header, 10);
    sViewsWithIds.put(R.id.shimmer_second_period_top, 11);
    sViewsWithIds.put(R.id.shimmer_second_period_bottom, 12);
    sViewsWithIds.put(R.id.shimmer_third_period_header, 13);
    sViewsWithIds.put(R.id.shimmer_third_period_top, 14);
    sViewsWithIds.put(R.id.shimmer_third_period_bottom, 15);
    sViewsWithIds.put(R.id.shimmer_fourth_period_header, 16);
    sViewsWithIds.put(R.id.shimmer_fourth_period_top, 17);
    sViewsWithIds.put(R.id.shimmer_fourth_period_bottom, 18);
  }

  @NonNull
  private final ShimmerFrameLayout shimmerLayout;

  /**
   * Starts with all bits set so a binding is pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  public ViewWidgetScoreByPeriodLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Resolves the 19 slots (root plus 18 id views) once; the private constructor then picks them
    // by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ViewWidgetScoreByPeriodLoadingBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Indices here must match sViewsWithIds, for example slot 5 is shimmer_bottom_image and slot 2
    // is shimmer_team_header.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (View) bindings[5]
        , (View) bindings[6]
        , (View) bindings[9]
        , (View) bindings[7]
        , (View) bindings[8]
        , (View) bindings[18]
        , (View) bindings[16]
        , (View) bindings[17]
        , (View) bindings[12]
        , (View) bindings[10]
        , (View) bindings[11]
        , (View) bindings[2]
        , (View) bindings[15]
        , (View) bindings[13]
        , (View) bindings[14]
        , (View) bindings[3]
        , (View) bindings[4]
        );
    this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
    // Clears the root tag used during mapping so it is not mistaken for a binding marker later.
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is a bit outside both variable flags; it alone still passes the 0x7 test so a full
        // rebind happens.
        mDirtyFlags = 0x4L;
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
    // Ids 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; any other id
    // returns false so callers know it was not taken.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((LoadingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(
      @Nullable LoadingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Snapshots and clears the flags under the lock so changes made during binding schedule a fresh
   * pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    LoadingViewModel viewModel = mViewModel;
    // Any of the three bits rebinds; a null view model or wrapper is still passed through to the
    // binder.
    if ((dirtyFlags & 0x7L) != 0) {
      ViewModelBinderKt.bindViewModel(this.shimmerLayout, viewModel, lifecycleOwnerWrapper);
    }
  }
  /* flag mapping
      flag 0 (0x1L): lifecycleOwnerWrapper
      flag 1 (0x2L): viewModel
    flag mapping end*/
}
