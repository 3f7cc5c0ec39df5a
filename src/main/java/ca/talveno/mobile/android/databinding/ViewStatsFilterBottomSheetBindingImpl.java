package ca.talveno.mobile.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ListBinding;

import com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterViewModel;
import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;
import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.ViewModel;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds the stats filter bottom sheet layout to a StatisticsFilterBottomSheetViewModel. All six
 * child view models are rebound together whenever the lifecycle owner wrapper or the view model
 * changes.
 */
public class ViewStatsFilterBottomSheetBindingImpl extends ViewStatsFilterBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // content and header carry ids but no binding expressions. They fill slots 7 and 8 of the
        // nine-slot bindings array, after the tagged views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.header, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final ProgressBar mboundView5;

    public ViewStatsFilterBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the seven views found by tag plus the two listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewStatsFilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ca.talveno.mobile.android.common.view.BottomSheetLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // The tags that located these views while mapping are cleared; setRootTag then stores this
        // binding on the root.
        this.bottomSheetRoot.setTag(null);
        this.clearFilters.setTag(null);
        this.filterTitle.setTag(null);
        this.groups.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only 0x4, so the first pass also applies the
        // touch areas that no other flag triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 or 0x2. Nothing is lost,
                // because every bind step checks the 0x7 mask and 0x4 alone satisfies it.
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
        // 17 and 30 are the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false and leaves the binding unchanged.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        // The flag is set under the same lock executeBindings uses to read and clear it, so a
        // change made mid-pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterBottomSheetViewModel ViewModel) {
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
        // Snapshot and clear happen together, so setters called during binding add fresh flags and
        // schedule another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper viewModelLifecycleOwner = mLifecycleOwnerWrapper;
        ViewModel viewModelLoading = null;
        com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterBottomSheetViewModel viewModel = mViewModel;
        ButtonViewModel viewModelClose = null;
        ButtonViewModel viewModelResetFilter = null;
        StatisticsFilterViewModel viewModelFilter = null;
        ButtonViewModel viewModelApply = null;
        LabelViewModel viewModelTitle = null;

        // With a null view model, all six child view models stay null and are handed to the
        // binders below as null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
                // read viewModel.apply
                viewModelApply = viewModel.getApply();
                // read viewModel.filter
                viewModelFilter = viewModel.getFilter();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.close
                viewModelClose = viewModel.getClose();
                // read viewModel.resetFilter
                viewModelResetFilter = viewModel.getResetFilter();
            }
        }

        // Only a full invalidation (0x4) applies the touch areas: 0x24 is 36 dp for clear filters
        // and apply, and 0x12 is 18 dp for close. Setting a view model later does not reapply
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
            // Touch area extra space
            BindingAdapterPropertyCustom.bindTouchAreaExtraSpaceDp(this.clearFilters, 0x24);
            BindingAdapterPropertyCustom.bindTouchAreaExtraSpaceDp(this.mboundView1, 0x12);
            BindingAdapterPropertyCustom.bindTouchAreaExtraSpaceDp(this.mboundView3, 0x24);
        }
        // Every view is rebound when either variable changes, since each binder takes both a child
        // view model and the lifecycle owner.
        if ((dirtyFlags & 0x7L) != 0) {
            ButtonViewModelBinder.bind(this.clearFilters, viewModelResetFilter, viewModelLifecycleOwner);
            LabelViewModelBinder.bind(this.filterTitle, viewModelTitle, viewModelLifecycleOwner);
            ListBinding.bindList(this.groups, viewModelFilter, viewModelLifecycleOwner);
            ButtonViewModelBinder.bind(this.mboundView1, viewModelClose, viewModelLifecycleOwner);
            ButtonViewModelBinder.bind(this.mboundView3, viewModelApply, viewModelLifecycleOwner);
            ViewModelBinderKt.bindViewModel(this.mboundView5, viewModelLoading, viewModelLifecycleOwner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
