package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

/**
 * Binds the timeline loading layout: a FrameLayout root, a ConstraintLayout holding seven dot
 * ImageViews, and an included notable-play loading binding kept in slot 2.
 */
public class ViewTimelineLoadingBindingImpl extends ViewTimelineLoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the bindings array: slots 0 and 1 are the two root views, 2 is the
        // include, and 3 to 9 are the seven dots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include lives inside view slot 1, and its binding is stored at slot 2 under the
        // notable-play loading layout.
        sIncludes.setIncludes(1, 
            new String[] {"view_shots_chart_notable_play_loading"},
            new int[] {2},
            new int[] {ca.talveno.mobile.android.R.layout.view_shots_chart_notable_play_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each dot id maps to a fixed slot from 3 to 9, and the super call below reads the slots
        // in that same order. Renumbering one side without the other hands the wrong ImageView to
        // a field.
        sViewsWithIds.put(R.id.dot0, 3);
        sViewsWithIds.put(R.id.dot1, 4);
        sViewsWithIds.put(R.id.dot2, 5);
        sViewsWithIds.put(R.id.dot3, 6);
        sViewsWithIds.put(R.id.dot4, 7);
        sViewsWithIds.put(R.id.dot5, 8);
        sViewsWithIds.put(R.id.dot6, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ViewTimelineLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewTimelineLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the notable-play child binding, which
        // onFieldChange listens to.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (ca.talveno.mobile.android.databinding.ViewShotsChartNotablePlayLoadingBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the include as a child, so its changes come back through onFieldChange with
        // local field 0 and its bindings run with this one.
        setContainedBinding(this.notablePlay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x8 bit is set here, and it is not in the 0xe mask in executeBindings.
                // A bare invalidate therefore rebinds the child but never calls bindViewModel.
                mDirtyFlags = 0x8L;
        }
        // The child has its own dirty flags and is invalidated separately.
        notablePlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have a child waiting to rebind, so the child's state counts
        // too.
        if (notablePlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel. Any other id
        // returns false and changes nothing.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.components.LoadingViewModel) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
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
        // The lifecycle owner is passed on so the included layout observes with the same owner.
        notablePlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotablePlay((ca.talveno.mobile.android.databinding.ViewShotsChartNotablePlayLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotablePlay(ca.talveno.mobile.android.databinding.ViewShotsChartNotablePlayLoadingBinding NotablePlay, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks a child change. It is outside the 0xe mask, so it does not
                    // re-run bindViewModel for the root.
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
            // Flags are read and cleared in one locked step. A setter that runs after this point
            // marks them dirty again for the next pass.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;
        // 0xe is 0x2, 0x4 and 0x8 together: the wrapper, the view model, or a full invalidate.
        // Only these re-bind the view model to the root view.
        if ((dirtyFlags & 0xeL) != 0) {

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // The child binding always runs, whichever flags were set.
        executeBindingsOn(notablePlay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notablePlay
        flag 1 (0x2L): LifecycleOwnerWrapper
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
