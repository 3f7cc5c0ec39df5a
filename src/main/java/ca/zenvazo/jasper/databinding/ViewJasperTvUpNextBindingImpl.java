package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

/**
 * Dirty bits: 0x1 is the lifecycle owner wrapper, 0x2 is the view model, and 0x4 is invalidateAll.
 * Every change rebinds all views, because both checks in executeBindings test the full mask 0x7.
 */
public class ViewJasperTvUpNextBindingImpl extends ViewJasperTvUpNextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bindings get binding slots 9 to 11, after the bound views at 0 to
        // 8. This gives 12 slots, the count passed to mapBindings.
        sViewsWithIds.put(R.id.tv_up_next_container_view, 9);
        sViewsWithIds.put(R.id.up_next_content, 10);
        sViewsWithIds.put(R.id.up_next_custom_border, 11);
    }

    /**
     * Starts with every bit set, so a rebind is pending before invalidateAll runs in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewJasperTvUpNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The array indexes must match sViewsWithIds and the layout's tag order. Index 0 is the root
     * view.
     */
    private ViewJasperTvUpNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ca.zenvazo.jasper.common.ui.JasperTvImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find the views, so the view tags are
        // free again once binding is done.
        this.progress.setTag(null);
        this.tooltipCloseButton.setTag(null);
        this.tvUpNextRootView.setTag(null);
        this.tvUpNextView.setTag(null);
        this.upNextCloseButton.setTag(null);
        this.upNextContentSubtitle.setTag(null);
        this.upNextContentTitle.setTag(null);
        this.upNextPlayingInLabel.setTag(null);
        this.upNextThumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Any nonzero value still triggers the
                // full rebind, because executeBindings tests 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use, so a change made on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.upnext.JasperUpNextOverlayViewModel) variable);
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
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.upnext.JasperUpNextOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step, so a setter that runs during the
            // bind sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into locals so the whole pass uses one consistent pair of values, even if a
        // setter runs during the bind.
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapperJavaLangObjectNull = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.upnext.JasperUpNextOverlayViewModel viewModelJavaLangObjectNull = mViewModel;
        ca.zenvazo.jasper.viewmodels.player.upnext.progress.ProgressViewModel viewModelRemainingTimeProgress = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTvRejectButtonTooltip = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentSubtitleLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPlayingInLabel = null;
        ca.zenvazo.jasper.viewmodels.player.upnext.JasperUpNextCardContainerViewModel viewModelCardContainer = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentTitleLabel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelThumbnailImage = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelTvRejectButton = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model, every child stays null and each binder gets null.
                if (viewModelJavaLangObjectNull != null) {
                    // read viewModel.remainingTimeProgress
                    viewModelRemainingTimeProgress = viewModelJavaLangObjectNull.getRemainingTimeProgress();
                    // read viewModel.tvRejectButtonTooltip
                    viewModelTvRejectButtonTooltip = viewModelJavaLangObjectNull.getTvRejectButtonTooltip();
                    // read viewModel.contentSubtitleLabel
                    viewModelContentSubtitleLabel = viewModelJavaLangObjectNull.getContentSubtitleLabel();
                    // read viewModel.playingInLabel
                    viewModelPlayingInLabel = viewModelJavaLangObjectNull.getPlayingInLabel();
                    // read viewModel.cardContainer
                    viewModelCardContainer = viewModelJavaLangObjectNull.getCardContainer();
                    // read viewModel.contentTitleLabel
                    viewModelContentTitleLabel = viewModelJavaLangObjectNull.getContentTitleLabel();
                    // read viewModel.thumbnailImage
                    viewModelThumbnailImage = viewModelJavaLangObjectNull.getThumbnailImage();
                    // read viewModel.tvRejectButton
                    viewModelTvRejectButton = viewModelJavaLangObjectNull.getTvRejectButton();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes 1000 and true through to ProgressBarBinder.bind. Their meaning is defined in
            // that binder.
            ca.zenvazo.jasper.common.ui.binding.ProgressBarBinder.bind(this.progress, viewModelRemainingTimeProgress, 1000, true, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tooltipCloseButton, viewModelTvRejectButtonTooltip, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.tvUpNextView, viewModelCardContainer, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.upNextCloseButton, viewModelTvRejectButton, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.upNextContentSubtitle, viewModelContentSubtitleLabel, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.upNextContentTitle, viewModelContentTitleLabel, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.upNextPlayingInLabel, viewModelPlayingInLabel, lifecycleOwnerWrapperJavaLangObjectNull);
            // The two trailing nulls are passed straight through to ImageViewModelBinder.bind.
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.upNextThumbnail, viewModelThumbnailImage, lifecycleOwnerWrapperJavaLangObjectNull, null, null);
        }
    }
}
