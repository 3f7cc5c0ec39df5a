package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewWidgetPlayerNewsReportHeaderListItemBindingImpl extends ViewWidgetPlayerNewsReportHeaderListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.TextView mboundView0;

  // bit 0: lifecycleOwnerWrapper, bit 1: viewModel, bit 2: invalidate all
  private long mDirtyFlags = -1L;

  public ViewWidgetPlayerNewsReportHeaderListItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, since the root TextView is the only view to map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewWidgetPlayerNewsReportHeaderListItemBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the invalidate-all bit; executeBindings' 0x7 mask still fires on it.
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
    // Ids 17 and 30 must stay in sync with the generated BR constants; others return false.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportHeaderViewModel ViewModel) {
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
      // Read-and-clear happens under the lock so a concurrent setter's bit survives for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportHeaderViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
      // The header view model is passed straight to the label binder, so it has to be usable as a
      // label model; a null model is passed through as is.
      com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView0, viewModel, lifecycleOwnerWrapper);
    }
  }
}
