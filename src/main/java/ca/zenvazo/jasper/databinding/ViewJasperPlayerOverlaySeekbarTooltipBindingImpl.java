package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;

/**
 * Generated data binding for the seek bar tooltip. It rebinds the label, thumbnail and wrapper
 * from the view model whenever either variable changes.
 */
public class ViewJasperPlayerOverlaySeekbarTooltipBindingImpl extends ViewJasperPlayerOverlaySeekbarTooltipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids or includes are mapped, so the three views come only from data-bound tags in the
        // layout. That is why the size is 3.
        sViewsWithIds = null;
    }

    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public ViewJasperPlayerOverlaySeekbarTooltipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewJasperPlayerOverlaySeekbarTooltipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // Clearing the binding tags marks these views as claimed, so the tags cannot be matched
        // again.
        this.elapsedTime.setTag(null);
        this.thumbnailIcon.setTag(null);
        this.tooltipWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-pass flag. It lies within the 0x7 mask, so the first
                // executeBindings binds everything.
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
        // Unknown variable ids return false so the caller can tell that this layout does not
        // declare that variable.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipViewModel) variable);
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
            // Each setter sets its own bit, 0x1 for the owner and 0x2 for the model. Both sit
            // inside the 0x7 check, so setting either one rebinds all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipViewModel ViewModel) {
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

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setter running during binding then sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelCurrentTimeLabel = null;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelThumbnailImage = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null view model leaves both sub-models null, so the binders receive nulls and
                // clear the views.
                if (viewModel != null) {
                    // read viewModel.thumbnailImage
                    viewModelThumbnailImage = viewModel.getThumbnailImage();
                    // read viewModel.currentTimeLabel
                    viewModelCurrentTimeLabel = viewModel.getCurrentTimeLabel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.elapsedTime, viewModelCurrentTimeLabel, LifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.thumbnailIcon, viewModelThumbnailImage, LifecycleOwnerWrapper, null, null);
            // A null view model hides the wrapper with INVISIBLE, which keeps its layout space.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.tooltipWrapper, viewModel, com.dralanor.trikot.viewmodels.HiddenVisibility.INVISIBLE, LifecycleOwnerWrapper);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
