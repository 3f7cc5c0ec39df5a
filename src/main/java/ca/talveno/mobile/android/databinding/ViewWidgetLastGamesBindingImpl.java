package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ListBinding;

import com.evtara.media.sdk.viewmodel.components.ErrorViewModel;
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGameWidgetResultsViewModel;
import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGamesWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListViewModel;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Holds three included sub-bindings (header, loading, error) and rebinds them from the view
 * model's child models.
 */
public class ViewWidgetLastGamesBindingImpl extends ViewWidgetLastGamesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six mapped slots: 0 container, 1 content container, 2 list, 3 header, 4 loading, 5 error.
    // The constructor's casts depend on this order.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The header is included directly under the root container, slot 0.
    sIncludes.setIncludes(0, 
        new String[] {"view_widget_header"},
        new int[] {3},
        new int[] {R.layout.view_widget_header});
    // Loading and error are both included under the content container, slot 1.
    sIncludes.setIncludes(1, 
        new String[] {"view_widget_last_games_loading", "view_error"},
        new int[] {4, 5},
        new int[] {R.layout.view_widget_last_games_loading,
            R.layout.view_error});
    sViewsWithIds = null;
  }
  private final ConstraintLayout contentContainer;
  @NonNull
  private final LinearLayout container;
  @NonNull
  private final ViewErrorBinding errorBinding;
  @NonNull
  private final ViewWidgetLastGamesLoadingBinding loadingBinding;
  @NonNull
  private final ViewWidgetHeaderBinding headerBinding;
  // Dirty flags: 0x1 lifecycleOwnerWrapper, 0x2 viewModel, 0x4 invalidate all
  private long mDirtyFlags = -1L;

  public ViewWidgetLastGamesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewWidgetLastGamesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is zero because nothing here is observed, so onFieldChange never fires.
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[2]
      );
    // Clearing the tags set during mapping keeps them from being read later as binding markers.
    this.items.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.contentContainer = (ConstraintLayout) bindings[1];
    this.contentContainer.setTag(null);
    this.errorBinding = (ViewErrorBinding) bindings[5];
    setContainedBinding(this.errorBinding);
    this.loadingBinding = (ViewWidgetLastGamesLoadingBinding) bindings[4];
    setContainedBinding(this.loadingBinding);
    this.headerBinding = (ViewWidgetHeaderBinding) bindings[3];
    setContainedBinding(this.headerBinding);
    setRootTag(root);
    // The first pass must bind every field, so the constructor starts with everything dirty.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x4 marks every field dirty, since every mask tested in executeBindings includes
        // that bit.
        mDirtyFlags = 0x4L;
    }
    errorBinding.invalidateAll();
    loadingBinding.invalidateAll();
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Sub-bindings are checked as well, since their pending work is executed as part of this
        // binding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (errorBinding.hasPendingBindings()) {
        return true;
    }
    if (loadingBinding.hasPendingBindings()) {
        return true;
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 and 30 are the generated ids of the lifecycleOwnerWrapper and viewModel variables; any
    // other id returns false.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((LastGamesWidgetViewModel) variable);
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
  public void setViewModel(@Nullable LastGamesWidgetViewModel ViewModel) {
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
    errorBinding.setLifecycleOwner(lifecycleOwner);
    loadingBinding.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  /**
   * Flags are copied and cleared under the lock, so a setter that runs during binding schedules a
   * fresh pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    LoadingViewModel viewModelLoading = null;
    ErrorViewModel viewModelError = null;
    ListViewModel<LastGameWidgetResultsViewModel> viewModelGameResults = null;
    WidgetHeaderViewModel viewModelHeader = null;
    LastGamesWidgetViewModel viewModel = mViewModel;

    // Mask 0x7 covers all three bits because the list binding depends on both the wrapper and the
    // view model.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.gameResults
          viewModelGameResults = viewModel.getGameResults();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoading();
          // read viewModel.error
          viewModelError = viewModel.getError();
          // read viewModel.header
          viewModelHeader = viewModel.getHeader();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // When viewModel is null, the list is bound to null. The container is still bound, so stale
      // state gets cleared.
      ListBinding.bindListWithAdapter(this.items, viewModelGameResults, R.layout.view_widget_last_games_list_item, lifecycleOwnerWrapper);
      ViewModelBinderKt.bindViewModel(this.container, viewModel, lifecycleOwnerWrapper);
    }
    // Mask 0x5 is the wrapper or invalidate-all; a change to the view model alone leaves the
    // sub-bindings' wrappers untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      this.errorBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
      this.loadingBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
      this.headerBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.errorBinding.setViewModel(viewModelError);
      this.loadingBinding.setViewModel(viewModelLoading);
      this.headerBinding.setViewModel(viewModelHeader);
    }
    // Children are bound in the same pass, so their views match the parent once this method
    // returns.
    executeBindingsOn(errorBinding);
    executeBindingsOn(loadingBinding);
    executeBindingsOn(headerBinding);
  }
}
