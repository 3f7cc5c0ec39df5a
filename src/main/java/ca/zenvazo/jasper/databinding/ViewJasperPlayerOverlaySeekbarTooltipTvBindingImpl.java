package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

/**
 * Binds a JasperTvSeekBarTooltipViewModel to the TV seek bar tooltip. The local field count passed
 * up is 0, so nothing is observed here: views rebind only when a variable is set or everything is
 * invalidated.
 */
public class ViewJasperPlayerOverlaySeekbarTooltipTvBindingImpl extends ViewJasperPlayerOverlaySeekbarTooltipTvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding tag are listed here. Index 4 must match bindings[4],
        // which goes to the constructor as the thumbnail icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnailIcon, 4);
    }
    /**
     * Starts with all bits set, so bindings are pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public ViewJasperPlayerOverlaySeekbarTooltipTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 5 slots, indices 0 to 4, one per view passed to the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewJasperPlayerOverlaySeekbarTooltipTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // The mapping tags have already been read by mapBindings. They are cleared so the views
        // carry no binding tag afterwards.
        this.elapsedTime.setTag(null);
        this.fastForwardIcon.setTag(null);
        this.rewindIcon.setTag(null);
        this.tooltipWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is the bit above the two variable bits (0x1 lifecycle owner, 0x2 view model). It is
     * still inside the 0x7 mask, so it forces a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than the two variables, so callers can tell the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarTooltipViewModel) variable);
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
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarTooltipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared under the lock. A setter running during binding then sets a
     * fresh bit and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarTooltipViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelCurrentTimeLabel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelFastForwardIcon = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelRewindIcon = null;

        // Any of the three bits rebinds everything, because every view depends on both the view
        // model and the lifecycle owner.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the child models stay null, and the binders receive null.
                if (viewModel != null) {
                    // read viewModel.currentTimeLabel
                    viewModelCurrentTimeLabel = viewModel.getCurrentTimeLabel();
                    // read viewModel.fastForwardIcon
                    viewModelFastForwardIcon = viewModel.getFastForwardIcon();
                    // read viewModel.rewindIcon
                    viewModelRewindIcon = viewModel.getRewindIcon();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.elapsedTime, viewModelCurrentTimeLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.fastForwardIcon, viewModelFastForwardIcon, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.rewindIcon, viewModelRewindIcon, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.tooltipWrapper, viewModel, com.dralanor.trikot.viewmodels.HiddenVisibility.INVISIBLE, lifecycleOwnerWrapper);
        }
    }
}
