package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

public class ViewWidgetMatchUpsBindingImpl extends ViewWidgetMatchUpsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 constraint layout, 2 stats list, 3 the widget header, 4 the
        // match-ups header, 5 loading, 6 error.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The widget header is included straight under the root, while the other three includes
        // sit under slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {3},
            new int[] {R.layout.view_widget_header});
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_match_ups_header", "view_widget_match_ups_loading", "view_error"},
            new int[] {4, 5, 6},
            new int[] {R.layout.view_widget_match_ups_header,
                R.layout.view_widget_match_ups_loading,
                R.layout.view_error});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding mboundView03;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsLoadingBinding loading;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewErrorBinding error;

    public ViewWidgetMatchUpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewWidgetMatchUpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches slot 0 of onFieldChange, which is the included header.
        super(bindingComponent, root, 1
            , (ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsHeaderBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView03 = (ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.loading = (ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsLoadingBinding) bindings[5];
        setContainedBinding(this.loading);
        this.error = (ca.talveno.mobile.android.databinding.ViewErrorBinding) bindings[6];
        setContainedBinding(this.error);
        this.stats.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "no variable" bit; the masks 0xe and 0xc both use it, so a full
                // invalidation pushes the current view model parts into every include.
                mDirtyFlags = 0x8L;
        }
        mboundView03.invalidateAll();
        header.invalidateAll();
        loading.invalidateAll();
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        if (error.hasPendingBindings()) {
            return true;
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
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.matchups.MatchUpsViewModel) variable);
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
            // Here the wrapper is bit 0x2 and the view model bit 0x4, unlike the leaders binding,
            // because bit 0x1 is taken by header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.matchups.MatchUpsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header; no other ids are watched.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsHeaderBinding Header, int fieldId) {
        // Only fieldId 0 (a change to the whole header) marks 0x1; no mask in executeBindings
        // tests that bit, so it never causes a value to be pushed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.evtara.media.sdk.viewmodel.widgets.matchups.MatchUpsViewModel viewModel = mViewModel;
        // lifecycleOwnerWrapper
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.loading
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoading = null;
        // viewModel.header
        com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel viewModelHeader = null;
        // viewModel.statsHeader
        com.evtara.media.sdk.viewmodel.widgets.matchups.MatchUpsHeaderStatsViewModel viewModelStatsHeader = null;
        // viewModel.error
        com.evtara.media.sdk.viewmodel.components.ErrorViewModel viewModelError = null;
        // viewModel.stats
        com.dralanor.trikot.viewmodels.ListViewModel viewModelStats = null;



        // 0xe = wrapper, view model, or full invalidation; the inner 0xc check reads the sub view
        // models only when the view model or a full invalidation is involved.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                        // read viewModel.statsHeader
                        viewModelStatsHeader = viewModel.getStatsHeader();
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                }
            }
            // stats is read for a wrapper-only change too, because the list binding below needs
            // both the list and the wrapper.
            if (viewModel != null) {
                    // read viewModel.stats
                    viewModelStats = viewModel.getStats();
            }
        }
        // 0xa = wrapper or full invalidation; passes the wrapper down to every include.
        if ((dirtyFlags & 0xaL) != 0) {

            this.header.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView03.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.loading.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.error.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // A null viewModel pushes null into every include, since the locals keep their null
        // defaults.
        if ((dirtyFlags & 0xcL) != 0) {

            // The included header binding named header gets statsHeader, while mboundView03 gets
            // the widget header.
            this.header.setViewModel(viewModelStatsHeader);
            this.mboundView03.setViewModel(viewModelHeader);
            this.loading.setViewModel(viewModelLoading);
            this.error.setViewModel(viewModelError);
        }

        if ((dirtyFlags & 0xeL) != 0) {

                com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
                // Rows are inflated from view_widget_match_ups_row by the list binding helper.
                ca.talveno.mobile.android.common.binding.ListBinding.bindListWithAdapter(this.stats, viewModelStats, R.layout.view_widget_match_ups_row, lifecycleOwnerWrapper);
        }
        // Included bindings run last so they see the values set above in the same pass.
        executeBindingsOn(mboundView03);
        executeBindingsOn(header);
        executeBindingsOn(loading);
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
