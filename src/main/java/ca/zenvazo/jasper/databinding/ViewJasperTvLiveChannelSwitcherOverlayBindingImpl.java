package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the live channel switcher overlay; it exposes the views but never pushes view model
 * or lifecycle values into them.
 */
public class ViewJasperTvLiveChannelSwitcherOverlayBindingImpl extends ViewJasperTvLiveChannelSwitcherOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the bindings array filled by mapBindings; the constructor casts
        // slot 1 to the title TextView and slot 2 to the list RecyclerView.
        sViewsWithIds.put(R.id.live_channel_switcher_title, 1);
        sViewsWithIds.put(R.id.live_channel_switcher_list, 2);
    }

    private long mDirtyFlags = -1L;

    public ViewJasperTvLiveChannelSwitcherOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 covers slots 0 to 2: the root plus the two ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewJasperTvLiveChannelSwitcherOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clearing the tag on the root ConstraintLayout (slot 0) removes the layout marker tag
        // before setRootTag attaches this binding.
        this.playerControls.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the "everything" bit; a single pending bit is enough because
                // executeBindings only clears the flags.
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
            setViewModel((JasperLiveChannelSwitcherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // Unlike the panel binding, these setters set no dirty flag and request no rebind, so a
        // new value has no visible effect.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    }
    @Override
    public void setViewModel(@Nullable JasperLiveChannelSwitcherViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind here; clearing the flags is all that stops hasPendingBindings from
            // reporting true.
            mDirtyFlags = 0;
        }
    }
}
