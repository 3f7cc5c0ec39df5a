package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewWidgetPlayerNewsReportFooterListItemBindingImpl extends ViewWidgetPlayerNewsReportFooterListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // bit 0: lifecycleOwnerWrapper, bit 1: viewModel, bit 2: invalidate all
  private long mDirtyFlags = -1L;

  public ViewWidgetPlayerNewsReportFooterListItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewWidgetPlayerNewsReportFooterListItemBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clearing the layout tags keeps them from being mistaken for binding tags later; views must
    // be tagged for mapBindings before this point.
    this.collapsedIndicator.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Starts with every bit dirty so the first frame binds even if neither variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ors the flags; bit 2 alone still satisfies the 0x7 test in
      // executeBindings.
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
    // The ids 17 and 30 must match the generated BR constants for lifecycleOwnerWrapper and
    // viewModel; any other id returns false so a caller can tell the variable is not used here.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportFooterViewModel) variable);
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
    // The property change is sent outside the lock so listeners cannot deadlock against
    // executeBindings.
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportFooterViewModel ViewModel) {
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
      // Flags are read and cleared under the lock so a setter running concurrently re-marks them
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportFooterViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitleViewModel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelCollapseIndicator = null;

    // Mask 0x7 covers all three bits, so any setter or a full invalidation re-reads both child
    // models; a null view model leaves both locals null.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.collapseIndicator
            viewModelCollapseIndicator = viewModel.getCollapseIndicator();
        // read viewModel.title
            viewModelTitleViewModel = viewModel.getTitle();
      }
    }
    // All three views are bound on every dirty pass, even when only the lifecycle wrapper changed,
    // so each binder must tolerate being called again with the same model.
    if ((dirtyFlags & 0x7L) != 0) {
      com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.collapsedIndicator, viewModelCollapseIndicator, lifecycleOwnerWrapper);
      // The root layout is bound to the whole view model while the children get its parts; the two
      // child bindings depend on this root binding sharing the same lifecycle wrapper.
      com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
      com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, viewModelTitleViewModel, lifecycleOwnerWrapper);
    }
  }
}
