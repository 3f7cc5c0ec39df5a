package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

public class ViewJasperTvEndScreenOverlayBindingImpl extends ViewJasperTvEndScreenOverlayBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // backgroundImage1 is the only view found by id. It goes to index 6, the last slot of the
        // 7-entry array from mapBindings.
        viewIdToIndex.put(R.id.background_image1, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ViewJasperTvEndScreenOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
    }
    private ViewJasperTvEndScreenOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index layout: 0 root, 1 backgroundImage, 2 backButton, 3 replayButton, 4 tooltipBack, 5
        // tooltipReplay, 6 backgroundImage1. Arguments follow the base constructor's order, not
        // index order.
        super(bindingComponent, root, 0
            , (ca.zenvazo.jasper.common.ui.JasperTvImageButtonWithBorder) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (ca.zenvazo.jasper.common.ui.JasperTvImageButtonWithBorder) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears binding tags on the tagged views. backgroundImage1 is located by id and is not
        // cleared here.
        this.backButton.setTag(null);
        this.backgroundImage.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replayButton.setTag(null);
        this.tooltipBack.setTag(null);
        this.tooltipReplay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 belongs to neither variable. It marks the whole layout stale so the first
                // pass binds every view.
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
            setViewModel((ca.zenvazo.jasper.viewmodels.player.JasperTvEndScreenViewModel) variable);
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
            // Sets flag 0 under the lock, so a concurrent executeBindings cannot swap the flags
            // out halfway through.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.JasperTvEndScreenViewModel ViewModel) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass leaves
            // its flag for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.JasperTvEndScreenViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelReplayButtonTooltip = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelBackButtonTooltip = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelBackButton = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelBackgroundImage = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelReplayButton = null;

        // Any of the three flags re-reads all five children. None of them is refreshed on its own.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null viewModel leaves all five locals null, and the binders below receive
                // nulls.
                if (viewModel != null) {
                    // read viewModel.replayButtonTooltip
                    viewModelReplayButtonTooltip = viewModel.getReplayButtonTooltip();
                    // read viewModel.backButtonTooltip
                    viewModelBackButtonTooltip = viewModel.getBackButtonTooltip();
                    // read viewModel.backButton
                    viewModelBackButton = viewModel.getBackButton();
                    // read viewModel.backgroundImage
                    viewModelBackgroundImage = viewModel.getBackgroundImage();
                    // read viewModel.replayButton
                    viewModelReplayButton = viewModel.getReplayButton();
                }
        }
        // All five views are bound together on every pass. backgroundImage1 gets no binding.
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.backButton, viewModelBackButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.backgroundImage, viewModelBackgroundImage, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.replayButton, viewModelReplayButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tooltipBack, viewModelBackButtonTooltip, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tooltipReplay, viewModelReplayButtonTooltip, lifecycleOwnerWrapper);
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
