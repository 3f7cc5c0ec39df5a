package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

/**
 * Binds a JasperCastUpNextViewModel and a LifecycleOwnerWrapper onto the up-next banner. A change
 * to either variable rebinds all six bound views, including the root.
 */
public class ViewJasperCastUpNextBannerBindingImpl extends ViewJasperCastUpNextBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The controls container has no binding expression, so it is found by id rather than by
        // tag. Its slot, 6, must match the bindings[6] cast below and stay under the array size of
        // 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controls_container, 6);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewJasperCastUpNextBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root at 0, the bound views at 1 to 5, and the id-only container
        // at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewJasperCastUpNextBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.bannerContentLabel.setTag(null);
        this.bannerEpisodeLabel.setTag(null);
        this.bannerTitleLabel.setTag(null);
        this.castUpNextBannerRoot.setTag(null);
        this.playNextContentButton.setTag(null);
        this.stopNextContentButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, which no variable owns. It still falls inside the 0x7 mask, so
                // the next executeBindings rebinds everything.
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
        // An unknown id returns false and leaves all state unchanged.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The field is assigned before the dirty bit is raised, so the rebind that the bit
        // triggers reads the new value.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and a field change never
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. A setter that runs during binding raises
            // a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.LabelViewModel viewModelBannerContentLabel = null;
            com.dralanor.trikot.viewmodels.ButtonViewModel viewModelStopButton = null;
            com.dralanor.trikot.viewmodels.ButtonViewModel viewModelPlayButton = null;
            com.dralanor.trikot.viewmodels.LabelViewModel viewModelEpisodeLabel = null;
            com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitleLabel = null;

            if ((dirtyFlags & 0x7L) != 0) {
                // With a null view model every child stays null, and nulls are passed to each
                // binder.
                if (viewModel != null) {
                    // read viewModel.stopButton
                    viewModelStopButton = viewModel.getStopButton();
                    // read viewModel.contentLabel
                    viewModelBannerContentLabel = viewModel.getContentLabel();
                    // read viewModel.episodeLabel
                    viewModelEpisodeLabel = viewModel.getEpisodeLabel();
                    // read viewModel.titleLabel
                    viewModelTitleLabel = viewModel.getTitleLabel();
                    // read viewModel.playButton
                    viewModelPlayButton = viewModel.getPlayButton();
                }
            }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any dirty bit rebinds every view, not only the views that depend on the changed
            // variable.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.bannerContentLabel, viewModelBannerContentLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.bannerEpisodeLabel, viewModelEpisodeLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.bannerTitleLabel, viewModelTitleLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.castUpNextBannerRoot, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.playNextContentButton, viewModelPlayButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.stopNextContentButton, viewModelStopButton, lifecycleOwnerWrapper);
        }
        }
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
