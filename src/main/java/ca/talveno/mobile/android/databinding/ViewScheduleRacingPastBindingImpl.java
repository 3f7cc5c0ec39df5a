package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * Binding for the past-race card; winnerName shows championShortName and winnerText shows winner.
 */
public class ViewScheduleRacingPastBindingImpl extends ViewScheduleRacingPastBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ViewScheduleRacingPastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: index 0 is the root and indices 1 to 7 are the seven children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewScheduleRacingPastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example resultText is slot 7 and round slot 2; keep the slot indices in step with
        // the parameter order.
        super(bindingComponent, root, 0
            , (ca.talveno.mobile.android.widgets.CarouselScalableContainer) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.container.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.raceCountryFlag.setTag(null);
        this.raceName.setTag(null);
        this.resultText.setTag(null);
        this.round.setTag(null);
        this.winnerName.setTag(null);
        this.winnerText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the corner radius and underline are applied on the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 and 0x2 come only from the setters.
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
        // 17 maps to the lifecycle owner and 30 to the view model; other ids return false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.SchedulePastEventViewModel) variable);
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
            // Guarded by the same lock as executeBindings' read-and-clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.SchedulePastEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; each call rebinds all children.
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
            // Snapshot and clear together so changes made during binding are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.SchedulePastEventViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel androidXDatabindingViewdatabindingExpressionVarWinner = null;
        com.dralanor.trikot.viewmodels.LabelViewModel androidXDatabindingViewdatabindingExpressionVarEventName = null;
        com.dralanor.trikot.viewmodels.LabelViewModel androidXDatabindingViewdatabindingExpressionVarChampionShortName = null;
        com.dralanor.trikot.viewmodels.LabelViewModel androidXDatabindingViewdatabindingExpressionVarResults = null;
        com.dralanor.trikot.viewmodels.ImageViewModel androidXDatabindingViewdatabindingExpressionVarFlagIcon = null;
        com.dralanor.trikot.viewmodels.LabelViewModel androidXDatabindingViewdatabindingExpressionVarRound = null;

        // Any bit rereads all six child view models; if viewModel is null they are bound as null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.winner
                    androidXDatabindingViewdatabindingExpressionVarWinner = viewModel.getWinner();
                    // read viewModel.eventName
                    androidXDatabindingViewdatabindingExpressionVarEventName = viewModel.getEventName();
                    // read viewModel.championShortName
                    androidXDatabindingViewdatabindingExpressionVarChampionShortName = viewModel.getChampionShortName();
                    // read viewModel.results
                    androidXDatabindingViewdatabindingExpressionVarResults = viewModel.getResults();
                    // read viewModel.flagIcon
                    androidXDatabindingViewdatabindingExpressionVarFlagIcon = viewModel.getFlagIcon();
                    // read viewModel.round
                    androidXDatabindingViewdatabindingExpressionVarRound = viewModel.getRound();
                }
        }
        // Constant setup runs only on full invalidation; resultText is always drawn underlined.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadius(this.container, this.container.getResources().getDimension(R.dimen.schedule_game_corner_radius));
            ca.talveno.mobile.android.binding.TextViewBinding.bindUnderlined(this.resultText, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.container, viewModel, lifecycleOwnerWrapper);
                ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.raceCountryFlag, androidXDatabindingViewdatabindingExpressionVarFlagIcon, lifecycleOwnerWrapper, true);
                com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.raceName, androidXDatabindingViewdatabindingExpressionVarEventName, lifecycleOwnerWrapper);
                com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.resultText, androidXDatabindingViewdatabindingExpressionVarResults, lifecycleOwnerWrapper);
                com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.round, androidXDatabindingViewdatabindingExpressionVarRound, lifecycleOwnerWrapper);
                // The winnerName view is bound to championShortName, while winnerText gets winner.
                com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.winnerName, androidXDatabindingViewdatabindingExpressionVarChampionShortName, lifecycleOwnerWrapper);
                com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.winnerText, androidXDatabindingViewdatabindingExpressionVarWinner, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
