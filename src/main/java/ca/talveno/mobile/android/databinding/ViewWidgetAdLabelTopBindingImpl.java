package ca.talveno.mobile.android.databinding;

import android.view.View;

import ca.talveno.mobile.android.R;

/**
 * Binds a FrameLayout root that holds one included ad_label_top layout, and passes the lifecycle
 * wrapper and the ad view model down to that included binding.
 */
public class ViewWidgetAdLabelTopBindingImpl extends ViewWidgetAdLabelTopBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two binding slots: index 0 is the root FrameLayout and index 1 is the included
        // ad_label_top binding that becomes `ad`.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"ad_label_top"},
            new int[] {1},
            new int[] {R.layout.ad_label_top});
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewWidgetAdLabelTopBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 2 must equal the IncludedLayouts size above, because mapBindings fills an
        // array of that length and the constructor reads indices 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewWidgetAdLabelTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field (id 0) is the included `ad` binding, so its change events reach
        // onFieldChange.
        super(bindingComponent, root, 1
            , (ca.talveno.mobile.android.databinding.AdLabelTopBinding) bindings[1]
            );
        setContainedBinding(this.ad);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set here, yet it lies inside both the 0xc and 0xa masks in
                // executeBindings, so the next pass rebinds everything.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its own views refresh on the same pass.
        ad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding as well.
        if (ad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 17: lifecycleOwnerWrapper, 30: viewModel
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.ad.AdWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@androidx.annotation.Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Flag 1 is tested only by the 0xa mask, so a new wrapper does not cause the view
            // model to be read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.evtara.media.sdk.viewmodel.widgets.ad.AdWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 is tested by the 0xc mask, which re-reads the ad view model and hands it to
            // the child.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its live-data observers follow
        // this screen.
        ad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the `ad` binding. Every other id is reported as unhandled.
                return onChangeAd((ca.talveno.mobile.android.databinding.AdLabelTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAd(ca.talveno.mobile.android.databinding.AdLabelTopBinding Ad, int fieldId) {
        // 0: any property of the binding
        if (fieldId == 0) {
            synchronized(this) {
                    // No branch in executeBindings tests 0x1. This flag only keeps
                    // hasPendingBindings true until the next pass clears it.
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
            // Flags are copied and cleared under the lock, so a setter that runs during the pass
            // sets its bit for the following pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.ad.AdWidgetViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.ad.AdViewModel viewModelAdViewModel = null;

        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // A null view model leaves viewModelAdViewModel null, and that null is passed
                    // on to the child.
                    viewModelAdViewModel = viewModel.getAdViewModel();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ad.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ad.setViewModel(viewModelAdViewModel);
        }
        // The child runs only after its variables are set here, so it binds the current values.
        executeBindingsOn(ad);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ad
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
