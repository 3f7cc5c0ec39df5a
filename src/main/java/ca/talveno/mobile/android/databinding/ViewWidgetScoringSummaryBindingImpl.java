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
import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListItemViewModel;
import com.dralanor.trikot.viewmodels.ListViewModel;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binding that splits one scoring summary view model into the list, the root container and three
 * included layouts.
 */
public class ViewWidgetScoringSummaryBindingImpl extends ViewWidgetScoringSummaryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 includes the header at index 3; slot 1 includes loading at 4 and error at 5, giving 6
    // bindings in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {3},
            new int[] {R.layout.view_widget_header});
    sIncludes.setIncludes(1, 
            new String[] {"view_widget_scoring_summary_loading", "view_error"},
            new int[] {4,5},
            new int[] {R.layout.view_widget_scoring_summary_loading,
                R.layout.view_error});
    sViewsWithIds = null;
  }
  @NonNull
  private final ViewWidgetScoringSummaryLoadingBinding loadingBinding;
  @NonNull
  private final ViewErrorBinding errorBinding;
  @NonNull
  private final ViewWidgetHeaderBinding headerBinding;

  private long mDirtyFlags = -1L;
  public ViewWidgetScoringSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewWidgetScoringSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root container, 1 the content container that holds the includes, 2 the list.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (LinearLayout) bindings[0]
        , (ConstraintLayout) bindings[1]
        );
    this.items.setTag(null);
    this.headerBinding = (ViewWidgetHeaderBinding) bindings[3];
    setContainedBinding(this.headerBinding);
    this.loadingBinding = (ViewWidgetScoringSummaryLoadingBinding) bindings[4];
    setContainedBinding(this.loadingBinding);
    this.errorBinding = (ViewErrorBinding) bindings[5];
    setContainedBinding(this.errorBinding);
    this.scoringSummaryContainer.setTag(null);
    this.scoringSummaryContentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Included bindings are invalidated too, since their state is not covered by this binding's
    // own flags.
    headerBinding.invalidateAll();
    loadingBinding.invalidateAll();
    errorBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any included binding counts as pending here.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (loadingBinding.hasPendingBindings()) {
        return true;
    }
    if (errorBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((ScoringSummaryWidgetViewModel) variable);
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
      @Nullable ScoringSummaryWidgetViewModel viewModel) {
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
   * Forwarded so included layouts observe with the same lifecycle as this one.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    loadingBinding.setLifecycleOwner(lifecycleOwner);
    errorBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    ScoringSummaryWidgetViewModel viewModel = mViewModel;
    LoadingViewModel viewModelLoading = null;
    ErrorViewModel viewModelError = null;
    WidgetHeaderViewModel viewModelHeader = null;
    ListViewModel<ListItemViewModel> viewModelItems = null;

    if ((dirtyFlags & 0x7L) != 0) {
            // Sub-models are read only when the view model or the full-rebind bit changed;
            // otherwise they stay null but are not pushed below either.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
              // read viewModel.loading
              viewModelLoading = viewModel.getLoading();
              // read viewModel.error
              viewModelError = viewModel.getError();
              // read viewModel.header
              viewModelHeader = viewModel.getHeader();
            }
            // Items are read on any change, including a wrapper-only change, because the list
            // binding below needs both values together.
            if (viewModel != null) {
              // read viewModel.items
              viewModelItems = viewModel.getItems();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ListBinding.bindList(this.items, viewModelItems, lifecycleOwnerWrapper);
      ViewModelBinderKt.bindViewModel(this.scoringSummaryContainer, viewModel, lifecycleOwnerWrapper);
    }
    // 0x5 means wrapper changed or full rebind; included bindings receive the new wrapper only
    // then.
    if ((dirtyFlags & 0x5L) != 0) {

        this.headerBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        this.loadingBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        this.errorBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    // 0x6 means view model changed or full rebind; a null view model pushes null into all three
    // includes.
    if ((dirtyFlags & 0x6L) != 0) {

        this.headerBinding.setViewModel(viewModelHeader);
        this.loadingBinding.setViewModel(viewModelLoading);
        this.errorBinding.setViewModel(viewModelError);
    }
    // Runs included bindings now so they are current in the same pass as this one.
    executeBindingsOn(headerBinding);
    executeBindingsOn(loadingBinding);
    executeBindingsOn(errorBinding);
  }
  /* flag mapping
      flag 0 (0x1L): lifecycleOwnerWrapper
      flag 1 (0x2L): viewModel
    flag mapping end*/
}
