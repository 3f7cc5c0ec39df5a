package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;

/**
 * Binds the TV ad-overlay progress layout: a play/pause button, elapsed and remaining time labels
 * and a progress bar, all driven by one ad overlay view model and a lifecycle owner wrapper.
 */
public class ViewJasperPlayerAdOverlayProgressBarTvBindingImpl extends ViewJasperPlayerAdOverlayProgressBarTvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds  = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewJasperPlayerAdOverlayProgressBarTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views collected from the layout; the private constructor reads
        // indexes 0 to 4 of the resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewJasperPlayerAdOverlayProgressBarTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange is never asked to track anything; array
        // order here must match the super constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (ca.zenvazo.jasper.common.ui.JasperTvPlayPauseImageButton) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once the views are mapped so the binding tags set in the layout do not
        // linger on the views.
        this.elapsedTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playPauseButton.setTag(null);
        this.progressBar.setTag(null);
        this.remainingTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the view model into all four
        // views even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" flag; executeBindings masks with 0x7, so this alone forces a
                // full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a flag set on another thread is seen
            // here.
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
            setViewModel((ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel) variable);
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
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel ViewModel) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelPlayPauseButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelAdBreakCurrentTimeLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelAdBreakDurationLabel = null;
        ca.zenvazo.jasper.viewmodels.player.progressbar.JasperProgressBarViewModel viewModelProgressBar = null;

        // 0x7 covers the wrapper, the view model and the full-invalidate flag; any of them
        // changing rereads all four child view models.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model all four children stay null and the binders receive null.
                if (viewModel != null) {
                    // read viewModel.playPauseButton
                    viewModelPlayPauseButton = viewModel.getPlayPauseButton();
                    // read viewModel.adBreakCurrentTimeLabel
                    viewModelAdBreakCurrentTimeLabel = viewModel.getAdBreakCurrentTimeLabel();
                    // read viewModel.adBreakDurationLabel
                    viewModelAdBreakDurationLabel = viewModel.getAdBreakDurationLabel();
                    // read viewModel.progressBar
                    viewModelProgressBar = viewModel.getProgressBar();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Every binder runs whenever any flag is set, since a new lifecycle owner must be
            // handed to each view even if the view model is unchanged.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.elapsedTime, viewModelAdBreakCurrentTimeLabel, lifecycleOwnerWrapper);
            // INVISIBLE rather than gone is passed for the hidden state, so a hidden button still
            // takes its layout space.
            ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.playPauseButton, viewModelPlayPauseButton, lifecycleOwnerWrapper, com.dralanor.trikot.viewmodels.HiddenVisibility.INVISIBLE);
            // 1000 and true are fixed arguments to the progress bar binder, identical on every
            // rebind.
            ca.zenvazo.jasper.common.ui.binding.ProgressBarBinder.bind(this.progressBar, viewModelProgressBar, 1000, true, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.remainingTime, viewModelAdBreakDurationLabel, lifecycleOwnerWrapper);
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
