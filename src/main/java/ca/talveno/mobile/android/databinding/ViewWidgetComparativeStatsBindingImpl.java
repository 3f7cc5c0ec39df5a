package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatsWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Owns three included bindings (header, loading, error) and forwards lifecycle, invalidation and
 * rebinds to them.
 */
public class ViewWidgetComparativeStatsBindingImpl extends ViewWidgetComparativeStatsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
    @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  @NonNull
  private final ca.talveno.mobile.android.databinding.ViewErrorBinding mboundView5;
  static {
    // Six slots: root LinearLayout at 0, ConstraintLayout 1, RecyclerView 2, header 3, loading 4,
    // error 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The header include lives directly under the root, slot 0.
    sIncludes.setIncludes(0, 
      new String[] {"view_widget_header"},
      new int[] {3},
      new int[] {ca.talveno.mobile.android.R.layout.view_widget_header});
          // Loading and error includes live under the ConstraintLayout, slot 1.
          sIncludes.setIncludes(1, 
              new String[] {"view_widget_comparative_stats_loading", "view_error"},
              new int[] {4, 5},
              new int[] {ca.talveno.mobile.android.R.layout.view_widget_comparative_stats_loading,
                  ca.talveno.mobile.android.R.layout.view_error});
          sViewsWithIds = null;
  }
  @NonNull
  private final ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingBinding mboundView4;
  private long mDirtyFlags = -1L;

  public ViewWidgetComparativeStatsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewWidgetComparativeStatsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.items.setTag(null);
    this.mboundView3 = (ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding) bindings[3];
    // Registering each include lets this binding drive its lifecycle and pending state.
    setContainedBinding(this.mboundView3);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingBinding) bindings[4];
    setContainedBinding(this.mboundView4);
    this.mboundView5 = (ca.talveno.mobile.android.databinding.ViewErrorBinding) bindings[5];
    setContainedBinding(this.mboundView5);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Includes are invalidated too, so a full refresh reaches every nested view.
    mboundView3.invalidateAll();
    mboundView4.invalidateAll();
    mboundView5.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if this binding or any include has unbound changes.
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    if (mboundView4.hasPendingBindings()) {
        return true;
    }
    if (mboundView5.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Includes need the owner too, or their LiveData observers would never start.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
    mboundView4.setLifecycleOwner(lifecycleOwner);
    mboundView5.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((ComparativeStatsWidgetViewModel) variable);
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
  public void setViewModel(@Nullable ComparativeStatsWidgetViewModel ViewModel) {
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
    com.evtara.media.sdk.viewmodel.components.ErrorViewModel viewModelError = null;
    com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatsWidgetViewModel viewModel = mViewModel;
    com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoading = null;
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel viewModelHeader = null;
    com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatListItemViewModel> viewModelStatsList = null;

    if ((dirtyFlags & 0x7L) != 0) {
        // Child models are read only when the view model (0x2) or invalidation (0x4) bit is set; a
        // wrapper-only change leaves them null and unused.
        if ((dirtyFlags & 0x6L) != 0) {
        	// read viewModel.loading
        	viewModelLoading = ((viewModel != null) ? viewModel.getLoading() : null);
        	// read viewModel.error
        	viewModelError = ((viewModel != null) ? viewModel.getError() : null);
        	// read viewModel.header
        	viewModelHeader = ((viewModel != null) ? viewModel.getHeader() : null);
        }
        // read viewModel.statsList
        viewModelStatsList = ((viewModel != null) ? viewModel.getStatsList() : null);

        ca.talveno.mobile.android.common.binding.ListBinding.bindList(
          this.items,
          viewModelStatsList,
          lifecycleOwnerWrapper
        );

        ViewModelBinderKt.bindViewModel(
          this.mboundView0,
          viewModel,
          lifecycleOwnerWrapper
        );
    }
    // Mask 0x5: wrapper changed or full invalidation.
    if ((dirtyFlags & 0x5L) != 0) {
        mboundView3.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        mboundView4.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        mboundView5.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    // Mask 0x6: view model changed or full invalidation; a null view model passes null to all
    // three includes.
    if ((dirtyFlags & 0x6L) != 0) {
        mboundView3.setViewModel(viewModelHeader);
        mboundView4.setViewModel(viewModelLoading);
        mboundView5.setViewModel(viewModelError);
    }
    // Runs the includes' own bindings now so nested views update in the same pass as this one.
    executeBindingsOn(mboundView3);
    executeBindingsOn(mboundView4);
    executeBindingsOn(mboundView5);
  }
}
