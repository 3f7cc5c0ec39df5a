package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.RefreshBinding;
import ca.talveno.mobile.android.common.binding.ListBinding;
import ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView;

import com.evtara.media.sdk.viewmodel.components.EmptyViewModel;
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel;
import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController;
import com.evtara.media.sdk.viewmodel.teamdetails.SectionsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListItemViewModel;
import com.dralanor.trikot.viewmodels.ListViewModel;

/**
 * Binds the transactions layout: a swipe-refresh root holding a list and three included child
 * layouts (error, empty, loading), each fed from a part of the sections view model.
 */
public class FragmentTransactionsBindingImpl extends FragmentTransactionsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The six binding slots are views 0 to 2 (refresh layout, container, list) and slots 3 to
        // 5 for the three includes placed inside container 1.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"view_retryable_error_generic", "empty_scrollable_view", "view_injuries_loading"},
            new int[] {3, 4, 5},
            new int[] {R.layout.view_retryable_error_generic, R.layout.empty_scrollable_view, R.layout.view_injuries_loading});
        sViewsWithIds = null;
    }
    private final ViewRetryableErrorGenericBinding mboundView31;
    private final EmptyScrollableViewBinding mboundView41;
    private final ViewInjuriesLoadingBinding mboundView51;

    public FragmentTransactionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-slot array by index; the casts in the private constructor
        // depend on those same indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayoutWithEmptyView) bindings[0]
            );
        this.contentContainer.setTag(null);
        this.list.setTag(null);
        this.mboundView31 = (ViewRetryableErrorGenericBinding) bindings[3];
        // Registering each child binding is needed so that lifecycle owner and rebind requests
        // reach the included layouts.
        setContainedBinding(this.mboundView31);
        this.mboundView41 = (EmptyScrollableViewBinding) bindings[4];
        setContainedBinding(this.mboundView41);
        this.mboundView51 = (ViewInjuriesLoadingBinding) bindings[5];
        setContainedBinding(this.mboundView51);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets only the "null" flag (0x8) so the first executeBindings pass runs every branch even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR on purpose: it discards earlier per-variable bits,
                // since 0x8 alone already matches every mask used in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, otherwise their own views would keep stale values after a
        // full rebind.
        mboundView31.invalidateAll();
        mboundView41.invalidateAll();
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included child counts as pending for this binding as well.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17, 30 and 23 are the generated ids for lifecycleOwnerWrapper, viewModel and
        // refreshPageViewModelController; an unknown id returns false with no other effect.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((SectionsViewModel) variable);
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
            // The field is written before the flag is set, so a rebind that sees the flag also
            // sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SectionsViewModel ViewModel) {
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same lifecycle owner so their own bindings follow this fragment's
        // lifecycle.
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock; setters running during the binding pass
            // raise fresh flags and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.empty
        EmptyViewModel viewModelEmpty = null;
        // viewModel.flattenedSectionItems
        ListViewModel<ListItemViewModel> viewModelFlattenedSectionItems = null;
        // viewModel.loadingViewModel
        LoadingViewModel viewModelLoadingViewModel = null;
        // viewModel.retryableError
        RetryableErrorViewModel viewModelRetryableError = null;
        // lifecycleOwnerWrapper
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        // viewModel
        SectionsViewModel viewModel = mViewModel;
        // refreshPageViewModelController
        RefreshPageViewModelController refreshPageViewModelController = mRefreshPageViewModelController;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xa is viewModel (0x2) or a full invalidate (0x8); the three child view models are
            // only read again when one of those changed. A null viewModel leaves them null,
            // clearing the children.
            if ((dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.getEmpty();
                    // read viewModel.loadingViewModel
                    viewModelLoadingViewModel = viewModel.getLoadingViewModel();
                    // read viewModel.retryableError
                    viewModelRetryableError = viewModel.getRetryableError();
                }
            }
        }
        // 0xb adds the lifecycle-owner bit, since the list binding needs the wrapper as well as
        // the items.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.flattenedSectionItems
                    viewModelFlattenedSectionItems = viewModel.getFlattenedSectionItems();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ListBinding.bindList(this.list, viewModelFlattenedSectionItems, lifecycleOwnerWrapper);
        }
        // 0x9: the wrapper goes to the children on a wrapper change or a full invalidate.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView31.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView41.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView51.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView31.setViewModel(viewModelRetryableError);
            this.mboundView41.setViewModel(viewModelEmpty);
            this.mboundView51.setViewModel(viewModelLoadingViewModel);
        }
        // 0xf: the refresh layout depends on all three variables, so any change rebinds it.
        if ((dirtyFlags & 0xfL) != 0) {
            RefreshBinding.bindRefreshLayout(this.swipeRefreshLayout, viewModel, refreshPageViewModelController, lifecycleOwnerWrapper, null);
        }
        // Children are run right away so they show values set in this same pass.
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView51);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): refreshPageViewModelController
        flag 3 (0x8L): null
    flag mapping end*/
}
