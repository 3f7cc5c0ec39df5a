package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

public class ViewJasperTvPlayerAdOverlayBindingImpl extends ViewJasperTvPlayerAdOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression. Their slot numbers 4 to 6 follow the
        // bound views, which take slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ad_overlay_ad_counter_container, 4);
        sViewsWithIds.put(R.id.tv_ad_overlay_animation_helper_transparent_view, 5);
        sViewsWithIds.put(R.id.tv_ad_overlay_progress_bar, 6);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewJasperTvPlayerAdOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total slot count: slots 0 to 3 hold the root and the three labels, and slots 4
        // to 6 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewJasperTvPlayerAdOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (ca.zenvazo.jasper.common.ui.overlay.JasperTvAdsProgressBarContainer) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags on the mapped views so each view's tag is free once lookup is
        // done.
        this.tvAdOverlayAdCounter.setTag(null);
        this.tvAdOverlayAdCounterRemainingTime.setTag(null);
        this.tvAdOverlayLiveRegionAccessibilityHelper.setTag(null);
        this.tvAdOverlayRootView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable. Setting it alone still passes the 0x7 mask in
                // executeBindings, so every view binds even when neither variable has changed.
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
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.JasperTvPlayerAdOverlayViewModel) variable);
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
            // Setters only mark a bit and schedule a rebind. The views update later in
            // executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.JasperTvPlayerAdOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // The flags are read and cleared under the lock. A setter that runs during binding
            // then sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.JasperTvPlayerAdOverlayViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelAdBreakCounterOrAdIsPlayingLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelAdBreakRemainingTimeLabel = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null view model both labels stay null, and the binders below are still
                // called with null.
                if (viewModel != null) {
                    // read viewModel.getAdBreakCounterOrAdIsPlayingLabel()
                    viewModelAdBreakCounterOrAdIsPlayingLabel = viewModel.getAdBreakCounterOrAdIsPlayingLabel();
                    // read viewModel.getAdBreakRemainingTimeLabel()
                    viewModelAdBreakRemainingTimeLabel = viewModel.getAdBreakRemainingTimeLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tvAdOverlayAdCounter, viewModelAdBreakCounterOrAdIsPlayingLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tvAdOverlayAdCounterRemainingTime, viewModelAdBreakRemainingTimeLabel, lifecycleOwnerWrapper);
            // The accessibility helper gets the same counter label as the visible counter, so the
            // two always show one value.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tvAdOverlayLiveRegionAccessibilityHelper, viewModelAdBreakCounterOrAdIsPlayingLabel, lifecycleOwnerWrapper);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
