package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewWidgetShotsChartLoadingBindingImpl extends ViewWidgetShotsChartLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view table has 9 slots: root, two layout containers, the two included bindings at 3
        // and 4, and the id-only views at 5 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The tab-layout include sits inside container 1 and lands in slot 3; slot 3 is passed to
        // the base class as tabLayout.
        sIncludes.setIncludes(1, 
            new String[] {"view_tab_layout_loading"},
            new int[] {3},
            new int[] {R.layout.view_tab_layout_loading});
        sIncludes.setIncludes(2, 
            new String[] {"view_shots_chart_notable_play_loading"},
            new int[] {4},
            new int[] {R.layout.view_shots_chart_notable_play_loading});
        // These views are found by id only, so they keep their tags; their slot numbers must match
        // the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.players_spinner, 5);
        sViewsWithIds.put(R.id.shot_type, 6);
        sViewsWithIds.put(R.id.period_spinner, 7);
        sViewsWithIds.put(R.id.background, 8);
    }
    @NonNull
    private final ShimmerFrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final ViewShotsChartNotablePlayLoadingBinding mboundView4;

    public ViewWidgetShotsChartLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewWidgetShotsChartLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for tabLayout; onFieldChange maps that field to
        // dirty bit 0x1.
        super(bindingComponent, root, 1
            , (ImageView) bindings[8]
            , (View) bindings[7]
            , (View) bindings[5]
            , (View) bindings[6]
            , (ViewTabLayoutLoadingBinding) bindings[3]
            );
        this.mboundView0 = (ShimmerFrameLayout) bindings[0];
        // Clearing the layout tag after mapping keeps a later bind of this root from re-reading
        // stale binding tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ViewShotsChartNotablePlayLoadingBinding) bindings[4];
        // Registering the included bindings lets executeBindingsOn and invalidation reach them.
        setContainedBinding(this.mboundView4);
        setContainedBinding(this.tabLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: only the "all" bit 0x8 is set, which is enough because
                // executeBindings tests the mask 0xe.
                mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own dirty state, so they are invalidated as well.
        tabLayout.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this binding.
        if (tabLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; any other id is
        // reported as not set.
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
            mDirtyFlags |= 0x2L;
        }
        // The flag is set before requestRebind so the scheduled pass sees the change.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabLayout.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabLayout((ViewTabLayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole included binding, marks it dirty; other property
     * changes are ignored.
     */
    private boolean onChangeTabLayout(ViewTabLayoutLoadingBinding TabLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter running during the pass
            // schedules another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LoadingViewModel viewModel = mViewModel;

        // 0xe covers wrapper, viewModel and the "all" bit; a tabLayout change (0x1) alone does not
        // rebind the shimmer root.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        executeBindingsOn(tabLayout);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabLayout
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
