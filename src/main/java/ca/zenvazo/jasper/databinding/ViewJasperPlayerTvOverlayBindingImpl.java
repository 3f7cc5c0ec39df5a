package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

/**
 * The TV controls overlay declares no variable: its views are bound by the player view; only the included skip button is a binding of its own.
 */
public class ViewJasperPlayerTvOverlayBindingImpl extends ViewJasperPlayerTvOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots, one per bound view: 0 is the root, 1 is the included skip button,
        // and 2 to 9 are the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The skip-button layout is included inside the view at slot 0, and its binding lands in
        // slot 1.
        sIncludes.setIncludes(0
            , new String[] {"jasper_tv_skip_breaks_button"}
            , new int[] {1}
            , new int[] {R.layout.jasper_tv_skip_breaks_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_controls_overlay, 2);
        sViewsWithIds.put(R.id.bottom_section_container, 3);
        sViewsWithIds.put(R.id.control_buttons_container, 4);
        sViewsWithIds.put(R.id.go_to_live_button, 5);
        sViewsWithIds.put(R.id.info_header, 6);
        sViewsWithIds.put(R.id.live_channel_switcher_overlay, 7);
        sViewsWithIds.put(R.id.seek_bar, 8);
        sViewsWithIds.put(R.id.seekbar_barrier, 9);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewJasperPlayerTvOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 matches the IncludedLayouts size and covers the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewJasperPlayerTvOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ca.zenvazo.jasper.common.ui.overlay.TvBottomControlsOverlay) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (ca.zenvazo.jasper.common.ui.overlay.JasperTvInfoHeader) bindings[6]
            , (ca.zenvazo.jasper.common.ui.overlay.TvLiveChannelSwitcherOverlay) bindings[7]
            , (ca.zenvazo.jasper.common.ui.JasperTvOverlayContainer) bindings[0]
            , (ca.zenvazo.jasper.common.ui.overlay.JasperTvSeekBarContainer) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (JasperTvSkipBreaksButtonBinding) bindings[1]
            );
        // bindings[0] is overlayContainer, the root of this layout.
        this.overlayContainer.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.skipBreaksButtonLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because no variable or field is observed here.
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated as well, so a full rebind reaches the skip button.
        skipBreaksButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (skipBreaksButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variable, so every id is rejected with false.
        boolean variableSet = true;
            variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the skip button observes the same lifecycle.
        skipBreaksButtonLayout.setLifecycleOwner(lifecycleOwner);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the included binding has anything to run. The snapshot above serves only to clear
        // the flags.
        executeBindingsOn(skipBreaksButtonLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
