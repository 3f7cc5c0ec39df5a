package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;

/**
 * Binds a ScheduleOtherGameViewModel to this layout's views. Dirty bits: 0x1 is the lifecycle
 * owner wrapper, 0x2 is the view model and 0x4 is a full invalidation. 0x8 and 0x10 mark the light
 * or dark background branch during a pass.
 */
public class ViewWidgetScheduleOtherGameBindingImpl extends ViewWidgetScheduleOtherGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only bottom_text_container is found by id, and it goes into slot 8. The other slots come
        // from tagged views.
        sViewsWithIds.put(R.id.bottom_text_container, 8);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.TextView scoreText;
    @NonNull
    private final android.widget.TextView timeText;

    // Dirty flag value
    private long mDirtyFlags = -1L;

    public ViewWidgetScheduleOtherGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 9 must cover every index read below (0 through 8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewWidgetScheduleOtherGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to find these views are cleared once the views are mapped.
        this.broadcasterLogo.setTag(null);
        this.container.setTag(null);
        this.date.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[6];
        this.scoreText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[7];
        this.timeText.setTag(null);
        this.teamLogo.setTag(null);
        this.versus.setTag(null);
        setRootTag(root);
        // The first pass must apply everything, including the corner radius, which is bound only
        // on a full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4 instead of ORing it in. 0x4 matches every mask tested in
                // executeBindings (0x7, 0x6 and 0x4), so every step still runs.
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
        // Unknown ids return false, so callers can tell that this layout doesn't declare the
        // variable.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleOtherGameViewModel) variable);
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
            // The bit is set under the lock before the rebind request, so the scheduled pass sees
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleOtherGameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock. A setter called during this pass sets fresh
        // bits and schedules another pass, so its change is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleOtherGameViewModel viewModel = mViewModel;
        boolean viewModelDarkBackground = false;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelTeamLogo = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelDate = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelVersusLabel = null;
        android.graphics.drawable.Drawable containerBackground = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelBroadcasterLogo = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelGameScore = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelGameTime = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // With a null view model, every child model stays null and the binders below
                // receive null.
                if (viewModel != null) {
                    // read viewModel.teamLogo
                    viewModelTeamLogo = viewModel.getTeamLogo();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.versusLabel
                    viewModelVersusLabel = viewModel.getVersusLabel();
                    // read viewModel.broadcasterLogo
                    viewModelBroadcasterLogo = viewModel.getBroadcasterLogo();
                    // read viewModel.gameScore
                    viewModelGameScore = viewModel.getGameScore();
                    // read viewModel.gameTime
                    viewModelGameTime = viewModel.getGameTime();
                }
            // The background depends only on the view model or a full invalidation. For example,
            // flags of 0x1 give 0x1 & 0x6 = 0, so the background is left as is.
            if((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.darkBackground
                    viewModelDarkBackground = viewModel.getDarkBackground();
                }
                // 0x8 and 0x10 only change the local copy, and no later mask tests them. A null
                // view model reads as false and gets the primary background.
                if(viewModelDarkBackground) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }


                // read viewModelDarkBackground ? @drawable/secondary_background_widget_schedule_game : @drawable/primary_background_widget_schedule_game
                containerBackground = viewModelDarkBackground ? androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(), R.drawable.secondary_background_widget_schedule_game) : androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(), R.drawable.primary_background_widget_schedule_game);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewModelBinder.bind(this.broadcasterLogo, viewModelBroadcasterLogo, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.container, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.date, viewModelDate, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.scoreText, viewModelGameScore, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.timeText, viewModelGameTime, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.teamLogo, viewModelTeamLogo, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.versus, viewModelVersusLabel, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, containerBackground);
        }
        // The corner radius comes from a fixed dimension resource, not a variable, so it is
        // applied only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterPropertyCustom.bindCornerRadius(this.container, this.container.getResources().getDimension(R.dimen.schedule_game_corner_radius));
        }
    }

}
