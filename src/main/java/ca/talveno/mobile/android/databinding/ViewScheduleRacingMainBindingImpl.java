package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * Binding for the main-race card; next to the future card it adds gamePageLabel and shows
 * roundAndDate in the date field.
 */
public class ViewScheduleRacingMainBindingImpl extends ViewScheduleRacingMainBinding  {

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

    public ViewScheduleRacingMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 view slots: index 0 is the root FrameLayout and indices 1 to 6 are the six child
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewScheduleRacingMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order; for example gamePageLabel is slot 6 and
        // mapIcon slot 5, so both lists must change together.
        super(bindingComponent, root, 0
            , (ca.talveno.mobile.android.widgets.CarouselScalableContainer) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        this.date.setTag(null);
        this.gamePageLabel.setTag(null);
        this.mapIcon.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.raceCountryFlag.setTag(null);
        this.raceName.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set; the setters add 0x1 and 0x2.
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
        // 17 is the lifecycleOwnerWrapper id and 30 the viewModel id; unknown ids return false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.ScheduleMainEventViewModel) variable);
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
            // Set under the lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.ScheduleMainEventViewModel ViewModel) {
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
        // Reading and clearing together means a change made during binding is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.ScheduleMainEventViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel androidXDatabindingViewdatabindingExpressionVarStatus = null;
        com.dralanor.trikot.viewmodels.LabelViewModel androidXDatabindingViewdatabindingExpressionVarEventName = null;
        com.dralanor.trikot.viewmodels.ImageViewModel androidXDatabindingViewdatabindingExpressionVarMapIcon = null;
        com.dralanor.trikot.viewmodels.ImageViewModel androidXDatabindingViewdatabindingExpressionVarFlagIcon = null;
        com.dralanor.trikot.viewmodels.LabelViewModel androidXDatabindingViewdatabindingExpressionVarRoundAndDate = null;

        // Any of the three bits rereads all five child view models; a null viewModel binds them
        // all as null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.status
                    androidXDatabindingViewdatabindingExpressionVarStatus = viewModel.getStatus();
                    // read viewModel.eventName
                    androidXDatabindingViewdatabindingExpressionVarEventName = viewModel.getEventName();
                    // read viewModel.mapIcon
                    androidXDatabindingViewdatabindingExpressionVarMapIcon = viewModel.getMapIcon();
                    // read viewModel.flagIcon
                    androidXDatabindingViewdatabindingExpressionVarFlagIcon = viewModel.getFlagIcon();
                    // read viewModel.roundAndDate
                    androidXDatabindingViewdatabindingExpressionVarRoundAndDate = viewModel.getRoundAndDate();
                }
        }
        // The corner radius comes from a dimension resource, so it is applied only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadius(this.container, this.container.getResources().getDimension(R.dimen.schedule_game_corner_radius));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.container, viewModel, lifecycleOwnerWrapper);
                // The date view shows roundAndDate and gamePageLabel shows status, not fields with
                // matching names.
                com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.date, androidXDatabindingViewdatabindingExpressionVarRoundAndDate, lifecycleOwnerWrapper);
                com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.gamePageLabel, androidXDatabindingViewdatabindingExpressionVarStatus, lifecycleOwnerWrapper);
                ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.mapIcon, androidXDatabindingViewdatabindingExpressionVarMapIcon, lifecycleOwnerWrapper, true);
                ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.raceCountryFlag, androidXDatabindingViewdatabindingExpressionVarFlagIcon, lifecycleOwnerWrapper, true);
                com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.raceName, androidXDatabindingViewdatabindingExpressionVarEventName, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
