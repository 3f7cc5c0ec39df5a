package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.app.MediaRouteButton;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import ca.zenvazo.jasper.common.ui.binding.JasperLoadingShimmerBinder;
import ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainer;
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModel;

import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

import org.reactivestreams.Publisher;

/**
 * Binds the landscape variant of the expanded cast controller. It uses the same flag layout as the
 * portrait binding but has a different set of views.
 */
public class JasperCastExpandedControllerActivityBindingLandImpl extends JasperCastExpandedControllerActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 25 must equal the size given to mapBindings. Slots 0 to 14 are tagged views
        // and 15 to 24 are id views. The banner binding is in slot 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0
            , new String[] {"view_jasper_cast_banner_container"}
            , new int[] {16}
            , new int[] {R.layout.view_jasper_cast_banner_container});
        sViewsWithIds = new SparseIntArray();
        // The seek bar slot holds a plain View, which is wrapped via
        // ViewJasperPlayerOverlaySeekbarBinding.bind in the constructor.
        sViewsWithIds.put(R.id.cast_seek_bar, 15);
        sViewsWithIds.put(R.id.blurred_background_image_view, 17);
        sViewsWithIds.put(R.id.blurred_background_image_overlay_view, 18);
        sViewsWithIds.put(R.id.cast_status_container, 19);
        sViewsWithIds.put(R.id.remote_media_route_button, 20);
        sViewsWithIds.put(R.id.controls_container, 21);
        sViewsWithIds.put(R.id.left_controls_container, 22);
        sViewsWithIds.put(R.id.right_controls_container, 23);
        sViewsWithIds.put(R.id.cast_fragment_container_view, 24);
    }

    public JasperCastExpandedControllerActivityBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private JasperCastExpandedControllerActivityBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same argument order as the portrait constructor. The nulls here are views only the
        // portrait layout has, such as the content image view and the episodes and info buttons.
        super(bindingComponent, root, 1
            , (View) bindings[18]
            , (ImageView) bindings[17]
            , null
            , (ImageButton) bindings[12]
            , (ViewJasperCastBannerContainerBinding) bindings[16]
            , (FragmentContainerView) bindings[24]
            , bindings[15] != null ? ViewJasperPlayerOverlaySeekbarBinding.bind((View) bindings[15]) : null
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[19]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[10]
            , null
            , null
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[21]
            , (ImageButton) bindings[9]
            , null
            , (ConstraintLayout) bindings[0]
            , null
            , (ImageButton) bindings[8]
            , (LinearLayout) bindings[22]
            , (ImageButton) bindings[14]
            , (MediaRouteButton) bindings[20]
            , (LinearLayout) bindings[23]
            , (ShimmerFrameLayout) bindings[3]
            , (ShimmerFrameLayout) bindings[2]
            , (ImageButton) bindings[11]
            , (ImageButton) bindings[13]
            , null
            , null
            );
        this.buttonPlayPauseToggle.setTag(null);
        setContainedBinding(this.castBannerContainer);
        this.castStatus.setTag(null);
        this.chevron.setTag(null);
        // The captions button field is closeCaptionButton in this layout, not closedCaptionsButton
        // as in portrait.
        this.closeCaptionButton.setTag(null);
        this.contentItemContainer.setTag(null);
        this.contentSubtitle.setTag(null);
        this.contentTitle.setTag(null);
        this.describedVideoButton.setTag(null);
        // The "landscape_layout" tag distinguishes this variant from the portrait one.
        this.expandedControllerLayout.setTag("landscape_layout");
        this.languagesButton.setTag(null);
        this.muteButton.setTag(null);
        this.shimmerContentSubtitle.setTag(null);
        this.shimmerContentTitle.setTag(null);
        this.skipBackwardButton.setTag(null);
        this.skipForwardButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8L forces a full pass, since bit 3 satisfies the 0xe, 0xa and 0xc masks.
                mDirtyFlags = 8L;
        }
        castBannerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (castBannerContainer.hasPendingBindings()) {
            return true;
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
            setViewModel((JasperCastRemoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable JasperCastRemoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        castBannerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCastBannerContainer((ViewJasperCastBannerContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCastBannerContainer(ViewJasperCastBannerContainerBinding CastBannerContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // This only marks this binding dirty. No mask in executeBindings tests bit 0.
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
            // Copy and reset under the lock so changes during binding schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        JasperCastRemoteViewModel viewModel = mViewModel;
        JasperCastBannerContainer viewModelBannerContainer = null;
        ButtonViewModel viewModelClosedCaptionsButton = null;
        ButtonViewModel viewModelForwardButton = null;
        LabelViewModel viewModelContentTitleLabel = null;
        ButtonViewModel viewModelDescribedVideoButton = null;
        ButtonViewModel viewModelMuteButton = null;
        ButtonViewModel viewModelCloseButton = null;
        LabelViewModel viewModelContentSubtitleLabel = null;
        ButtonViewModel viewModelLanguagesButton = null;
        ButtonViewModel viewModelPlayPauseButton = null;
        LabelViewModel viewModelCastMessage = null;
        ButtonViewModel viewModelBackwardButton = null;
        Publisher<Boolean> viewModelShouldShowShimmer = null;

        // This block runs for wrapper, view model or full invalidation. The episodes, info and
        // content image getters are not read, because this layout has no such views.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.forwardButton
                    viewModelForwardButton = viewModel.getForwardButton();
                    // read viewModel.languagesButton
                    viewModelLanguagesButton = viewModel.getLanguagesButton();
                    // read viewModel.shouldShowShimmer
                    viewModelShouldShowShimmer = viewModel.getShouldShowShimmer();
                    // read viewModel.playPauseButton
                    viewModelPlayPauseButton = viewModel.getPlayPauseButton();
                    // read viewModel.castMessage
                    viewModelCastMessage = viewModel.getCastMessage();
                    // read viewModel.closeButton
                    viewModelCloseButton = viewModel.getCloseButton();
                    // read viewModel.backwardButton
                    viewModelBackwardButton = viewModel.getBackwardButton();
                    // read viewModel.muteButton
                    viewModelMuteButton = viewModel.getMuteButton();
                    // read viewModel.closedCaptionsButton
                    viewModelClosedCaptionsButton = viewModel.getClosedCaptionsButton();
                    // read viewModel.contentTitleLabel
                    viewModelContentTitleLabel = viewModel.getContentTitleLabel();
                    // read viewModel.describedVideoButton
                    viewModelDescribedVideoButton = viewModel.getDescribedVideoButton();
                    // read viewModel.contentSubtitleLabel
                    viewModelContentSubtitleLabel = viewModel.getContentSubtitleLabel();
                }
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bannerContainer
                            viewModelBannerContainer = viewModel.getBannerContainer();
                        }
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

                // Image buttons go through ButtonViewModelBinder here, without the GONE visibility
                // argument the portrait variant passes.
                ButtonViewModelBinder.bind(this.buttonPlayPauseToggle, viewModelPlayPauseButton, lifecycleOwnerWrapper);
                LabelViewModelBinder.bind(this.castStatus, viewModelCastMessage, lifecycleOwnerWrapper);
                ButtonViewModelBinder.bind(this.chevron, viewModelCloseButton, lifecycleOwnerWrapper);
                ButtonViewModelBinder.bind(this.closeCaptionButton, viewModelClosedCaptionsButton, lifecycleOwnerWrapper);
                LabelViewModelBinder.bind(this.contentSubtitle, viewModelContentSubtitleLabel, lifecycleOwnerWrapper);
                LabelViewModelBinder.bind(this.contentTitle, viewModelContentTitleLabel, lifecycleOwnerWrapper);
                ButtonViewModelBinder.bind(this.describedVideoButton, viewModelDescribedVideoButton, lifecycleOwnerWrapper);
                ButtonViewModelBinder.bind(this.languagesButton, viewModelLanguagesButton, lifecycleOwnerWrapper);
                ButtonViewModelBinder.bind(this.muteButton, viewModelMuteButton, lifecycleOwnerWrapper);
                JasperLoadingShimmerBinder.bind(this.shimmerContentSubtitle, viewModelShouldShowShimmer, lifecycleOwnerWrapper);
                JasperLoadingShimmerBinder.bind(this.shimmerContentTitle, viewModelShouldShowShimmer, lifecycleOwnerWrapper);
                ButtonViewModelBinder.bind(this.skipBackwardButton, viewModelBackwardButton, lifecycleOwnerWrapper);
                ButtonViewModelBinder.bind(this.skipForwardButton, viewModelForwardButton, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                this.castBannerContainer.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.castBannerContainer.setViewModel(viewModelBannerContainer);
        }
        // The nested banner binding is executed after its wrapper and view model have been
        // assigned.
        executeBindingsOn(castBannerContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): castBannerContainer
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
