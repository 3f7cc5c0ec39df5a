package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeIapPlansSharedBindingImpl extends IncludeIapPlansSharedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views; every bound view is tagged, giving six slots
        // including the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeIapPlansSharedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeIapPlansSharedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 hold title, subtitle, tabs, planList and loadingPlanList, in that order,
        // and must match the tags in the layout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (ca.talveno.mobile.android.common.view.DynamicTabTabLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.loadingPlanList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planList.setTag(null);
        this.subtitle.setTag(null);
        this.tabLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; it is contained in the 0x7 mask, so every binding
                // runs.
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
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.iap.BaseIAPPlanViewModel) variable);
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
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.iap.BaseIAPPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and reset together so that concurrent setters trigger a further pass.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.iap.BaseIAPPlanViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.iap.list.PlanListItemElement> plans = null;
        com.evtara.media.sdk.viewmodel.components.TabListViewModel planCollectionTabs = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.dralanor.trikot.viewmodels.ListItemViewModel> loadingPlans = null;
        com.dralanor.trikot.viewmodels.LabelViewModel titleLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel subtitleLabel = null;

        // Any dirty bit rebinds everything; with a null view model all the list, tab and label
        // models stay null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.plans
                    plans = viewModel.getPlans();
                    // read viewModel.planCollectionTabs
                    planCollectionTabs = viewModel.getPlanCollectionTabs();
                    // read viewModel.titleLabel
                    titleLabel = viewModel.getTitleLabel();
                    // read viewModel.subtitleLabel
                    subtitleLabel = viewModel.getSubtitleLabel();
                    // read viewModel.loadingPlans
                    loadingPlans = viewModel.getLoadingPlans();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The loading list renders each item with view_iap_loading_plan; both lists pass 250
            // as a long argument to the list binding.
            ca.talveno.mobile.android.common.binding.ListBinding.bindListWithAdapter(this.loadingPlanList, loadingPlans, ca.talveno.mobile.android.R.layout.view_iap_loading_plan, lifecycleOwnerWrapper, (long) 250);
            ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.planList, plans, lifecycleOwnerWrapper, (long) 250);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.subtitle, subtitleLabel, lifecycleOwnerWrapper);
            // The final true is passed straight to bindTabLayout.
            ca.talveno.mobile.android.binding.DynamicTabTabLayoutBindingKt.bindTabLayout(this.tabLayout, planCollectionTabs, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, titleLabel, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LifecycleOwnerWrapper
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
