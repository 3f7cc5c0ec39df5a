package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.ViewBinding;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;
import ca.talveno.mobile.android.common.view.HorizontalChainLayout;

import com.evtara.media.sdk.viewmodel.widgets.WidgetPlayerDetailsViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListViewModel;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;
import com.dralanor.trikot.viewmodels.properties.Color;

/**
 * Binds a WidgetPlayerDetailsViewModel into the player details layout. Dirty bits: 0x1 is the
 * lifecycle owner, 0x2 is the view model and 0x4 is a full invalidate.
 */
public class ViewWidgetPlayerDetailsBindingImpl extends ViewWidgetPlayerDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding expression still need a slot in the bindings array. Slots 10 to 12
        // cover the ones the superclass exposes as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.team_logo_space, 10);
        sViewsWithIds.put(R.id.background, 11);
        sViewsWithIds.put(R.id.background_arrow, 12);
    }

    private final ImageView tintedIcon;
    private final ConstraintLayout rootLayout;
    private final TextView emptyLabel;

    private long mDirtyFlags = -1L;

    public ViewWidgetPlayerDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, so slots run 0 to 12. It must be at least one more than the
        // highest slot used below and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ViewWidgetPlayerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. A wrong index hands the wrong
        // view to a field or fails the cast.
        super(bindingComponent, root, 0, (View) bindings[11], (ImageView) bindings[12], (ImageView) bindings[1], (TextView) bindings[7], (ImageView) bindings[2], (TextView) bindings[6], (View) bindings[4], (HorizontalChainLayout) bindings[8], (ImageView) bindings[3], (Space) bindings[10]);
        // Clears the tag that was used to locate this view in the bindings array.
        this.fullTeamLogo.setTag(null);
        this.highlightedStat.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tintedIcon = (ImageView) bindings[5];
        this.tintedIcon.setTag(null);
        this.emptyLabel = (TextView) bindings[9];
        this.emptyLabel.setTag(null);
        this.playerImage.setTag(null);
        this.playerName.setTag(null);
        this.rectangle.setTag(null);
        this.stats.setTag(null);
        this.teamLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with the full-invalidate bit, so the next pass passes both
            // masks below.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids must stay equal to the ids passed to notifyPropertyChanged. An unknown id
        // returns false and changes nothing.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        } else if (30 == variableId) {
            setViewModel((WidgetPlayerDetailsViewModel) variable);
        } else {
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
    public void setViewModel(@Nullable WidgetPlayerDetailsViewModel ViewModel) {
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
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ImageViewModel bigTeamLogoViewModelImage = null;
        LabelViewModel highlightedStatLabel = null;
        LabelViewModel emptyLabelViewModelText = null;
        LabelViewModel playerNameViewModelText = null;
        Color teamColorColor = null;
        ImageViewModel playerImageViewModelImage = null;
        WidgetPlayerDetailsViewModel viewModel = mViewModel;
        ImageViewModel smallTeamLogoViewModelImage = null;
        ListViewModel playerStatsListItemViewModels = null;

        // Mask 0x7 includes the lifecycle owner bit because every binder below takes the owner.
        // For example, setting only the owner gives flags 0x1: these binders rerun, but the 0x6
        // block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null view model every local stays null, and null is what the binders
                // below receive.
                if (viewModel != null) {
                    // read viewModel.highlightedStat
                    highlightedStatLabel = viewModel.getHighlightedStat();
                    // read viewModel.playerName
                    playerNameViewModelText = viewModel.getPlayerName();
                    // read viewModel.emptyLabel
                    emptyLabelViewModelText = viewModel.getEmptyLabel();
                    // read viewModel.bigTeamLogo
                    bigTeamLogoViewModelImage = viewModel.getBigTeamLogo();
                    // read viewModel.smallTeamLogo
                    smallTeamLogoViewModelImage = viewModel.getSmallTeamLogo();
                    // read viewModel.playerImage
                    playerImageViewModelImage = viewModel.getPlayerImage();
                    // read viewModel.playerStats
                    playerStatsListItemViewModels = viewModel.getPlayerStats();
                }

        }
        // Team color depends only on the view model (0x2) or a full invalidate (0x4), not on the
        // lifecycle owner.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.teamColor
                    teamColorColor = viewModel.getTeamColor();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewModelBinder.bind(this.fullTeamLogo, bigTeamLogoViewModelImage, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.highlightedStat, highlightedStatLabel, lifecycleOwnerWrapper);
            ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.emptyLabel, emptyLabelViewModelText, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.playerImage, playerImageViewModelImage, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.playerName, playerNameViewModelText, lifecycleOwnerWrapper);
            // Each item in the stats list is shown with the view_widget_at_bat_player_stat layout.
            HorizontalChainLayout.bind(this.stats, playerStatsListItemViewModels, lifecycleOwnerWrapper, R.layout.view_widget_at_bat_player_stat);
            ImageViewModelBinder.bind(this.teamLogo, smallTeamLogoViewModelImage, lifecycleOwnerWrapper, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon tint and the rectangle background both come from the same team color, so
            // they always change together.
            ImageViewModelBinder.setTint(this.tintedIcon, teamColorColor);
            ViewBinding.bindBackground(this.rectangle, teamColorColor, null);
        }
    }
}
