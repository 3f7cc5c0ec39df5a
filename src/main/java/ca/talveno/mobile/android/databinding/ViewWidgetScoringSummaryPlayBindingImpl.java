package ca.talveno.mobile.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * Binding for one scoring-summary play row. Dirty bits: 0x1 is lifecycleOwnerWrapper, 0x2 is
 * viewModel and 0x4 is a full invalidation. Bits 0x8 to 0x40 only record which branch the
 * background and score-visibility choices took.
 */
public class ViewWidgetScoringSummaryPlayBindingImpl extends ViewWidgetScoringSummaryPlayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // team_container has an id but no expression, so it is reached only through slot 11 of the
        // bindings array.
        sViewsWithIds.put(R.id.team_container, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    @NonNull
    private final android.view.View backgroundView;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewWidgetScoringSummaryPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 12 is the number of slots mapBindings fills (0 to 11). It must be one more than the
        // highest index cast in the constructor below, or that cast reads past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewWidgetScoringSummaryPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so no view
        // keeps a stray tag.
        this.conversionPlay.setTag(null);
        this.firstTeam.setTag(null);
        this.goalImage.setTag(null);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.backgroundView = (android.view.View) bindings[1];
        this.backgroundView.setTag(null);
        this.play.setTag(null);
        this.score.setTag(null);
        this.secondTeam.setTag(null);
        this.team.setTag(null);
        this.teamSeparator.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Because 0x4 lies in both the 0x7 and 0x6 masks,
                // every block in executeBindings still runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1L, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the ids of lifecycleOwnerWrapper and viewModel. Any other id returns
        // false, so the caller can tell the variable was not taken.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
        synchronized(this) {
            // 0x1 is only in the 0x7 mask. A new wrapper re-runs the label and image binders, but
            // not the background or score visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryPlayViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new view model refreshes every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter called while binding is in progress
        // sets bits for the next pass. Those bits are not wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // lifecycleOwnerWrapper
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        // viewModel
        com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryPlayViewModel viewModel = mViewModel;
        // viewModel.getDisplayScore()
        boolean viewModelDisplayScore = false;
        // viewModelDisplayScore ? View.VISIBLE : View.GONE
        int viewModelDisplayScoreViewVISIBLEViewGONE = 0;
        // viewModel.getFirstColumnLabel()
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelFirstColumnLabel = null;
        // viewModel.getTeam()
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelTeam = null;
        // viewModel.getGoalImage()
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelGoalImage = null;
        // viewModel.isDarkBackground()
        boolean viewModelDarkBackground = false;
        // viewModel.getConversionPlay()
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelConversionPlay = null;
        // viewModel.getTeamSeparator()
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTeamSeparator = null;
        // viewModel.getPlay()
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPlay = null;
        // viewModelDarkBackground ? secondaryBackgroundColor : primaryBackgroundColor
        int viewModelDarkBackgroundColor = 0;
        // viewModel.getFirstTeamScore()
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelFirstTeamScore = null;
        // viewModel.getSecondTeamScore()
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSecondTeamScore = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null viewModel every child model stays null, and each binder below
                // receives null.
                if (viewModel != null) {
                    // read viewModel.getPlay()
                    viewModelPlay = viewModel.getPlay();
                    // read viewModel.getFirstColumnLabel()
                    viewModelFirstColumnLabel = viewModel.getFirstColumnLabel();
                    // read viewModel.getTeam()
                    viewModelTeam = viewModel.getTeam();
                    // read viewModel.getFirstTeamScore()
                    viewModelFirstTeamScore = viewModel.getFirstTeamScore();
                    // read viewModel.getGoalImage()
                    viewModelGoalImage = viewModel.getGoalImage();
                    // read viewModel.getTeamSeparator()
                    viewModelTeamSeparator = viewModel.getTeamSeparator();
                    // read viewModel.getConversionPlay()
                    viewModelConversionPlay = viewModel.getConversionPlay();
                    // read viewModel.getSecondTeamScore()
                    viewModelSecondTeamScore = viewModel.getSecondTeamScore();
                }
        }
        // With a null viewModel, displayScore stays false. Score is then GONE and the background
        // uses primaryBackgroundColor, resolved through backgroundView's resources.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDisplayScore()
                    viewModelDisplayScore = viewModel.getDisplayScore();
                    // read viewModel.isDarkBackground()
                    viewModelDarkBackground = viewModel.isDarkBackground();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelDisplayScore) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelDarkBackground) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModelDisplayScore ? View.VISIBLE : View.GONE
                viewModelDisplayScoreViewVISIBLEViewGONE = ((viewModelDisplayScore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelDarkBackground ? secondaryBackgroundColor : primaryBackgroundColor
                viewModelDarkBackgroundColor = ((viewModelDarkBackground) ? (getColorFromResource(backgroundView, R.color.secondaryBackgroundColor)) : (getColorFromResource(backgroundView, R.color.primaryBackgroundColor)));
        }
        // Every binder gets the same wrapper. rootContainer is bound to the whole viewModel, not
        // to a child model.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.conversionPlay, viewModelConversionPlay, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.firstTeam, viewModelFirstTeamScore, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.goalImage, viewModelGoalImage, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootContainer, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.play, viewModelPlay, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.secondTeam, viewModelSecondTeamScore, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.team, viewModelTeam, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.teamSeparator, viewModelTeamSeparator, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.time, viewModelFirstColumnLabel, lifecycleOwnerWrapper);
        }
        // The resolved colour int is wrapped as a drawable before it becomes the background.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkBackgroundColor));
            this.score.setVisibility(viewModelDisplayScoreViewVISIBLEViewGONE);
        }
    }
}
