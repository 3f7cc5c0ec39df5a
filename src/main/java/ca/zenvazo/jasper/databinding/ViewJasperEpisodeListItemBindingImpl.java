package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;

/**
 * Binds one episode list row: six child views plus the root ConstraintLayout, all driven by one
 * view model and one lifecycle owner wrapper.
 */
public class ViewJasperEpisodeListItemBindingImpl extends ViewJasperEpisodeListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: lifecycleOwnerWrapper, bit 1: viewModel, bit 2: full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewJasperEpisodeListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots: 0 is the root and 1 to 6 are the children cast in
        // the private constructor. The count and these indices must change together with the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewJasperEpisodeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags mapBindings used to find these views.
        this.episodeItemAuthenticationLock.setTag(null);
        this.episodeItemDescription.setTag(null);
        this.episodeItemDuration.setTag(null);
        this.episodeItemSelectedIndicator.setTag(null);
        this.episodeItemThumbnail.setTag(null);
        this.episodeItemTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Unknown ids return false so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeListItemViewModel) variable);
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
            // The bit is set under the same lock executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeListItemViewModel ViewModel) {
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
        // The flags are read and zeroed under one lock. A setter that runs after this sets a fresh
        // bit and requests another pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeListItemViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel contentDescriptionViewModelViewModelContentName = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelAuthenticationIcon = null;
        com.dralanor.trikot.viewmodels.ViewModel viewModelSelectedIndicator = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelDuration = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelThumbnail = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentDescription = null;

        // The mask 0x7 covers all three bits. A change to either variable, or a full invalidation,
        // rereads every property and rebinds every view, with no per-view filtering.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model every local stays null, and each binder below receives
                // null for its view.
                if (viewModel != null) {
                    // read viewModel.contentName
                    contentDescriptionViewModelViewModelContentName = viewModel.getContentName();
                    // read viewModel.authenticationIcon
                    viewModelAuthenticationIcon = viewModel.getAuthenticationIcon();
                    // read viewModel.selectedIndicator
                    viewModelSelectedIndicator = viewModel.getSelectedIndicator();
                    // read viewModel.duration
                    viewModelDuration = viewModel.getDuration();
                    // read viewModel.thumbnail
                    viewModelThumbnail = viewModel.getThumbnail();
                    // read viewModel.contentDescription
                    viewModelContentDescription = viewModel.getContentDescription();
                }
        }
        // Every binder also takes lifecycleOwnerWrapper, so setting only the wrapper still rebinds
        // all six views.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.episodeItemAuthenticationLock, viewModelAuthenticationIcon, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.episodeItemDescription, viewModelContentDescription, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.episodeItemDuration, viewModelDuration, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.episodeItemSelectedIndicator, viewModelSelectedIndicator, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.episodeItemThumbnail, viewModelThumbnail, lifecycleOwnerWrapper, null, null);
            // The title view is fed contentName. The description view gets contentDescription
            // instead.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.episodeItemTitle, contentDescriptionViewModelViewModelContentName, lifecycleOwnerWrapper);
        }
    }
}
