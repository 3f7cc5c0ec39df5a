package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.DynamicTabTabLayoutBindingKt;
import ca.talveno.mobile.android.binding.RefreshBinding;
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;
import ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView;

import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel;
import com.evtara.media.sdk.viewmodel.components.TabListViewModel;
import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController;
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModel;
import com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterSummaryViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;
import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Dirty bits: 0x1 lifecycle wrapper, 0x2 viewModel, 0x4 refresh controller, 0x8 full rebind; masks
 * in executeBindings combine these.
 */
public class FragmentStatisticsBindingImpl extends FragmentStatisticsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots: tagged views 0 to 6, include 7, and id-only views 8 and 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"view_retryable_error_generic"},
        new int[] {7},
        new int[] {R.layout.view_retryable_error_generic});
    sViewsWithIds = new SparseIntArray();
    // app_bar and content_container carry no binding expressions, so they are found by id only.
    sViewsWithIds.put(R.id.app_bar, 8);
    sViewsWithIds.put(R.id.content_container, 9);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final ViewRetryableErrorGenericBinding mboundView7;
  @NonNull
  private final ConstraintLayout mboundView3;
  @NonNull
  private final TextView mboundView4;

  public FragmentStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppBarLayout) bindings[8]
      , (LinearLayout) bindings[9]
      , (ConstraintLayout) bindings[2]
      , (ImageView) bindings[5]
      , (SwipeRefreshLayoutWithEmptyView) bindings[6]
      , (DynamicTabTabLayout) bindings[1]
      );
    this.filtersContainer.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (ViewRetryableErrorGenericBinding) bindings[7];
    setContainedBinding(this.mboundView7);
    this.mboundView3 = (ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.openFilters.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    this.tabLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of every mask used in executeBindings, so this alone rebinds everything.
        mDirtyFlags = 0x8L;
    }
    // Child is invalidated as well so the retry error view is refreshed on a full rebind.
    mboundView7.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView7.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // variable ids: 17 = lifecycleOwnerWrapper, 30 = viewModel, 23 = refreshPageViewModelController
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17, 30 and 23 are generated BR ids; any other id returns false.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((StatisticsViewModel) variable);
    }
    else if (23 == variableId) {
      setRefreshPageViewModelController((RefreshPageViewModelController) variable);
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
  public void setViewModel(@Nullable StatisticsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setRefreshPageViewModelController(@Nullable RefreshPageViewModelController RefreshPageViewModelController) {
    this.mRefreshPageViewModelController = RefreshPageViewModelController;
    synchronized(this) {
        // Only the refresh layout reads the controller, through the 0xf mask.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView7.setLifecycleOwner(lifecycleOwner);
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
    StatisticsViewModel viewModel = mViewModel;
    RefreshPageViewModelController refreshPageViewModelController = mRefreshPageViewModelController;
    StatisticsFilterSummaryViewModel viewModelFilterSummary = null;
    TabListViewModel viewModelSectionSelector = null;
    LabelViewModel viewModelFilterSummaryTitle = null;
    ButtonViewModel viewModelFilterSummaryOpenFilters = null;
    RetryableErrorViewModel viewModelRetryableError = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xb covers wrapper, viewModel and full rebind; the filter summary is read only then, and
        // its children only when it is non-null.
        if ((dirtyFlags & 0xbL) != 0) {
          if (viewModel != null) {
            viewModelFilterSummary = viewModel.getFilterSummary();
            viewModelSectionSelector = viewModel.getSectionSelector();
          }
          if (viewModelFilterSummary != null) {
            viewModelFilterSummaryTitle = viewModelFilterSummary.getTitle();
            viewModelFilterSummaryOpenFilters = viewModelFilterSummary.getOpenFilters();
          }
        }
        // 0xa excludes the wrapper bit because the error viewModel depends only on viewModel.
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
          viewModelRetryableError = viewModel.getRetryableError();
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      ViewModelBinderKt.bindViewModel(this.filtersContainer, viewModelFilterSummary, lifecycleOwnerWrapper);
      // mboundView3 and openFilters share the same openFilters button viewModel, so both react to
      // one action.
      ButtonViewModelBinder.bind(this.mboundView3, viewModelFilterSummaryOpenFilters, lifecycleOwnerWrapper);
      LabelViewModelBinder.bind(this.mboundView4, viewModelFilterSummaryTitle, lifecycleOwnerWrapper);
      ButtonViewModelBinder.bind(this.openFilters, viewModelFilterSummaryOpenFilters, lifecycleOwnerWrapper);
      DynamicTabTabLayoutBindingKt.bindTabLayout(this.tabLayout, viewModelSectionSelector, lifecycleOwnerWrapper, Boolean.TRUE);
    }
    // 0x9 pushes the wrapper to the child only when the wrapper changed or on full rebind.
    if ((dirtyFlags & 0x9L) != 0) {
      this.mboundView7.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView7.setViewModel(viewModelRetryableError);
    }
    // Constants from the layout XML are applied only on full rebind, since nothing else can change
    // them: 4 dp corner radius, 32 dp extra touch area.
    if ((dirtyFlags & 0x8L) != 0) {
      BindingAdapterPropertyCustom.bindCornerRadiusDp(this.mboundView3, 4.0f);
      BindingAdapterPropertyCustom.bindTouchAreaExtraSpaceDp(this.openFilters, 32);
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // Runs on any change (0xf) because the refresh layout takes viewModel, controller and
      // wrapper together.
      RefreshBinding.bindRefreshLayout(this.swipeRefreshLayout, viewModel, refreshPageViewModelController, lifecycleOwnerWrapper, null);
    }
    // Flushes the included error view in the same pass.
    executeBindingsOn(mboundView7);
  }
  // dirty flags: 0x1 lifecycleOwnerWrapper, 0x2 viewModel, 0x4 refreshPageViewModelController, 0x8 rebind everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
