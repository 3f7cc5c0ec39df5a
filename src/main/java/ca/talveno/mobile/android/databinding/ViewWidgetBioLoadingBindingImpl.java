package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Dirty bits match the bio info binding: 0x1 wrapper, 0x2 view model, 0x4 invalidation.
 */
public class ViewWidgetBioLoadingBindingImpl extends ViewWidgetBioLoadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so slots 1 to 7
    // follow here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label1, 1);
    sViewsWithIds.put(R.id.label2, 2);
    sViewsWithIds.put(R.id.label3, 3);
    sViewsWithIds.put(R.id.guide, 4);
    sViewsWithIds.put(R.id.label4, 5);
    sViewsWithIds.put(R.id.label5, 6);
    sViewsWithIds.put(R.id.label6, 7);
  }
  @NonNull
  private final ShimmerFrameLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ViewWidgetBioLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Eight slots: root plus the seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewWidgetBioLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Guide sits at slot 4, between label3 and label4, so argument order differs from slot order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (ShimmerFrameLayout) bindings[0];
    // Clearing the tag keeps it from later being read as a binding marker.
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites pending bits; 0x4 alone is enough since executeBindings tests the 0x7 mask.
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
    // 17 is the wrapper and 30 the view model; unknown ids are reported unhandled by returning
    // false.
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
  public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable LoadingViewModel ViewModel) {
    this.mViewModel = ViewModel;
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    LoadingViewModel viewModel = mViewModel;
    // The shimmer root is rebound with both current values whenever any bit is set.
    if ((dirtyFlags & 0x7L) != 0) {
        ViewModelBinderKt.bindViewModel(
          this.mboundView0,
          viewModel,
          lifecycleOwnerWrapper
        );
    }
  }
}
