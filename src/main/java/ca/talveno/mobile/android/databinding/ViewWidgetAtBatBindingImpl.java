package ca.talveno.mobile.android.databinding;

import android.view.View;

import ca.talveno.mobile.android.R;

/**
 * Binds the at-bat widget: header, left and right players, on-deck and last-batter details,
 * loading and error includes, plus labels and a stats chain.
 */
public class ViewWidgetAtBatBindingImpl extends ViewWidgetAtBatBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots. Slot 0 is the root LinearLayout, which holds the header include at
        // 6. Slot 1 is a ConstraintLayout holding includes 7 to 12. Slots 2 to 5 are the versus,
        // stats, onDeckTitle and lastBatterTitle views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {6},
            new int[] {R.layout.view_widget_header});
        // The name, index and layout arrays line up by position. view_widget_player_details
        // appears twice: index 9 is onDeck and index 10 holds the last batter details.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_at_bat_left_player", "view_widget_at_bat_right_player", "view_widget_player_details", "view_widget_player_details", "view_widget_at_bat_loading", "view_error"},
            new int[] {7, 8, 9, 10, 11, 12},
            new int[] {R.layout.view_widget_at_bat_left_player,
                R.layout.view_widget_at_bat_right_player,
                R.layout.view_widget_player_details,
                R.layout.view_widget_player_details,
                R.layout.view_widget_at_bat_loading,
                R.layout.view_error});
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsBinding mboundView10;
    @androidx.annotation.NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetAtBatLoadingBinding mboundView11;
    @androidx.annotation.NonNull
    private final ca.talveno.mobile.android.databinding.ViewErrorBinding mboundView12;
    @androidx.annotation.NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding mboundView6;

    public ViewWidgetAtBatBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewWidgetAtBatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed local fields: leftPlayer is 0, onDeck is 1 and rightPlayer is
        // 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (ca.talveno.mobile.android.databinding.ViewWidgetAtBatLeftPlayerBinding) bindings[7]
            , (ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsBinding) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (ca.talveno.mobile.android.databinding.ViewWidgetAtBatRightPlayerBinding) bindings[8]
            , (ca.talveno.mobile.android.common.view.HorizontalChainLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.lastBatterTitle.setTag(null);
        setContainedBinding(this.leftPlayer);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (ca.talveno.mobile.android.databinding.ViewWidgetAtBatLoadingBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ca.talveno.mobile.android.databinding.ViewErrorBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView6 = (ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        setContainedBinding(this.onDeck);
        this.onDeckTitle.setTag(null);
        setContainedBinding(this.rightPlayer);
        this.stats.setTag(null);
        this.versus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside the 0x38, 0x30 and 0x28 masks, so setting only this bit reruns
                // every branch of executeBindings.
                mDirtyFlags = 0x20L;
        }
        // Every included binding is invalidated as well, so the whole widget refreshes together.
        mboundView6.invalidateAll();
        leftPlayer.invalidateAll();
        rightPlayer.invalidateAll();
        onDeck.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (leftPlayer.hasPendingBindings()) {
            return true;
        }
        if (rightPlayer.hasPendingBindings()) {
            return true;
        }
        if (onDeck.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 17: lifecycleOwnerWrapper, 30: viewModel
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@androidx.annotation.Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Flag 3 (0x8) falls in the 0x38 and 0x28 masks: labels and stats are rebound and the
            // wrapper is pushed to the children, but the child view models are not re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) falls in the 0x38 and 0x30 masks: labels, stats and every child view
            // model are re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        leftPlayer.setLifecycleOwner(lifecycleOwner);
        rightPlayer.setLifecycleOwner(lifecycleOwner);
        onDeck.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeftPlayer((ca.talveno.mobile.android.databinding.ViewWidgetAtBatLeftPlayerBinding) object, fieldId);
            case 1 :
                return onChangeOnDeck((ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsBinding) object, fieldId);
            case 2 :
                return onChangeRightPlayer((ca.talveno.mobile.android.databinding.ViewWidgetAtBatRightPlayerBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0: any property of the binding
    private boolean onChangeLeftPlayer(ca.talveno.mobile.android.databinding.ViewWidgetAtBatLeftPlayerBinding LeftPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flags 0 to 2 are not tested by executeBindings. They only make
                    // hasPendingBindings report true until the next pass clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnDeck(ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsBinding OnDeck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightPlayer(ca.talveno.mobile.android.databinding.ViewWidgetAtBatRightPlayerBinding RightPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps any setter call made during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatWidgetViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelLastBatterTitle = null;
        com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatPlayerViewModel viewModelLeftPlayer = null;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoading = null;
        com.evtara.media.sdk.viewmodel.widgets.WidgetPlayerDetailsViewModel viewModelOnDeck = null;
        java.util.List viewModelStats = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelVersus = null;
        com.evtara.media.sdk.viewmodel.widgets.WidgetPlayerDetailsViewModel viewModelLastBatterDetails = null;
        com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel viewModelHeader = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelOnDeckTitle = null;
        com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatPlayerViewModel viewModelRightPlayer = null;
        com.evtara.media.sdk.viewmodel.components.ErrorViewModel viewModelError = null;

        // Labels and stats need both the view model and the wrapper, so this branch runs when
        // either of them changes.
        if ((dirtyFlags & 0x38) != 0) {



                if (viewModel != null) {
                    // read viewModel.lastBatterTitle
                    viewModelLastBatterTitle = viewModel.getLastBatterTitle();
                    // read viewModel.versusLabel
                    viewModelVersus = viewModel.getVersusLabel();
                    // read viewModel.onDeckTitle
                    viewModelOnDeckTitle = viewModel.getOnDeckTitle();
                }
                // read ca.talveno.mobile.android.widgets.WidgetsFragment.createAtBatStats(viewModel)
                viewModelStats = ca.talveno.mobile.android.widgets.WidgetsFragment.createAtBatStats(viewModel);
        }
        // Child view models depend only on viewModel. When it is null, every child is given null.
        if ((dirtyFlags & 0x30) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                    // read viewModel.onDeckDetails
                    viewModelOnDeck = viewModel.getOnDeckDetails();
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                    // read viewModel.leftPlayer
                    viewModelLeftPlayer = viewModel.getLeftPlayer();
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                    // read viewModel.rightPlayer
                    viewModelRightPlayer = viewModel.getRightPlayer();
                    // read viewModel.lastBatterDetails
                    viewModelLastBatterDetails = viewModel.getLastBatterDetails();
                }
        }
        if ((dirtyFlags & 0x38) != 0) {

            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.lastBatterTitle, viewModelLastBatterTitle, lifecycleOwnerWrapper);
            // The root LinearLayout is bound to the whole widget view model.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.onDeckTitle, viewModelOnDeckTitle, lifecycleOwnerWrapper);
            // Each stats entry is inflated from view_widget_at_bat_stat inside the chain layout.
            ca.talveno.mobile.android.common.view.HorizontalChainLayout.bind(this.stats, viewModelStats, lifecycleOwnerWrapper, R.layout.view_widget_at_bat_stat);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.versus, viewModelVersus, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x28) != 0) {

            this.leftPlayer.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView10.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView11.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView12.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView6.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.onDeck.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.rightPlayer.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x30) != 0) {

            this.leftPlayer.setViewModel(viewModelLeftPlayer);
            // mboundView10 gets the last batter details, while onDeck gets the on-deck details;
            // both use the same layout.
            this.mboundView10.setViewModel(viewModelLastBatterDetails);
            this.mboundView11.setViewModel(viewModelLoading);
            this.mboundView12.setViewModel(viewModelError);
            this.mboundView6.setViewModel(viewModelHeader);
            this.onDeck.setViewModel(viewModelOnDeck);
            this.rightPlayer.setViewModel(viewModelRightPlayer);
        }
        // Children execute after their variables are set above, so each one binds the values from
        // this pass.
        executeBindingsOn(mboundView6);
        executeBindingsOn(leftPlayer);
        executeBindingsOn(rightPlayer);
        executeBindingsOn(onDeck);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftPlayer
        flag 1 (0x2L): onDeck
        flag 2 (0x4L): rightPlayer
        flag 3 (0x8L): lifecycleOwnerWrapper
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
