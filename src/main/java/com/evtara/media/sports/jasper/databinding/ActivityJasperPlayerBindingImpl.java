package com.evtara.media.sports.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView;

import com.evtara.media.sdk.viewmodel.player.videoplayer.VideoPlayerViewModel;
import com.evtara.media.sports.jasper.BR;
import com.evtara.media.sports.jasper.R;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Only the root and the two id-tagged views are tracked; the layout has no expressions, so binding
 * never writes to the views.
 */
@SuppressWarnings("unchecked")
public class ActivityJasperPlayerBindingImpl extends ActivityJasperPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Value is the slot in the bindings array: 1 for jasper_player, 2 for
        // progress_bar_container, while the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jasper_player, 1);
        sViewsWithIds.put(R.id.progress_bar_container, 2);
    }

    public ActivityJasperPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: root, jasper player and progress bar container, matching the
        // indexes above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityJasperPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (JasperMobilePlayerView) bindings[1]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[2]
            );
        // Clears the layout tag on the root so the view is not recognised as unbound on a later
        // bind.
        this.player.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the single full-refresh flag; the two variable bits are never set
                // since the setters do not mark anything dirty.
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
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VideoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // Only stores the value; no rebind is requested, so nothing in the view changes when this
        // is set.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    }

    @Override
    public void setViewModel(@Nullable VideoPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
