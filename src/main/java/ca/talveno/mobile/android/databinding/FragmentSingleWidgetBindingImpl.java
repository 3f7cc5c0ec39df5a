package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ListBinding;

import com.evtara.media.sdk.viewmodel.components.EmptyViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListViewModel;

/**
 * Dirty-flag binding: each setter marks a bit, and executeBindings only pushes values whose bits
 * are set.
 */
public class FragmentSingleWidgetBindingImpl extends FragmentSingleWidgetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 3 matches the bindings array: 0 root frame, 1 widgets list, 2 the included
    // empty_scrollable_view.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"empty_scrollable_view"},
        new int[] {2},
        new int[] {R.layout.empty_scrollable_view});
    sViewsWithIds = null;
  }
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final EmptyScrollableViewBinding mboundView2;

  public FragmentSingleWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped; sViewsWithIds is null because every view needed is tagged or
    // included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentSingleWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[1]
      );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (EmptyScrollableViewBinding) bindings[2];
    // Registering the included binding lets its pending bindings and lifecycle follow this one.
    setContainedBinding(this.mboundView2);
    this.widgets.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone forces every guarded block in executeBindings to run, since each mask
        // includes 0x4.
        mDirtyFlags = 0x4L;
    }
    // The included binding is invalidated too, otherwise the empty view would keep stale values
    // after a full rebind.
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending child binding counts as pending here, so executePendingBindings also reaches the
    // empty view.
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // variable ids: 17 = lifecycleOwnerWrapper, 30 = viewModel
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false rather than throwing, letting callers probe which variables this
    // layout accepts.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((WidgetsViewModel) variable);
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
        // Set under the lock because executeBindings reads and clears the flags under the same
        // monitor.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable WidgetsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so LiveData observers in the included layout share this binding's lifecycle.
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so field changes never trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are snapshotted and cleared atomically; setters called during binding schedule
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    WidgetsViewModel viewModel = mViewModel;
    ListViewModel viewModelWidgets = null;
    EmptyViewModel viewModelEmptyView = null;

    if ((dirtyFlags & 0x7L) != 0) {
        // Mask 0x6 means viewModel changed or full rebind; with a null viewModel the empty view
        // gets null.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
          viewModelEmptyView = viewModel.getEmptyView();
        }
        if (viewModel != null) {
          viewModelWidgets = viewModel.getWidgets();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView2.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView2.setViewModel(viewModelEmptyView);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Mask 0x7 rebinds the list when any variable changes, since the list depends on both
      // viewModel and lifecycle wrapper.
      ListBinding.bindList(this.widgets, viewModelWidgets, lifecycleOwnerWrapper);
    }
    // Runs the included binding synchronously so both layouts update in the same frame.
    executeBindingsOn(mboundView2);
  }
  // dirty flags: 0x1 lifecycleOwnerWrapper, 0x2 viewModel, 0x4 rebind everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
