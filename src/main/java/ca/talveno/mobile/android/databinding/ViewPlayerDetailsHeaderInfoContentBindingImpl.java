package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Leaf binding for the content layout. It has no includes and pushes view model parts into the six
 * views plus a private accent image.
 */
public class ViewPlayerDetailsHeaderInfoContentBindingImpl extends ViewPlayerDetailsHeaderInfoContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id lookups. Every view is located through its layout tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView accentImage;
    private long mDirtyFlags = -1L;
    public ViewPlayerDetailsHeaderInfoContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 headshot, 2 rectangle, 3 accentImage, 4 teamLogo, 5 baseInfo, 6
        // name, 7 draftInfo. These match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewPlayerDetailsHeaderInfoContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.baseInfo.setTag(null);
        this.draftInfo.setTag(null);
        this.headshot.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // accentImage exists only here, with no public field on the base class.
        this.accentImage = (android.widget.ImageView) bindings[3];
        this.accentImage.setTag(null);
        this.name.setTag(null);
        this.rectangle.setTag(null);
        this.teamLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 remains. Any nonzero value still makes hasPendingBindings true.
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
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoContentViewModel) variable);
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
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.dralanor.trikot.viewmodels.LabelViewModel draftInfoLabelViewModel = null;
        org.reactivestreams.Publisher<com.dralanor.trikot.viewmodels.properties.Color> colorAccentColorViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel baseInfoLabelViewModel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel headshotImageViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel nameLabelViewModel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel teamLogoImageViewModel = null;
        com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoContentViewModel viewModel = mViewModel;

        // Every bit (0x7) rereads all six parts. A wrapper-only change rereads the view model too,
        // because there is no split by variable.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null viewModel, all parts stay null and are still passed to each binder.
                if (viewModel != null) {
                    // read viewModel.colorAccent
                    colorAccentColorViewModel = viewModel.getColorAccent();
                    // read viewModel.draftInfo
                    draftInfoLabelViewModel = viewModel.getDraftInfo();
                    // read viewModel.teamLogo
                    teamLogoImageViewModel = viewModel.getTeamLogo();
                    // read viewModel.baseInfo
                    baseInfoLabelViewModel = viewModel.getBaseInfo();
                    // read viewModel.name
                    nameLabelViewModel = viewModel.getName();
                    // read viewModel.headshot
                    headshotImageViewModel = viewModel.getHeadshot();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.baseInfo, baseInfoLabelViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.draftInfo, draftInfoLabelViewModel, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.headshot, headshotImageViewModel, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
            // The same colorAccent publisher drives both accentImage and the rectangle's
            // background.
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.accentImage, lifecycleOwnerWrapper, colorAccentColorViewModel);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.name, nameLabelViewModel, lifecycleOwnerWrapper);
            // The trailing null is passed unchanged to bindBackground.
            ca.talveno.mobile.android.binding.ViewBinding.bindBackground(this.rectangle, colorAccentColorViewModel, lifecycleOwnerWrapper, null);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.teamLogo, teamLogoImageViewModel, lifecycleOwnerWrapper, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
