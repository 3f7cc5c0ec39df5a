package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Only the root ShimmerFrameLayout is bound; the twelve id'd views are just looked up for the
 * public fields.
 */
public class ViewWidgetScoringSummaryLoadingBindingImpl extends ViewWidgetScoringSummaryLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the bindings array; index 0 is the root, so 13 slots are
        // mapped in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_content, 1);
        sViewsWithIds.put(R.id.period1_header_text, 2);
        sViewsWithIds.put(R.id.period1_arrow, 3);
        sViewsWithIds.put(R.id.column1_header, 4);
        sViewsWithIds.put(R.id.column2_header, 5);
        sViewsWithIds.put(R.id.column4_header, 6);
        sViewsWithIds.put(R.id.period1_separator, 7);
        sViewsWithIds.put(R.id.column1_text, 8);
        sViewsWithIds.put(R.id.column2_text, 9);
        sViewsWithIds.put(R.id.column3_text, 10);
        sViewsWithIds.put(R.id.column3_subtext, 11);
        sViewsWithIds.put(R.id.column4_text, 12);
    }
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView0;

    public ViewWidgetScoringSummaryLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 equals the root plus the twelve entries in sViewsWithIds; it must grow if ids are
        // added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewWidgetScoringSummaryLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds, e.g. column1Header is slot 4 and loadingContent slot 1.
        super(bindingComponent, root, 0,
            (android.view.View) bindings[4],
            (android.view.View) bindings[8],
            (android.view.View) bindings[5],
            (android.view.View) bindings[9],
            (android.view.View) bindings[11],
            (android.view.View) bindings[10],
            (android.view.View) bindings[6],
            (android.view.View) bindings[12],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
            (android.view.View) bindings[3],
            (android.view.View) bindings[2],
            (android.view.View) bindings[7]
            );
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial bind so the shimmer gets its view model once set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 2, which the 0x7 mask always matches.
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
        // Ids 17 and 30 are the BR ids shared with the other scoring-summary bindings.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((LoadingViewModel) variable);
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
    public void setViewModel(@Nullable LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so concurrent setters are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LoadingViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {

                // Rebinds the shimmer root whenever either variable or the initial flag is dirty;
                // null values are passed as they are.
                com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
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
