package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;
import ca.talveno.mobile.android.common.binding.ListBinding;

import com.evtara.media.sdk.viewmodel.gamestatus.TennisGamePlayerViewModel;
import com.evtara.media.sdk.viewmodel.gamestatus.TennisGameTimeSectionViewModel;
import com.evtara.media.sdk.viewmodel.gamestatus.TennisGameViewModel;
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListViewModel;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Keeps a 4-bit dirty mask, listed at the bottom, and pushes view model values into views and into
 * both player sub-bindings.
 */
public class ViewScoreboardTennisGameBindingImpl extends ViewScoreboardTennisGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 13 slots: 0 to 8 are tagged views, 9 and 10 are the two player includes inside slot 1,
        // and 11 and 12 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"view_scoreboard_tennis_game_player", "view_scoreboard_tennis_game_player"},
            new int[] {9, 10},
            new int[] {R.layout.view_scoreboard_tennis_game_player,
                R.layout.view_scoreboard_tennis_game_player});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.broadcaster_info, 11);
        sViewsWithIds.put(R.id.top_barrier, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView liveLogo;
    @NonNull
    private final RecyclerView highlightList;
    @NonNull
    private final ConstraintLayout timeSectionLayout;
    @NonNull
    private final ViewScoreboardTennisGamePlayerBinding secondPlayer;

    public ViewScoreboardTennisGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 must equal the sIncludes size and cover the highest slot index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewScoreboardTennisGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for firstPlayer, which onFieldChange
        // then handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (ca.talveno.mobile.android.databinding.ViewScoreboardTennisGamePlayerBinding) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            );
        // Clears the binding tags put on views by the layout, so they stop looking like unbound
        // tags.
        this.broadcasterLogo.setTag(null);
        this.contentRoot.setTag(null);
        this.eventTitle.setTag(null);
        // Links the child binding so that rebinds and lifecycle changes reach the included rows.
        setContainedBinding(this.firstPlayer);
        this.gameStatus.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondPlayer = (ca.talveno.mobile.android.databinding.ViewScoreboardTennisGamePlayerBinding) bindings[10];
        setContainedBinding(this.secondPlayer);
        this.liveLogo = (android.widget.ImageView) bindings[3];
        this.liveLogo.setTag(null);
        this.timeSectionLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.timeSectionLayout.setTag(null);
        this.highlightList = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.highlightList.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3, the catch-all bit; each mask tested in executeBindings
                // contains 0x8, so every view is rebound.
                mDirtyFlags = 0x8L;
        }
        // The player rows keep their own dirty state and must be invalidated one by one.
        firstPlayer.invalidateAll();
        secondPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child bindings count too; the pending state is reported while a player row still has
        // work even when this mask is clear.
        if (firstPlayer.hasPendingBindings()) {
            return true;
        }
        if (secondPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are generated BR ids shared with the player binding; an unknown id returns
        // false and changes nothing.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((TennisGameViewModel) variable);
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
            // Flag 1; the masks 0xe and 0xa test it, so the views and the wrapper handed to the
            // players are refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TennisGameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2; the masks 0xe and 0xc test it, so the views and the player view models are
            // refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the children, which do not get the owner through any binding variable.
        super.setLifecycleOwner(lifecycleOwner);
        firstPlayer.setLifecycleOwner(lifecycleOwner);
        secondPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstPlayer((ca.talveno.mobile.android.databinding.ViewScoreboardTennisGamePlayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstPlayer(ViewScoreboardTennisGamePlayerBinding FirstPlayer, int fieldId) {
        // Only field id 0, meaning the whole object, sets flag 0, and nothing in executeBindings
        // tests flag 0 alone.
        if (fieldId == 0) {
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
            // Takes and clears the mask under the lock, so setter calls made during binding land
            // in a fresh mask for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        TennisGameViewModel viewModel = mViewModel;
        TennisGamePlayerViewModel viewModelFirstPlayer = null;
        TennisGamePlayerViewModel viewModelSecondPlayer = null;
        HorizontalHighlightListViewModel viewModelHorizontalHighlightList = null;
        TennisGameTimeSectionViewModel viewModelTimeSection = null;
        LabelViewModel viewModelGameStatus = null;
        ImageViewModel viewModelLiveLogo = null;
        LabelViewModel viewModelEventTitle = null;
        ListViewModel viewModelHorizontalHighlightListList = null;
        LabelViewModel viewModelTimeSectionTime = null;
        ImageViewModel viewModelTimeSectionBroadcasterLogo = null;

        // 0xe means wrapper, view model or invalidateAll; each getter is read once and left null
        // when the view model is null.
        if ((dirtyFlags & 0xeL) != 0) {
                // The player view models are read only when the view model or invalidateAll is
                // dirty (0xc), since the wrapper alone does not affect them.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.firstPlayer
                    viewModelFirstPlayer = viewModel.getFirstPlayer();
                    // read viewModel.secondPlayer
                    viewModelSecondPlayer = viewModel.getSecondPlayer();
                }

                if (viewModel != null) {
                    // read viewModel.horizontalHighlightList
                    viewModelHorizontalHighlightList = viewModel.getHorizontalHighlightList();
                    // read viewModel.timeSection
                    viewModelTimeSection = viewModel.getTimeSection();
                    // read viewModel.gameStatus
                    viewModelGameStatus = viewModel.getGameStatus();
                    // read viewModel.liveLogo
                    viewModelLiveLogo = viewModel.getLiveLogo();
                    // read viewModel.eventTitle
                    viewModelEventTitle = viewModel.getEventTitle();
                }

                // Nested lists and time values stay null when their parent is null, so the binders
                // get null and not an exception.
                if (viewModelHorizontalHighlightList != null) {
                    // read viewModel.horizontalHighlightList.list
                    viewModelHorizontalHighlightListList = viewModelHorizontalHighlightList.getList();
                }
                if (viewModelTimeSection != null) {
                    // read viewModel.timeSection.time
                    viewModelTimeSectionTime = viewModelTimeSection.getTime();
                    // read viewModel.timeSection.broadcasterLogo
                    viewModelTimeSectionBroadcasterLogo = viewModelTimeSection.getBroadcasterLogo();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Every binder is called even with null values, so a view model removed later clears
            // what the views showed.
            ImageViewModelBinder.bind(this.broadcasterLogo, viewModelTimeSectionBroadcasterLogo, lifecycleOwnerWrapper, true);
            ViewModelBinderKt.bindViewModel(this.contentRoot, viewModel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.eventTitle, viewModelEventTitle, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.gameStatus, viewModelGameStatus, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.liveLogo, viewModelLiveLogo, lifecycleOwnerWrapper, true);
            ViewModelBinderKt.bindViewModel(this.timeSectionLayout, viewModelTimeSection, lifecycleOwnerWrapper);
            ListBinding.bindListWithAdapter(this.highlightList, viewModelHorizontalHighlightListList, R.layout.view_highlights_horizontal_list_item, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.time, viewModelTimeSectionTime, lifecycleOwnerWrapper);
        }
        // 0xa: wrapper or invalidateAll; passes the same wrapper to both player rows.
        if ((dirtyFlags & 0xaL) != 0) {
            this.firstPlayer.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.secondPlayer.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.firstPlayer.setViewModel(viewModelFirstPlayer);
            this.secondPlayer.setViewModel(viewModelSecondPlayer);
        }
        // Runs pending child bindings right away so the player rows update in the same pass as the
        // parent.
        executeBindingsOn(firstPlayer);
        executeBindingsOn(secondPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstPlayer
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
