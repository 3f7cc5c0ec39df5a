package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public class ViewShotsChartNotablePlayBindingImpl extends ViewShotsChartNotablePlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // play_button has an id but no expression. It is found by id into slot 8, after the tagged
        // slots 0..7.
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.play_button, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public ViewShotsChartNotablePlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0..7 for tagged views plus 8 for play_button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewShotsChartNotablePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indices must match the parent's parameter order: playButton 8, playerDivider 6,
        // playerDividerWhite 5, teamImage 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags only served to locate views during mapping and are cleared afterwards. playButton
        // is skipped because it was found by id.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.playerDivider.setTag(null);
        this.playerDividerWhite.setTag(null);
        this.teamImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone drives the constant resource color and, through the 0x7 and 0x6
                // masks, every other binder.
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
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((NotablePlayViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NotablePlayViewModel ViewModel) {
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
        // Snapshot and clear under the lock, so setters called during this pass schedule a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.properties.Color viewModelTeamColor = null;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.dralanor.trikot.viewmodels.LabelViewModel middleLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel bottomLabel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel teamImage = null;
        com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel topLabel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel playButtonLogo = null;

        // When viewModel is null, every sub-model stays null and the binders receive null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.middleLabel
                middleLabel = viewModel.getMiddleLabel();
                // read viewModel.bottomLabel
                bottomLabel = viewModel.getBottomLabel();
                // read viewModel.teamImage
                teamImage = viewModel.getTeamImage();
                // read viewModel.topLabel
                topLabel = viewModel.getTopLabel();
                // read viewModel.playButtonLogo
                playButtonLogo = viewModel.getPlayButtonLogo();
            }
            // teamColor is only needed by the divider binder, which takes no lifecycle owner. A
            // change of owner alone (0x1) therefore skips this read.
            if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                // read viewModel.teamColor
                viewModelTeamColor = viewModel.getTeamColor();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView2, topLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView3, middleLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView4, bottomLabel, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.mboundView7, playButtonLogo, lifecycleOwnerWrapper, true);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.teamImage, teamImage, lifecycleOwnerWrapper, true);
        }
        // Runs for viewModel changes or full invalidate, never for an owner-only change.
        if ((dirtyFlags & 0x6L) != 0) {
            ca.talveno.mobile.android.binding.ViewBinding.bind(this.playerDivider, viewModelTeamColor);
        }
        // The white divider uses a fixed resource color. It is reapplied only on full invalidate,
        // e.g. at construction.
        if ((dirtyFlags & 0x4L) != 0) {
            ca.talveno.mobile.android.binding.ViewBinding.bind(this.playerDividerWhite, getColorFromResource(playerDividerWhite, ca.talveno.mobile.android.R.color.primaryBackgroundColor));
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
