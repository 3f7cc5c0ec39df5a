package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

public class JasperCastMiniControllerFragmentBindingImpl extends JasperCastMiniControllerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Layout slot 0 includes one layout, bound into slot 9; the array size 13 must match the
        // count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_jasper_cast_banner_container"},
            new int[] {9},
            new int[] { ca.zenvazo.jasper.R.layout.view_jasper_cast_banner_container});
        // These views have ids but no binding expressions, so they map to the fixed slots 10 to
        // 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cast_mini_media_controls_blurred_background_image_view, 10);
        sViewsWithIds.put(R.id.cast_mini_media_controls_blurred_background_image_overlay_view, 11);
        sViewsWithIds.put(R.id.cast_mini_media_controls_play_pause_container, 12);
    }

    public JasperCastMiniControllerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover indexes 0 to 12; the casts in the private constructor depend on each
        // view staying in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private JasperCastMiniControllerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which is the one observed included binding handled as
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ca.zenvazo.jasper.databinding.ViewJasperCastBannerContainerBinding) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (ca.zenvazo.jasper.common.ui.overlay.JasperCastMiniControllerProgressBar) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            );
        // Registering the included binding lets its lifecycle owner and pending state follow this
        // one.
        setContainedBinding(this.castMiniMediaControlsBannerContainer);
        this.castMiniMediaControlsContainer.setTag(null);
        this.castMiniMediaControlsContentImageView.setTag(null);
        this.castMiniMediaControlsContentSubtitle.setTag(null);
        this.castMiniMediaControlsContentTitle.setTag(null);
        this.castMiniMediaControlsLayout.setTag(null);
        this.castMiniMediaControlsPlayPauseButton.setTag(null);
        this.castMiniMediaControlsProgress.setTag(null);
        this.shimmerContentSubtitle.setTag(null);
        this.shimmerContentTitle.setTag(null);
        // Tags are cleared before the root is tagged so that the binding is only found through the
        // root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone marks "everything"; every mask in executeBindings includes 0x8, so
                // a full rebind runs each branch.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, since it keeps its own dirty flags.
        castMiniMediaControlsBannerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (castMiniMediaControlsBannerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variables with any other id are left alone and false is returned so the caller knows
        // they did not apply.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModel) variable);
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
            // Flag 1 is in masks 0xa and 0xe, so a new wrapper reruns the banner owner binding and
            // all view binders.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 is in masks 0xc and 0xe, so a new view model rereads every getter and rebinds
            // the banner.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner, or its observed data would not follow this
        // lifecycle.
        castMiniMediaControlsBannerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCastMiniMediaControlsBannerContainer((ca.zenvazo.jasper.databinding.ViewJasperCastBannerContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCastMiniMediaControlsBannerContainer(ca.zenvazo.jasper.databinding.ViewJasperCastBannerContainerBinding CastMiniMediaControlsBannerContainer, int fieldId) {
        // Only a full change of the included binding sets flag 0; no mask in executeBindings tests
        // flag 0, so it only makes the binding pending.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during binding
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModel viewModel = mViewModel;
        org.reactivestreams.Publisher<java.util.List<ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarMarker>> viewModelAdMarkers = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentTitleLabel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelPlayPauseButton = null;
        com.dralanor.trikot.viewmodels.ViewModel viewModelContainer = null;
        ca.zenvazo.jasper.viewmodels.player.progressbar.JasperProgressBarViewModel viewModelProgressBarViewModel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelContentImage = null;
        org.reactivestreams.Publisher<java.lang.Boolean> viewModelShouldShowShimmer = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentSubtitleLabel = null;
        ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainer viewModelBannerContainer = null;

        // 0xe covers the wrapper, view model and full invalidation, because every binder below
        // takes both the view model part and the wrapper.
        if ((dirtyFlags & 0xeL) != 0) {



                // With a null view model every local stays null and the binders below receive
                // nulls.
                if (viewModel != null) {
                    // read viewModel::playPauseButton
                    viewModelPlayPauseButton = viewModel.getPlayPauseButton();
                    // read viewModel::contentImage
                    viewModelContentImage = viewModel.getContentImage();
                    // read viewModel::adMarkers
                    viewModelAdMarkers = viewModel.getAdMarkers();
                    // read viewModel::container
                    viewModelContainer = viewModel.getContainer();
                    // read viewModel::progressBarViewModel
                    viewModelProgressBarViewModel = viewModel.getProgressBarViewModel();
                    // read viewModel::shouldShowShimmer
                    viewModelShouldShowShimmer = viewModel.getShouldShowShimmer();
                    // read viewModel::contentTitleLabel
                    viewModelContentTitleLabel = viewModel.getContentTitleLabel();
                    // read viewModel::contentSubtitleLabel
                    viewModelContentSubtitleLabel = viewModel.getContentSubtitleLabel();
                }
        }
        // The banner view model is read only under 0xc, since a wrapper change alone does not
        // alter it.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel::bannerContainer
                    viewModelBannerContainer = viewModel.getBannerContainer();
                }
        }


        if ((dirtyFlags & 0xaL) != 0) {

            castMiniMediaControlsBannerContainer.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            castMiniMediaControlsBannerContainer.setViewModel(viewModelBannerContainer);
        }

        if ((dirtyFlags & 0xeL) != 0) {

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.castMiniMediaControlsContainer, viewModelContainer, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.castMiniMediaControlsContentImageView,  viewModelContentImage, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.castMiniMediaControlsContentSubtitle,  viewModelContentSubtitleLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.castMiniMediaControlsContentTitle,  viewModelContentTitleLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.castMiniMediaControlsLayout, viewModel, lifecycleOwnerWrapper);
            ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.castMiniMediaControlsPlayPauseButton,  viewModelPlayPauseButton, lifecycleOwnerWrapper, com.dralanor.trikot.viewmodels.HiddenVisibility.GONE);
            ca.zenvazo.jasper.common.ui.binding.JasperCastMiniControllerProgressBarBinder.bind(this.castMiniMediaControlsProgress, viewModelProgressBarViewModel, viewModelAdMarkers, lifecycleOwnerWrapper);
            // Both shimmers share the same publisher, so the title and subtitle placeholders show
            // and hide together.
            ca.zenvazo.jasper.common.ui.binding.JasperLoadingShimmerBinder.bind(this.shimmerContentSubtitle, viewModelShouldShowShimmer, lifecycleOwnerWrapper);
            ca.zenvazo.jasper.common.ui.binding.JasperLoadingShimmerBinder.bind(this.shimmerContentTitle, viewModelShouldShowShimmer, lifecycleOwnerWrapper);
        }
        // The included binding is run last, after it has received the new wrapper and view model
        // above.
        executeBindingsOn(castMiniMediaControlsBannerContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): castMiniMediaControlsBannerContainer
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
