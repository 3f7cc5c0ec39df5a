package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryPeriodTitleViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binds a period title row. Labels, logo and collapse indicator follow the view model, and the
 * indicator's tint follows isCollapsed().
 */
public class ViewWidgetScoringSummaryPeriodTitleBindingImpl extends ViewWidgetScoringSummaryPeriodTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no bound data, so it is found by id only, in slot 9.
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewWidgetScoringSummaryPeriodTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, the eight bound views at 1 to 8, and the divider at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewWidgetScoringSummaryPeriodTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot per view: teamLogo 1, title 2, subtitle 3, team1 4, team2 5, score1 6, score2 7,
        // collapsedIndicator 8, divider 9. The order must match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.collapsedIndicator.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.score1.setTag(null);
        this.score2.setTag(null);
        this.subtitle.setTag(null);
        this.team1.setTag(null);
        this.team2.setTag(null);
        this.teamLogo.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to bit 0x4. Both masks 7 and 6 include it, so the label pass
                // and the tint pass both run.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match the ones passed to notifyPropertyChanged in the setters. Any other
        // id returns false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((ScoringSummaryPeriodTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 only: everything in the mask-7 pass rebinds, but the tint (mask 6) is kept.
     */
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ScoringSummaryPeriodTitleViewModel ViewModel) {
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
            // The flags are copied and cleared under the lock, so bits set by a setter during this
            // pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelViewModel score1Model = null;
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LabelViewModel detailsModel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel teamLogoModel = null;
        boolean viewModelIsCollapsed = false;
        LabelViewModel team2NameModel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel collapsedIndicatorModel = null;
        int viewModelIsCollapsedCollapsedIndicatorAndroidColorColorSecondaryImageTintColorCollapsedIndicatorAndroidColorColorBrandRedColor = 0;
        LabelViewModel titleModel = null;
        ScoringSummaryPeriodTitleViewModel viewModel = mViewModel;
        LabelViewModel team2ScoreModel = null;
        LabelViewModel team1NameModel = null;

        if ((dirtyFlags & 7L) != 0) {



                // Getters are read only when the view model is non-null. Otherwise every model
                // stays null and the binders receive null.
                if (viewModel != null) {
                    // read team1Score
                    score1Model = viewModel.getTeam1Score();
                    // read details
                    detailsModel = viewModel.getDetails();
                    // read collapseIndicator
                    collapsedIndicatorModel = viewModel.getCollapseIndicator();
                    // read teamLogo
                    teamLogoModel = viewModel.getTeamLogo();
                    // read team2Name
                    team2NameModel = viewModel.getTeam2Name();
                    // read team2Score
                    team2ScoreModel = viewModel.getTeam2Score();
                    // read title
                    titleModel = viewModel.getTitle();
                    // read team1Name
                    team1NameModel = viewModel.getTeam1Name();
                }


                // Collapsed gives secondaryImageTintColor and expanded gives brandRedColor. A null
                // view model counts as not collapsed, so it gets brandRedColor.
                if ((dirtyFlags & 6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isCollapsed()
                            viewModelIsCollapsed = viewModel.isCollapsed();
                        }
                    if((dirtyFlags & 6L) != 0) {
                        if(viewModelIsCollapsed) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // read viewModel.isCollapsed() ? @color/secondaryImageTintColor : @color/brandRedColor
                        viewModelIsCollapsedCollapsedIndicatorAndroidColorColorSecondaryImageTintColorCollapsedIndicatorAndroidColorColorBrandRedColor = ((viewModelIsCollapsed) ? (getColorFromResource(collapsedIndicator, R.color.secondaryImageTintColor)) : (getColorFromResource(collapsedIndicator, R.color.brandRedColor)));
                }
        }
        if ((dirtyFlags & 6L) != 0) {

            // The tint is applied in its own pass, gated by mask 6, so a lifecycle-wrapper change
            // alone does not reapply it.
            ImageViewModelBinder.setTint(collapsedIndicator, viewModelIsCollapsedCollapsedIndicatorAndroidColorColorSecondaryImageTintColorCollapsedIndicatorAndroidColorColorBrandRedColor);
        }
        if ((dirtyFlags & 7L) != 0) {

            // The collapse indicator is bound as a ButtonViewModel, not as an image.
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.collapsedIndicator, collapsedIndicatorModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.score1, score1Model, lifecycleOwnerWrapper);
            // The view and model names differ: score2 shows team2Score, and subtitle shows
            // details.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.score2, team2ScoreModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.subtitle, detailsModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.team1, team1NameModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.team2, team2NameModel, lifecycleOwnerWrapper);
            // This uses the app's own ImageViewModelBinder rather than the library one, with an
            // extra boolean argument.
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.teamLogo, teamLogoModel, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, titleModel, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel.isCollapsed() ? @color/secondaryImageTintColor : @color/brandRedColor
        flag 4 (0x10L): viewModel.isCollapsed() ? @color/secondaryImageTintColor : @color/brandRedColor
    flag mapping end*/
}
