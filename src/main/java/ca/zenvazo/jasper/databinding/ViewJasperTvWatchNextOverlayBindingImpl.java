package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;

/**
 * Binds the watch-next overlay view model's labels, buttons and background image to the overlay
 * views. It tracks pending work in mDirtyFlags: bit 0 for the lifecycle owner wrapper, bit 1 for
 * the view model, and bit 2 for a full rebind.
 */
public class ViewJasperTvWatchNextOverlayBindingImpl extends ViewJasperTvWatchNextOverlayBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached only by id go in slots 15 to 21 of the bindings array. Slots 0 to 14 hold
        // the views tagged in the layout. The separators, the text container, the gradient and the
        // dv icon are held but never bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.background_gradient,15);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.text_container,16);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.watch_next_year_separator,17);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.watch_next_duration_separator,18);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.watch_next_agvot_separator,19);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.watch_next_qfr_separator,20);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.watch_next_dv_icon,21);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewJasperTvWatchNextOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 22 must stay above the highest slot index, 21, or mapBindings has no room
        // for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewJasperTvWatchNextOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parameter order of the base constructor. Each slot index
        // decides which view lands in which public field.
        super(bindingComponent, root, 0
            , (ca.zenvazo.jasper.common.ui.JasperTvImageButtonWithBorder) bindings[2]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (ca.zenvazo.jasper.common.ui.JasperTvImageButtonWithBorder) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the lookup tags that mapBindings used to find these views, so they no longer
        // carry binding tags.
        this.backButton.setTag(null);
        this.backgroundImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playButton.setTag(null);
        this.tooltipBack.setTag(null);
        this.tooltipPlay.setTag(null);
        this.watchNextAgvot.setTag(null);
        this.watchNextCast.setTag(null);
        this.watchNextCastTitle.setTag(null);
        this.watchNextContentName.setTag(null);
        this.watchNextDescription.setTag(null);
        this.watchNextDuration.setTag(null);
        this.watchNextGenres.setTag(null);
        this.watchNextQfr.setTag(null);
        this.watchNextYear.setTag(null);
        // Marks the root so this binding can be found from the root view later.
        setRootTag(root);
        // Schedules the first bind. Without it the views stay empty until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns flag 2 instead of ORing it. Any bits already pending are folded
                // into one full rebind.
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
        // An unknown id returns false, so the caller can tell that this layout has no such
        // variable.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.watchnext.JasperWatchNextOverlayViewModel) variable);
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
        // Setting either variable always queues a rebind, even if the same value is set again.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.watchnext.JasperWatchNextOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the bound values are observable fields, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during binding then
        // queues another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.watchnext.JasperWatchNextOverlayViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelGenres = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelBackButtonToolTip = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelBackButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentDuration = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelPlayButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPlayButtonToolTip = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelDescription = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelQfrCode = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentName = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelAgvotCode = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelCastTitle = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelBackgroundImage = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelBroadcastYear = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelCast = null;

        // The mask 0x7 covers all three flags. Any change rereads every property, not just the one
        // that changed.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model every local stays null, and each binder below receives
                // null.
                if (viewModel != null) {
                    // read viewModel.genres
                    viewModelGenres = viewModel.getGenres();
                    // read viewModel.backButtonToolTip
                    viewModelBackButtonToolTip = viewModel.getBackButtonToolTip();
                    // read viewModel.backButton
                    viewModelBackButton = viewModel.getBackButton();
                    // read viewModel.contentDuration
                    viewModelContentDuration = viewModel.getContentDuration();
                    // read viewModel.playButton
                    viewModelPlayButton = viewModel.getPlayButton();
                    // read viewModel.playButtonToolTip
                    viewModelPlayButtonToolTip = viewModel.getPlayButtonToolTip();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.qfrCode
                    viewModelQfrCode = viewModel.getQfrCode();
                    // read viewModel.contentName
                    viewModelContentName = viewModel.getContentName();
                    // read viewModel.agvotCode
                    viewModelAgvotCode = viewModel.getAgvotCode();
                    // read viewModel.castTitle
                    viewModelCastTitle = viewModel.getCastTitle();
                    // read viewModel.backgroundImage
                    viewModelBackgroundImage = viewModel.getBackgroundImage();
                    // read viewModel.broadcastYear
                    viewModelBroadcastYear = viewModel.getBroadcastYear();
                    // read viewModel.cast
                    viewModelCast = viewModel.getCast();
                }
        }
        // All fourteen views are rebound together, even when only the lifecycle owner wrapper
        // changed.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.backButton, viewModelBackButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.backgroundImage, viewModelBackgroundImage, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.playButton, viewModelPlayButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tooltipBack, viewModelBackButtonToolTip, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tooltipPlay, viewModelPlayButtonToolTip, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.watchNextAgvot, viewModelAgvotCode, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.watchNextCast, viewModelCast, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.watchNextCastTitle, viewModelCastTitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.watchNextContentName, viewModelContentName, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.watchNextDescription, viewModelDescription, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.watchNextDuration, viewModelContentDuration, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.watchNextGenres, viewModelGenres, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.watchNextQfr, viewModelQfrCode, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.watchNextYear, viewModelBroadcastYear, lifecycleOwnerWrapper);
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
