package ca.talveno.mobile.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.ViewBinding;
import ca.talveno.mobile.android.binding.ViewGroupBinding;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;
import ca.talveno.mobile.android.common.binding.ListBinding;
import ca.talveno.mobile.android.common.view.BaseballDiamondsView;

import com.evtara.media.sdk.extensions.SportsPublisherExtensionsKt;
import com.evtara.media.sdk.viewmodel.components.BaseballDiamondsViewModel;
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModel;
import com.evtara.media.sdk.viewmodel.gamestatus.TeamTimeoutViewModel;
import com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel;
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel;
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModel;
import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;
import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListViewModel;

import org.reactivestreams.Publisher;

public class ViewScoreboardTeamGameBindingImpl extends ViewScoreboardTeamGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 44 binding slots: indices 0 to 33 are views bound by expressions, 34 is the included
        // thumbnail layout, and 35 to 43 are views known only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        // The thumbnail layout is included inside the container at index 27, and its binding fills
        // slot 34.
        sIncludes.setIncludes(27, 
            new String[] {"view_video_highlight_thumbnail"},
            new int[] {34},
            new int[] { R.layout.view_video_highlight_thumbnail});
        // These views have ids but no expressions; they are mapped so the base class can expose
        // them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_root, 35);
        sViewsWithIds.put(R.id.top_team_logo_container, 36);
        sViewsWithIds.put(R.id.top_team_name_barrier, 37);
        sViewsWithIds.put(R.id.bottom_team_logo_container, 38);
        sViewsWithIds.put(R.id.bottom_team_name_barrier, 39);
        sViewsWithIds.put(R.id.score_barrier, 40);
        sViewsWithIds.put(R.id.top_content_barrier, 41);
        sViewsWithIds.put(R.id.vertical_separator, 42);
        sViewsWithIds.put(R.id.time_container, 43);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewVideoHighlightThumbnailBinding mboundView34;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView33;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * All bits are set at first so a binding pass before the constructor finishes still counts as
     * pending; invalidateAll then narrows this to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewScoreboardTeamGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ViewScoreboardTeamGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base class constructor's field order; a swap gives a
        // ClassCastException or attaches a binding to the wrong view.
        super(bindingComponent, root, 0
            , (ca.talveno.mobile.android.common.view.BaseballDiamondsView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[39]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.Barrier) bindings[40]
            , (android.widget.TextView) bindings[25]
            , (android.widget.FrameLayout) bindings[43]
            , (androidx.constraintlayout.widget.Barrier) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[37]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[32]
            );
        // Tags are cleared after mapping so the layout's binding tags are not left on the views.
        this.baseballDiamondsContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.bottomTeamCriticalCondition.setTag(null);
        this.bottomTeamLogo.setTag(null);
        this.bottomTeamName.setTag(null);
        this.bottomTeamPlace.setTag(null);
        this.bottomTeamPossessionImage.setTag(null);
        this.bottomTeamRecord.setTag(null);
        this.bottomTeamScore.setTag(null);
        this.bottomTeamScoreShootout.setTag(null);
        this.bottomTeamSpecialCondition.setTag(null);
        this.broadcasterLogo.setTag(null);
        this.eventOdds.setTag(null);
        this.eventTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView34 = (ca.talveno.mobile.android.databinding.ViewVideoHighlightThumbnailBinding) bindings[34];
        // Registers the included binding as a child so it follows this binding's lifecycle and
        // rebinds.
        setContainedBinding(this.mboundView34);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView33 = (androidx.recyclerview.widget.RecyclerView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rightContainer.setTag(null);
        this.seriesStatus.setTag(null);
        this.topTeamCriticalCondition.setTag(null);
        this.topTeamLogo.setTag(null);
        this.topTeamName.setTag(null);
        this.topTeamPlace.setTag(null);
        this.topTeamPossessionImage.setTag(null);
        this.topTeamRecord.setTag(null);
        this.topTeamScore.setTag(null);
        this.topTeamScoreShootout.setTag(null);
        this.topTeamSpecialCondition.setTag(null);
        this.watchLiveButton.setTag(null);
        // Marks the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full bind; nothing is shown until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs: 0x4 alone means "everything", and every block in
        // executeBindings tests a mask containing 0x4, so one bit covers all work.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included layout keeps its own dirty flags, so it has to be invalidated separately.
        mboundView34.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts here or in the included thumbnail binding; either one means a
            // rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the generated variable ids for lifecycleOwnerWrapper and viewModel; any
        // other id returns false so the caller knows the variable is not declared in this layout.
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
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        // The flag is set under the lock because executeBindings reads and clears mDirtyFlags
        // under the same lock, possibly on another thread.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same LifecycleOwner, or its own observers would not
        // follow this screen's lifecycle.
        mboundView34.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared atomically so a setter call made while binding runs
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        boolean viewModelFlagIcon = false;
        VideoHighlightThumbnailViewModel viewModelHighlightButton = null;
        HorizontalHighlightListViewModel viewModelHorizontalHighlightList = null;
        TeamGameViewModel viewModel = mViewModel;
        ListViewModel<TeamTimeoutViewModel> viewModelFirstTeamTimeouts = null;
        ImageViewModel viewModelSecondTeamPossessionImage = null;
        LabelViewModel viewModelFirstTeamPlace = null;
        ImageViewModel viewModelBroadcasterLogo = null;
        ImageViewModel viewModelSecondTeamLogo = null;
        LabelViewModel viewModelFirstTeamName = null;
        LabelViewModel viewModelGameScore = null;
        ListViewModel<TeamTimeoutViewModel> viewModelSecondTeamTimeouts = null;
        LabelViewModel viewModelSeriesStatus = null;
        ImageViewModel viewModelFirstTeamLogo = null;
        LabelViewModel viewModelFirstTeamShootoutScore = null;
        ImageViewModel viewModelFirstTeamPossessionImage = null;
        LabelViewModel viewModelSecondTeamShootoutScore = null;
        BaseballDiamondsViewModel viewModelBaseballDiamondsContainer = null;
        ButtonViewModel viewModelWatchLiveButton = null;
        LabelViewModel viewModelEventTitle = null;
        LabelViewModel viewModelGameStatus = null;
        LabelViewModel viewModelFirstTeamCriticalCondition = null;
        LabelViewModel viewModelSecondTeamCriticalCondition = null;
        ListViewModel<VideoHighlightItemViewModel> viewModelHorizontalHighlightListList = null;
        LabelViewModel viewModelFirstTeamRecord = null;
        LabelViewModel viewModelEventOdds = null;
        LabelViewModel viewModelSecondTeamName = null;
        LabelViewModel viewModelSecondTeamRecord = null;
        LabelViewModel viewModelSecondTeamScore = null;
        LabelViewModel viewModelSecondTeamPlace = null;
        LabelViewModel viewModelGameSpecialCondition = null;
        LabelViewModel viewModelFirstTeamScore = null;
        LabelViewModel viewModelSecondTeamSpecialCondition = null;
        LabelViewModel viewModelFirstTeamSpecialCondition = null;
        LabelViewModel viewModelEventDate = null;
        Publisher<Boolean> combineHiddenViewModelSeriesStatusViewModelEventOdds = null;
        Drawable viewModelFlagIconBottomTeamLogoBackgroundFlagNull = null;
        Drawable viewModelFlagIconTopTeamLogoBackgroundFlagNull = null;

        // Bits 0x1, 0x2 and 0x4 together: any change to the lifecycle wrapper, the view model, or
        // a full invalidation rereads every view-model property, because every binder below takes
        // both the property and the wrapper.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model leaves every property local null, so the binders below are still
            // called and receive null, which is how views are cleared when the model is removed.
            if (viewModel != null) {
                // read viewModel.firstTeamPlace
                viewModelFirstTeamPlace = viewModel.getFirstTeamPlace();
                // read viewModel.secondTeamLogo
                viewModelSecondTeamLogo = viewModel.getSecondTeamLogo();
                // read viewModel.watchLiveButton
                viewModelWatchLiveButton = viewModel.getWatchLiveButton();
                // read viewModel.secondTeamName
                viewModelSecondTeamName = viewModel.getSecondTeamName();
                // read viewModel.firstTeamName
                viewModelFirstTeamName = viewModel.getFirstTeamName();
                // read viewModel.secondTeamPossessionImage
                viewModelSecondTeamPossessionImage = viewModel.getSecondTeamPossessionImage();
                // read viewModel.firstTeamSpecialCondition
                viewModelFirstTeamSpecialCondition = viewModel.getFirstTeamSpecialCondition();
                // read viewModel.firstTeamShootoutScore
                viewModelFirstTeamShootoutScore = viewModel.getFirstTeamShootoutScore();
                // read viewModel.broadcasterLogo
                viewModelBroadcasterLogo = viewModel.getBroadcasterLogo();
                // read viewModel.secondTeamCriticalCondition
                viewModelSecondTeamCriticalCondition = viewModel.getSecondTeamCriticalCondition();
                // read viewModel.gameScore
                viewModelGameScore = viewModel.getGameScore();
                // read viewModel.secondTeamShootoutScore
                viewModelSecondTeamShootoutScore = viewModel.getSecondTeamShootoutScore();
                // read viewModel.eventTitle
                viewModelEventTitle = viewModel.getEventTitle();
                // read viewModel.gameSpecialCondition
                viewModelGameSpecialCondition = viewModel.getGameSpecialCondition();
                // read viewModel.firstTeamCriticalCondition
                viewModelFirstTeamCriticalCondition = viewModel.getFirstTeamCriticalCondition();
                // read viewModel.firstTeamPossessionImage
                viewModelFirstTeamPossessionImage = viewModel.getFirstTeamPossessionImage();
                // read viewModel.firstTeamTimeouts
                viewModelFirstTeamTimeouts = viewModel.getFirstTeamTimeouts();
                // read viewModel.secondTeamTimeouts
                viewModelSecondTeamTimeouts = viewModel.getSecondTeamTimeouts();
                // read viewModel.secondTeamSpecialCondition
                viewModelSecondTeamSpecialCondition = viewModel.getSecondTeamSpecialCondition();
                // read viewModel.seriesStatus
                viewModelSeriesStatus = viewModel.getSeriesStatus();
                // read viewModel.gameStatus
                viewModelGameStatus = viewModel.getGameStatus();
                // read viewModel.firstTeamLogo
                viewModelFirstTeamLogo = viewModel.getFirstTeamLogo();
                // read viewModel.firstTeamScore
                viewModelFirstTeamScore = viewModel.getFirstTeamScore();
                // read viewModel.horizontalHighlightList
                viewModelHorizontalHighlightList = viewModel.getHorizontalHighlightList();
                // read viewModel.eventDate
                viewModelEventDate = viewModel.getEventDate();
                // read viewModel.firstTeamRecord
                viewModelFirstTeamRecord = viewModel.getFirstTeamRecord();
                // read viewModel.secondTeamRecord
                viewModelSecondTeamRecord = viewModel.getSecondTeamRecord();
                // read viewModel.baseballDiamondsContainer
                viewModelBaseballDiamondsContainer = viewModel.getBaseballDiamondsContainer();
                // read viewModel.secondTeamPlace
                viewModelSecondTeamPlace = viewModel.getSecondTeamPlace();
                // read viewModel.eventOdds
                viewModelEventOdds = viewModel.getEventOdds();
                // read viewModel.secondTeamScore
                viewModelSecondTeamScore = viewModel.getSecondTeamScore();
            }


            // read combineHidden(viewModel.seriesStatus, viewModel.eventOdds)
            combineHiddenViewModelSeriesStatusViewModelEventOdds = SportsPublisherExtensionsKt.combineHidden(viewModelSeriesStatus, viewModelEventOdds);
            // The highlight list may be absent even when the view model is present; the
            // RecyclerView then gets a null list.
            if (viewModelHorizontalHighlightList != null) {
                // read viewModel.horizontalHighlightList.list
                viewModelHorizontalHighlightListList = viewModelHorizontalHighlightList.getList();
            }


            // The highlight button and flag icon depend only on the view model, so they are read
            // only when bit 0x2 (view model) or 0x4 (invalidate all) is set; a wrapper-only change
            // leaves them at their null and false defaults, and the later 0x6 block is skipped
            // too.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highlightButton
                        viewModelHighlightButton = viewModel.getHighlightButton();
                        // read viewModel.flagIcon
                        viewModelFlagIcon = viewModel.isFlagIcon();
                    }
                // The bits 0x8 to 0x40 mark which branch of the flag-icon conditionals was taken;
                // they live only in the local copy and never feed back into mDirtyFlags.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelFlagIcon) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read (viewModel.flagIcon) ? (background_flag) : (null)
                viewModelFlagIconBottomTeamLogoBackgroundFlagNull = viewModelFlagIcon ? AppCompatResources.getDrawable(bottomTeamLogo.getContext(), R.drawable.background_flag) : null;
                // read (viewModel.flagIcon) ? (background_flag) : (null)
                viewModelFlagIconTopTeamLogoBackgroundFlagNull = viewModelFlagIcon ? AppCompatResources.getDrawable(topTeamLogo.getContext(), R.drawable.background_flag) : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            BaseballDiamondsView.bindViewModel(this.baseballDiamondsContainer, viewModelBaseballDiamondsContainer, lifecycleOwnerWrapper);
            // The bottom container's hidden state comes from seriesStatus and eventOdds combined,
            // not from either label alone.
            ViewBinding.bindHidden(this.bottomContainer, combineHiddenViewModelSeriesStatusViewModelEventOdds, null, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.bottomTeamCriticalCondition, viewModelSecondTeamCriticalCondition, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.bottomTeamLogo, viewModelSecondTeamLogo, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.bottomTeamName, viewModelSecondTeamName, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.bottomTeamPlace, viewModelSecondTeamPlace, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.bottomTeamPossessionImage, viewModelSecondTeamPossessionImage, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.bottomTeamRecord, viewModelSecondTeamRecord, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.bottomTeamScore, viewModelSecondTeamScore, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.bottomTeamScoreShootout, viewModelSecondTeamShootoutScore, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.bottomTeamSpecialCondition, viewModelSecondTeamSpecialCondition, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.broadcasterLogo, viewModelBroadcasterLogo, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.eventOdds, viewModelEventOdds, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.eventTitle, viewModelEventTitle, lifecycleOwnerWrapper);
            ViewGroupBinding.bindVisibility(this.mboundView11, viewModelSecondTeamTimeouts, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.mboundView15, viewModelGameSpecialCondition, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.mboundView28, viewModelEventDate, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.mboundView29, viewModelGameStatus, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.mboundView30, viewModelGameScore, lifecycleOwnerWrapper);
            ListBinding.bindListWithAdapter(this.mboundView33, viewModelHorizontalHighlightListList, R.layout.view_highlights_horizontal_list_item, lifecycleOwnerWrapper);
            ViewGroupBinding.bindVisibility(this.mboundView6, viewModelFirstTeamTimeouts, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.seriesStatus, viewModelSeriesStatus, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.topTeamCriticalCondition, viewModelFirstTeamCriticalCondition, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.topTeamLogo, viewModelFirstTeamLogo, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.topTeamName, viewModelFirstTeamName, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.topTeamPlace, viewModelFirstTeamPlace, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.topTeamPossessionImage, viewModelFirstTeamPossessionImage, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.topTeamRecord, viewModelFirstTeamRecord, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.topTeamScore, viewModelFirstTeamScore, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.topTeamScoreShootout, viewModelFirstTeamShootoutScore, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.topTeamSpecialCondition, viewModelFirstTeamSpecialCondition, lifecycleOwnerWrapper);
            ButtonViewModelBinder.bind(this.watchLiveButton, viewModelWatchLiveButton, lifecycleOwnerWrapper);
        }
        // Corner radii come from a dimension resource, not the model, so they are applied only on
        // a full invalidation (bit 0x4), which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            BindingAdapterPropertyCustom.bindCornerRadius(this.bottomTeamCriticalCondition, bottomTeamCriticalCondition.getResources().getDimension(R.dimen.league_event_details_header_label_corner_radius));
            BindingAdapterPropertyCustom.bindCornerRadius(this.bottomTeamSpecialCondition, bottomTeamSpecialCondition.getResources().getDimension(R.dimen.league_event_details_header_label_corner_radius));
            BindingAdapterPropertyCustom.bindCornerRadius(this.mboundView15, mboundView15.getResources().getDimension(R.dimen.league_event_details_header_label_corner_radius));
            BindingAdapterPropertyCustom.bindCornerRadius(this.topTeamCriticalCondition, topTeamCriticalCondition.getResources().getDimension(R.dimen.league_event_details_header_label_corner_radius));
            BindingAdapterPropertyCustom.bindCornerRadius(this.topTeamSpecialCondition, topTeamSpecialCondition.getResources().getDimension(R.dimen.league_event_details_header_label_corner_radius));
        }
        // Both logo backgrounds use the flag drawable when flagIcon is true and null otherwise, so
        // turning the flag off removes a previously set background instead of leaving it.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.bottomTeamLogo, viewModelFlagIconBottomTeamLogoBackgroundFlagNull);
            this.mboundView34.setViewModel(viewModelHighlightButton);
            ViewBindingAdapter.setBackground(this.topTeamLogo, viewModelFlagIconTopTeamLogoBackgroundFlagNull);
        }
        // The included thumbnail binding gets the wrapper only when bit 0x1 or 0x4 is set; a
        // view-model-only change does not resend it.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView34.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // Runs the included binding's pending work in the same pass, so its view model and wrapper
        // set above are shown right away rather than on a later frame.
        executeBindingsOn(mboundView34);
    }
}
