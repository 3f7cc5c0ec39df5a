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
import ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder;
import ca.zenvazo.jasper.common.ui.binding.JasperLoadingShimmerBinder;
import ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainer;
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModel;

import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder;
import com.dralanor.trikot.viewmodels.HiddenVisibility;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

import org.reactivestreams.Publisher;

/**
 * Binds the portrait expanded cast controller layout. Its dirty flags are bit 0 for the included
 * banner binding, bit 1 for lifecycleOwnerWrapper, bit 2 for viewModel and bit 3 for a full
 * invalidation.
 */
public class JasperCastExpandedControllerActivityBindingImpl extends JasperCastExpandedControllerActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 27 must equal the size passed to mapBindings below. Slots 0 to 16 are tagged
        // views, 17 to 26 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The banner container layout is included under the root (slot 0) and its binding is
        // stored in slot 18, which the constructor casts to ViewJasperCastBannerContainerBinding.
        sIncludes.setIncludes(0
            , new String[] {"view_jasper_cast_banner_container"}
            , new int[] {18}
            , new int[] {R.layout.view_jasper_cast_banner_container});
        sViewsWithIds = new SparseIntArray();
        // The seek bar slot holds a plain View that the constructor wraps with
        // ViewJasperPlayerOverlaySeekbarBinding.bind, so it is not a nested binding.
        sViewsWithIds.put(R.id.cast_seek_bar, 17);
        sViewsWithIds.put(R.id.blurred_background_image_view, 19);
        sViewsWithIds.put(R.id.blurred_background_image_overlay_view, 20);
        sViewsWithIds.put(R.id.status_container, 21);
        sViewsWithIds.put(R.id.remote_media_route_button, 22);
        sViewsWithIds.put(R.id.controls_container, 23);
        sViewsWithIds.put(R.id.top_controls_containers, 24);
        sViewsWithIds.put(R.id.bottom_controls_container, 25);
        sViewsWithIds.put(R.id.cast_fragment_container_view, 26);
    }

    public JasperCastExpandedControllerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 27 entries. Any slot whose view is absent from this layout
        // stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private JasperCastExpandedControllerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor. The literal 1 is the number of observed
        // local fields (only the banner binding, id 0). The null arguments are views that exist
        // only in the landscape layout.
        super(bindingComponent, root, 1
            , (View) bindings[20]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[25]
            , (ImageButton) bindings[9]
            , (ViewJasperCastBannerContainerBinding) bindings[18]
            , (FragmentContainerView) bindings[26]
            , bindings[17] != null ? ViewJasperPlayerOverlaySeekbarBinding.bind((View) bindings[17]) : null
            , (TextView) bindings[7]
            , null
            , (ImageButton) bindings[1]
            , null
            , (ImageButton) bindings[12]
            , (ImageView) bindings[6]
            , null
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[23]
            , (ImageButton) bindings[11]
            , (ImageButton) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[16]
            , (ImageButton) bindings[13]
            , null
            , (ImageButton) bindings[14]
            , (MediaRouteButton) bindings[22]
            , null
            , (ShimmerFrameLayout) bindings[3]
            , (ShimmerFrameLayout) bindings[2]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[10]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[24]
            );
        // Clearing the binding tags lets these views be treated as ordinary views once mapping is
        // done.
        this.buttonPlayPauseToggle.setTag(null);
        // Registers the banner binding so its changes and lifecycle are tied to this binding.
        setContainedBinding(this.castBannerContainer);
        this.castStatus.setTag(null);
        this.chevron.setTag(null);
        this.closedCaptionsButton.setTag(null);
        this.contentImageView.setTag(null);
        this.contentSubtitle.setTag(null);
        this.contentTitle.setTag(null);
        this.describedVideoButton.setTag(null);
        this.episodesButton.setTag(null);
        // The root carries "portrait_layout" as its tag, while the landscape binding sets
        // "landscape_layout". Code that reads this tag can tell which variant is inflated.
        this.expandedControllerLayout.setTag("portrait_layout");
        this.infoButton.setTag(null);
        this.languagesButton.setTag(null);
        this.muteButton.setTag(null);
        this.shimmerContentSubtitle.setTag(null);
        this.shimmerContentTitle.setTag(null);
        this.skipBackwardButton.setTag(null);
        this.skipForwardButton.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings runs a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8L (bit 3) makes every mask test in executeBindings pass, because 0xe, 0xa and
                // 0xc each share no bit with 8. This flag is kept here to force a full rebind, and
                // it also forwards the invalidation to the banner.
                mDirtyFlags = 8L;
        }
        castBannerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding or the nested banner binding has anything
            // left to apply.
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
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was ignored.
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
            // Bit 1 is set here. In executeBindings it reruns all view binders (mask 0xe) and
            // updates the banner's wrapper (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable JasperCastRemoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is set here. It rereads every view model child (0xe) and the banner container
            // (0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included banner observes with the same lifecycle.
        castBannerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, namely the banner binding registered
                // by setContainedBinding.
                return onChangeCastBannerContainer((ViewJasperCastBannerContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCastBannerContainer(ViewJasperCastBannerContainerBinding CastBannerContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 only marks this binding dirty. No mask in executeBindings tests bit 0,
                    // so it causes a rebind pass without rebinding any views here.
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
            // Snapshot and clear under the lock, so flags set while binding runs trigger the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        JasperCastRemoteViewModel viewModel = mViewModel;
        JasperCastBannerContainer viewModelBannerContainer = null;
        ButtonViewModel viewModelClosedCaptionsButton = null;
        ImageViewModel viewModelContentImage = null;
        ButtonViewModel viewModelForwardButton = null;
        LabelViewModel viewModelContentTitleLabel = null;
        ButtonViewModel viewModelDescribedVideoButton = null;
        ButtonViewModel viewModelMuteButton = null;
        ButtonViewModel viewModelCloseButton = null;
        LabelViewModel viewModelContentSubtitleLabel = null;
        ButtonViewModel viewModelPlayPauseButton = null;
        LabelViewModel viewModelCastMessage = null;
        ButtonViewModel viewModelBackwardButton = null;
        ButtonViewModel viewModelInfoButton = null;
        ButtonViewModel viewModelLanguagesButton = null;
        ButtonViewModel viewModelEpisodesButton = null;
        Publisher<Boolean> viewModelShouldShowShimmer = null;

        // 0xe is bits 1, 2 and 3, meaning the wrapper, the view model, or a full invalidation. If
        // the view model is null, every child stays null and the binders below receive null view
        // models.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.forwardButton
                    viewModelForwardButton = viewModel.getForwardButton();
                    // read viewModel.contentImage
                    viewModelContentImage = viewModel.getContentImage();
                    // read viewModel.languagesButton
                    viewModelLanguagesButton = viewModel.getLanguagesButton();
                    // read viewModel.shouldShowShimmer
                    viewModelShouldShowShimmer = viewModel.getShouldShowShimmer();
                    // read viewModel.infoButton
                    viewModelInfoButton = viewModel.getInfoButton();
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
                    // read viewModel.episodesButton
                    viewModelEpisodesButton = viewModel.getEpisodesButton();
                    // read viewModel.closedCaptionsButton
                    viewModelClosedCaptionsButton = viewModel.getClosedCaptionsButton();
                    // read viewModel.contentTitleLabel
                    viewModelContentTitleLabel = viewModel.getContentTitleLabel();
                    // read viewModel.describedVideoButton
                    viewModelDescribedVideoButton = viewModel.getDescribedVideoButton();
                    // read viewModel.contentSubtitleLabel
                    viewModelContentSubtitleLabel = viewModel.getContentSubtitleLabel();
                }
                // The banner container is reread only for view model changes or full invalidation
                // (0xc), not when only the wrapper changes.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bannerContainer
                            viewModelBannerContainer = viewModel.getBannerContainer();
                        }
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

                // ImageButtonBinder with HiddenVisibility.GONE is used for image buttons in
                // portrait. The landscape variant uses the plain ButtonViewModelBinder for these.
                ImageButtonBinder.bind(this.buttonPlayPauseToggle, viewModelPlayPauseButton, lifecycleOwnerWrapper, HiddenVisibility.GONE);
                LabelViewModelBinder.bind(this.castStatus, viewModelCastMessage, lifecycleOwnerWrapper);
                ButtonViewModelBinder.bind(this.chevron, viewModelCloseButton, lifecycleOwnerWrapper);
                ImageButtonBinder.bind(this.closedCaptionsButton, viewModelClosedCaptionsButton, lifecycleOwnerWrapper, HiddenVisibility.GONE);
                ImageViewModelBinder.bind(this.contentImageView, viewModelContentImage, lifecycleOwnerWrapper, null, null);
                LabelViewModelBinder.bind(this.contentSubtitle, viewModelContentSubtitleLabel, lifecycleOwnerWrapper);
                LabelViewModelBinder.bind(this.contentTitle, viewModelContentTitleLabel, lifecycleOwnerWrapper);
                ImageButtonBinder.bind(this.describedVideoButton, viewModelDescribedVideoButton, lifecycleOwnerWrapper, HiddenVisibility.GONE);
                ImageButtonBinder.bind(this.episodesButton, viewModelEpisodesButton, lifecycleOwnerWrapper, HiddenVisibility.GONE);
                ImageButtonBinder.bind(this.infoButton, viewModelInfoButton, lifecycleOwnerWrapper, HiddenVisibility.GONE);
                ImageButtonBinder.bind(this.languagesButton, viewModelLanguagesButton, lifecycleOwnerWrapper, HiddenVisibility.GONE);
                ImageButtonBinder.bind(this.muteButton, viewModelMuteButton, lifecycleOwnerWrapper, HiddenVisibility.GONE);
                // Both shimmer placeholders share one Publisher and are bound to it separately.
                JasperLoadingShimmerBinder.bind(this.shimmerContentSubtitle, viewModelShouldShowShimmer, lifecycleOwnerWrapper);
                JasperLoadingShimmerBinder.bind(this.shimmerContentTitle, viewModelShouldShowShimmer, lifecycleOwnerWrapper);
                ImageButtonBinder.bind(this.skipBackwardButton, viewModelBackwardButton, lifecycleOwnerWrapper, HiddenVisibility.GONE);
                ImageButtonBinder.bind(this.skipForwardButton, viewModelForwardButton, lifecycleOwnerWrapper, HiddenVisibility.GONE);
        }
        // 0xa is bits 1 and 3, meaning the wrapper changed or a full invalidation occurred.
        if ((dirtyFlags & 0xaL) != 0) {

                this.castBannerContainer.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.castBannerContainer.setViewModel(viewModelBannerContainer);
        }
        // Runs the nested banner binding after its variables are set, so it applies them in this
        // same pass.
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
