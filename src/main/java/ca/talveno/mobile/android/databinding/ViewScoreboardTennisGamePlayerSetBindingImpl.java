package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * The root text view is the only bound view, so mapBindings is asked for one slot and no included
 * layouts or id map are needed.
 */
public class ViewScoreboardTennisGamePlayerSetBindingImpl extends ViewScoreboardTennisGamePlayerSetBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.TextView mboundView0;

  public ViewScoreboardTennisGamePlayerSetBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewScoreboardTennisGamePlayerSetBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    // Clearing the tag marks the view as consumed by this binding so it is not bound twice.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first bind; until it runs the text view shows whatever the layout declared.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with the invalidateAll flag; executeBindings treats any bit in 0x7 the
      // same, so one bit is enough to force a full bind.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Starts as all ones, so a freshly built binding reports pending work even before
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // 17 and 30 are the binding ids of lifecycleOwnerWrapper and viewModel
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((LabelListItemViewModel) variable);
    }
    else {
      // Unknown ids are ignored and reported as false so callers can try other bindings.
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
    // Notifies observers before the rebind so listeners see the new value first.
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable LabelListItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked; the local field count passed to super is zero.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared together under the lock so a setter racing with the bind is
      // kept for the next pass, not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel viewModel = mViewModel;
    // lifecycleOwnerWrapper
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;

    // Any of the three flags rebinds the text; a null view model or wrapper is passed through to
    // the binder as is.
    if ((dirtyFlags & 0x7L) != 0) {
      com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView0, viewModel, lifecycleOwnerWrapper);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): lifecycleOwnerWrapper
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
