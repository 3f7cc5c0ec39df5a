package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryEmptyPeriodViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * The layout has a single TextView root and no ids or includes, so both lookup tables are null and
 * only one view is mapped.
 */
public class ViewWidgetScoringSummaryEmptyPeriodBindingImpl extends ViewWidgetScoringSummaryEmptyPeriodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set so a fresh binding counts as pending before invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.TextView mboundView0;
    public ViewWidgetScoringSummaryEmptyPeriodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewWidgetScoringSummaryEmptyPeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 2 so the first executeBindings always runs, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: earlier flags are replaced by the catch-all bit, which the
                // 0x7 mask in executeBindings still matches.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 must match the generated BR ids for lifecycleOwnerWrapper and viewModel;
        // any other id returns false so callers can try elsewhere.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryEmptyPeriodViewModel) variable);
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
            // The flag is set under the lock before the rebind request so executeBindings cannot
            // miss it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryEmptyPeriodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter racing with this pass is either
            // seen now or rebinds again later.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryEmptyPeriodViewModel viewModel = mViewModel;
        // Any of the three flags rebinds the label, with null view model or wrapper passed through
        // unchanged.
        if ((dirtyFlags & 0x7L) != 0) {

                com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
    }
    /**
     * flag mapping
     *   flag 0 (0x1L): lifecycleOwnerWrapper
     *   flag 1 (0x2L): viewModel
     *   flag 2 (0x4L): null
     * flag mapping end
     */
}
