package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binds a TeamGameViewModel to the league event content views. The left-side views take the first
 * team's models and the right-side views take the second team's.
 */
public class ViewLeagueEventContentBindingImpl extends ViewLeagueEventContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView rightTeamRecord;
    @NonNull
    private final android.widget.TextView leftTeamRecord;

    /**
     * Dirty bits are 0x1 for the lifecycle owner wrapper, 0x2 for the view model and 0x4 for full
     * invalidation. The starting value of -1 marks everything pending, but the constructor's
     * invalidateAll replaces it with 0x4 before any bind.
     */
    private long mDirtyFlags = -1L;

    public ViewLeagueEventContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout maps to 29 binding slots, indices 0 to 28. Every index cast below must stay
        // in that range and match the view type at that slot.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 8 and 23 hold the record labels. The base class does not expose them, so they are kept
     * as private fields here.
     */
    private ViewLeagueEventContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ca.talveno.mobile.android.common.view.BaseballDiamondsView) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag drops the layout marker used to locate the view, which leaves the tag
        // free after binding.
        this.baseballDiamondsContainer.setTag(null);
        this.broadcasterLogo.setTag(null);
        this.eventDate.setTag(null);
        this.eventOdds.setTag(null);
        this.eventTitle.setTag(null);
        this.gameScore.setTag(null);
        this.gameSpecialCondition.setTag(null);
        this.gameStatus.setTag(null);
        this.gameStatusContainer.setTag(null);
        this.leftTeamButton.setTag(null);
        this.leftTeamCriticalCondition.setTag(null);
        this.leftTeamFootball.setTag(null);
        this.leftTeamLogo.setTag(null);
        this.leftTeamName.setTag(null);
        this.leftTeamNameContainer.setTag(null);
        this.leftTeamSpecialCondition.setTag(null);
        this.leftTeamTimeoutsGroup.setTag(null);
        this.rightTeamRecord = (android.widget.TextView) bindings[23];
        this.rightTeamRecord.setTag(null);
        this.leftTeamRecord = (android.widget.TextView) bindings[8];
        this.leftTeamRecord.setTag(null);
        this.rightTeamButton.setTag(null);
        this.rightTeamCriticalCondition.setTag(null);
        this.rightTeamFootball.setTag(null);
        this.rightTeamLogo.setTag(null);
        this.rightTeamName.setTag(null);
        this.rightTeamNameContainer.setTag(null);
        this.rightTeamSpecialCondition.setTag(null);
        this.rightTeamTimeoutsGroup.setTag(null);
        this.seriesStatus.setTag(null);
        this.venue.setTag(null);
        // Each root view is tagged with this binding so the binding can be found again from any of
        // them.
        setRootTag(roots);
        // Schedules the first bind; until it runs, no view shows view model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters can touch the flag word from other threads, so every read or write of it holds
        // this lock.
        synchronized(this) {
                // Only 0x4 triggers the corner radius pass, so a full invalidation is the only
                // path that reapplies it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including the 0x4 left by the constructor.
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
            setViewModel((com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The field is stored before the dirty bit is set, so the next bind reads the new wrapper.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The wrapper is handed to every binder as its lifecycle scope, so replacing it needs the
        // full rebind requested below.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModel ViewModel) {
        // A null view model is accepted; the next bind then passes null to every binder.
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
        // Flags are read and cleared in one locked step. A setter called while binding runs sets
        // its bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelBroadcasterLogo = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelFirstTeamLogo = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelEventTitle = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelFirstTeamName = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelGameStatus = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelEventOdds = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelFirstTeamPossessionImage = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelGameSpecialCondition = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelFirstTeamButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelFirstTeamCriticalCondition = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelEventDate = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelGameScore = null;
        com.evtara.media.sdk.viewmodel.components.BaseballDiamondsViewModel viewModelBaseballDiamondsContainer = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelVenue = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSeriesStatus = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.gamestatus.TeamTimeoutViewModel> viewModelSecondTeamTimeouts = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSecondTeamSpecialCondition = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSecondTeamName = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelSecondTeamLogo = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelSecondTeamPossessionImage = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelSecondTeamButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelFirstTeamRecord = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSecondTeamRecord = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.gamestatus.TeamTimeoutViewModel> viewModelFirstTeamTimeouts = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelFirstTeamSpecialCondition = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSecondTeamCriticalCondition = null;

        // Mask 0x7 covers both variables and full invalidation. A change to either variable
        // therefore rebinds every view, not only the ones it feeds.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model every sub-model stays null, and the binders below receive
                // null.
                if (viewModel != null) {
                    // read viewModel.broadcasterLogo
                    viewModelBroadcasterLogo = viewModel.getBroadcasterLogo();
                    // read viewModel.firstTeamLogo
                    viewModelFirstTeamLogo = viewModel.getFirstTeamLogo();
                    // read viewModel.eventTitle
                    viewModelEventTitle = viewModel.getEventTitle();
                    // read viewModel.firstTeamName
                    viewModelFirstTeamName = viewModel.getFirstTeamName();
                    // read viewModel.gameStatus
                    viewModelGameStatus = viewModel.getGameStatus();
                    // read viewModel.eventOdds
                    viewModelEventOdds = viewModel.getEventOdds();
                    // read viewModel.firstTeamPossessionImage
                    viewModelFirstTeamPossessionImage = viewModel.getFirstTeamPossessionImage();
                    // read viewModel.gameSpecialCondition
                    viewModelGameSpecialCondition = viewModel.getGameSpecialCondition();
                    // read viewModel.firstTeamButton
                    viewModelFirstTeamButton = viewModel.getFirstTeamButton();
                    // read viewModel.firstTeamCriticalCondition
                    viewModelFirstTeamCriticalCondition = viewModel.getFirstTeamCriticalCondition();
                    // read viewModel.eventDate
                    viewModelEventDate = viewModel.getEventDate();
                    // read viewModel.gameScore
                    viewModelGameScore = viewModel.getGameScore();
                    // read viewModel.baseballDiamondsContainer
                    viewModelBaseballDiamondsContainer = viewModel.getBaseballDiamondsContainer();
                    // read viewModel.venue
                    viewModelVenue = viewModel.getVenue();
                    // read viewModel.seriesStatus
                    viewModelSeriesStatus = viewModel.getSeriesStatus();
                    // read viewModel.secondTeamTimeouts
                    viewModelSecondTeamTimeouts = viewModel.getSecondTeamTimeouts();
                    // read viewModel.secondTeamSpecialCondition
                    viewModelSecondTeamSpecialCondition = viewModel.getSecondTeamSpecialCondition();
                    // read viewModel.secondTeamName
                    viewModelSecondTeamName = viewModel.getSecondTeamName();
                    // read viewModel.secondTeamLogo
                    viewModelSecondTeamLogo = viewModel.getSecondTeamLogo();
                    // read viewModel.secondTeamPossessionImage
                    viewModelSecondTeamPossessionImage = viewModel.getSecondTeamPossessionImage();
                    // read viewModel.secondTeamButton
                    viewModelSecondTeamButton = viewModel.getSecondTeamButton();
                    // read viewModel.firstTeamRecord
                    viewModelFirstTeamRecord = viewModel.getFirstTeamRecord();
                    // read viewModel.secondTeamRecord
                    viewModelSecondTeamRecord = viewModel.getSecondTeamRecord();
                    // read viewModel.firstTeamTimeouts
                    viewModelFirstTeamTimeouts = viewModel.getFirstTeamTimeouts();
                    // read viewModel.firstTeamSpecialCondition
                    viewModelFirstTeamSpecialCondition = viewModel.getFirstTeamSpecialCondition();
                    // read viewModel.secondTeamCriticalCondition
                    viewModelSecondTeamCriticalCondition = viewModel.getSecondTeamCriticalCondition();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Every binder receives the same wrapper so its subscriptions follow that lifecycle.
            // This is why a wrapper change alone rebinds all views.
            ca.talveno.mobile.android.common.view.BaseballDiamondsView.bindViewModel(this.baseballDiamondsContainer, viewModelBaseballDiamondsContainer, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.broadcasterLogo, viewModelBroadcasterLogo, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.eventDate, viewModelEventDate, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.eventOdds, viewModelEventOdds, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.eventTitle, viewModelEventTitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.gameScore, viewModelGameScore, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.gameSpecialCondition, viewModelGameSpecialCondition, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.gameStatus, viewModelGameStatus, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.leftTeamButton, viewModelFirstTeamButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.leftTeamCriticalCondition, viewModelFirstTeamCriticalCondition, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.leftTeamFootball, viewModelFirstTeamPossessionImage, lifecycleOwnerWrapper, true);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.leftTeamLogo, viewModelFirstTeamLogo, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.leftTeamName, viewModelFirstTeamName, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.leftTeamSpecialCondition, viewModelFirstTeamSpecialCondition, lifecycleOwnerWrapper);
            // The timeout groups only get visibility from their lists; the individual timeout
            // entries are not bound here.
            ca.talveno.mobile.android.binding.ViewGroupBinding.bindVisibility(this.leftTeamTimeoutsGroup, viewModelFirstTeamTimeouts, lifecycleOwnerWrapper);
            // The record labels are bound through the private fields set in the constructor.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.rightTeamRecord, viewModelSecondTeamRecord, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.leftTeamRecord, viewModelFirstTeamRecord, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.rightTeamButton, viewModelSecondTeamButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.rightTeamCriticalCondition, viewModelSecondTeamCriticalCondition, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.rightTeamFootball, viewModelSecondTeamPossessionImage, lifecycleOwnerWrapper, true);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.rightTeamLogo, viewModelSecondTeamLogo, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.rightTeamName, viewModelSecondTeamName, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.rightTeamSpecialCondition, viewModelSecondTeamSpecialCondition, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.ViewGroupBinding.bindVisibility(this.rightTeamTimeoutsGroup, viewModelSecondTeamTimeouts, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.seriesStatus, viewModelSeriesStatus, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.venue, viewModelVenue, lifecycleOwnerWrapper);
        }
        // Corner radii depend only on a dimension resource, so they are applied once per full
        // invalidation rather than on every variable change.
        if ((dirtyFlags & 0x4L) != 0) {
            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadius(this.gameSpecialCondition, this.gameSpecialCondition.getResources().getDimension(R.dimen.league_event_details_header_label_corner_radius));
            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadius(this.leftTeamCriticalCondition, this.leftTeamCriticalCondition.getResources().getDimension(R.dimen.league_event_details_header_label_corner_radius));
            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadius(this.leftTeamSpecialCondition, this.leftTeamSpecialCondition.getResources().getDimension(R.dimen.league_event_details_header_label_corner_radius));
            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadius(this.rightTeamCriticalCondition, this.rightTeamCriticalCondition.getResources().getDimension(R.dimen.league_event_details_header_label_corner_radius));
            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadius(this.rightTeamSpecialCondition, this.rightTeamSpecialCondition.getResources().getDimension(R.dimen.league_event_details_header_label_corner_radius));
        }
    }
}
