package ca.talveno.mobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.scorebyperiod.ScoreByPeriodWidgetViewModel;

/**
 * Binds a ScoreByPeriodWidgetViewModel and owns three included child bindings: header, loading and
 * error. It uses the same bits: 0x1 for the wrapper, 0x2 for the view model and 0x4 for a full
 * invalidation.
 */
public class ViewWidgetScoreByPeriodBindingImpl extends ViewWidgetScoreByPeriodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The root (slot 0) includes the header into slot 6. The content layout (slot
        // 1) includes the loading view into slot 7 and the error view into slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {6},
            new int[] {R.layout.view_widget_header});
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_score_by_period_loading", "view_error"},
            new int[] {7, 8},
            new int[] {R.layout.view_widget_score_by_period_loading,
                R.layout.view_error});
        // No views are found by id. Every slot comes from a tag or an include.
        sViewsWithIds = null;
    }

    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.TextView footerText;
    private final ViewWidgetHeaderBinding headerBinding;
    @NonNull
    private final LinearLayout rootLayout;
    private final ViewWidgetScoreByPeriodLoadingBinding loadingBinding;
    private final ViewErrorBinding errorBinding;
    // Dirty flag value
    private long mDirtyFlags = -1L;

    public ViewWidgetScoreByPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewWidgetScoreByPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (ca.talveno.mobile.android.common.view.stats.StatsRecyclerView) bindings[4]
            , (ca.talveno.mobile.android.common.view.DynamicTabTabLayout) bindings[2]
            );
        this.divider.setTag(null);
        this.headerBinding = (ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding) bindings[6];
        // Registers the child with this binding, so the child's work runs as part of this
        // binding's passes.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.loadingBinding = (ca.talveno.mobile.android.databinding.ViewWidgetScoreByPeriodLoadingBinding) bindings[7];
        setContainedBinding(this.loadingBinding);
        this.errorBinding = (ca.talveno.mobile.android.databinding.ViewErrorBinding) bindings[8];
        setContainedBinding(this.errorBinding);
        this.footerText = (android.widget.TextView) bindings[5];
        this.footerText.setTag(null);
        this.statsTable.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full invalidation refreshes the whole tree. The
        // single rebind request comes after this.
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
        // Pending work in any child counts as pending for this binding.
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
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.scorebyperiod.ScoreByPeriodWidgetViewModel) variable);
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
    public void setViewModel(@Nullable ScoreByPeriodWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children are separate bindings, so each one needs the owner passed down explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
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
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ScoreByPeriodWidgetViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelFooter = null;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoading = null;
        com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel viewModelStatsTable = null;
        com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel viewModelHeader = null;
        com.evtara.media.sdk.viewmodel.components.ErrorViewModel viewModelError = null;
        com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel viewModelStatSelector = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // Header, loading and error are read only for the 0x6 mask. On a wrapper-only
                // change they stay null, but they are pushed only under that same mask, so the
                // children keep their current models.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                }
                // The stat selector feeds both the divider and the tab layout.
                if (viewModel != null) {
                    // read viewModel.statSelector
                    viewModelStatSelector = viewModel.getStatSelector();
                    // read viewModel.statsTable
                    viewModelStatsTable = viewModel.getStatsTable();
                    // read viewModel.footer
                    viewModelFooter = viewModel.getFooter();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.divider, viewModelStatSelector, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.footerText, viewModelFooter, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.StatsTableBindingKt.bindStatsTable(this.statsTable, viewModelStatsTable, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.DynamicTabTabLayoutBindingKt.bindTabLayout(this.tabLayout, viewModelStatSelector, lifecycleOwnerWrapper, null);
        }
        // For example, setViewModel alone gives 0x2 & 0x5 = 0, so the children keep their current
        // wrapper.
        if ((dirtyFlags & 0x5L) != 0) {
            this.headerBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.loadingBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.errorBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerBinding.setViewModel(viewModelHeader);
            this.loadingBinding.setViewModel(viewModelLoading);
            this.errorBinding.setViewModel(viewModelError);
        }
        // Runs the children's pending work in this same pass, after their variables were set
        // above.
        executeBindingsOn(headerBinding);
        executeBindingsOn(loadingBinding);
        executeBindingsOn(errorBinding);
    }

}
