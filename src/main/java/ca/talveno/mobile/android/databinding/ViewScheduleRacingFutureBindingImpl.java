package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * Binding for the future-race schedule card: a FrameLayout root holding a container, a date label,
 * a map icon, a country flag and a race name.
 */
public class ViewScheduleRacingFutureBindingImpl extends ViewScheduleRacingFutureBinding  {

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

    public ViewScheduleRacingFutureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of view slots mapBindings fills; index 0 is the root and indices 1
        // to 5 are the views passed to the super constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewScheduleRacingFutureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ca.talveno.mobile.android.widgets.CarouselScalableContainer) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each view's tag removes the layout's binding tags so they do not stay on the
        // views after mapping.
        this.container.setTag(null);
        this.date.setTag(null);
        this.mapIcon.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.raceCountryFlag.setTag(null);
        this.raceName.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the constant corner radius is applied even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set here; 0x1 and 0x2 are added by the two setters. The field's
                // initial all-ones value is replaced on the first call.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 must match the generated ids for lifecycleOwnerWrapper and viewModel; any
        // other id returns false so the caller knows the variable does not belong to this layout.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.ScheduleFutureEventViewModel) variable);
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
            // Bit 0x1 marks the lifecycle owner as changed; it is set under the lock because
            // executeBindings reads and clears the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.ScheduleFutureEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed.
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
        // Flags are copied and cleared together so a setter running during binding sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.ScheduleFutureEventViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel androidXDatabindingViewdatabindingExpressionVarStartDate = null;
        com.dralanor.trikot.viewmodels.LabelViewModel androidXDatabindingViewdatabindingExpressionVarEventName = null;
        com.dralanor.trikot.viewmodels.ImageViewModel androidXDatabindingViewdatabindingExpressionVarMapIcon = null;
        com.dralanor.trikot.viewmodels.ImageViewModel androidXDatabindingViewdatabindingExpressionVarFlagIcon = null;

        // 0x7 covers all three bits, so any change rereads every child view model; with a null
        // viewModel all four stay null and are bound as null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.startDate
                    androidXDatabindingViewdatabindingExpressionVarStartDate = viewModel.getStartDate();
                    // read viewModel.eventName
                    androidXDatabindingViewdatabindingExpressionVarEventName = viewModel.getEventName();
                    // read viewModel.mapIcon
                    androidXDatabindingViewdatabindingExpressionVarMapIcon = viewModel.getMapIcon();
                    // read viewModel.flagIcon
                    androidXDatabindingViewdatabindingExpressionVarFlagIcon = viewModel.getFlagIcon();
                }
        }
        // Only a full invalidation (0x4) sets the corner radius, because it depends on a resource,
        // not on a variable.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadius(this.container, this.container.getResources().getDimension(R.dimen.schedule_game_corner_radius));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The children are rebound even when only the lifecycle owner changed, since every
            // binder call takes it as an argument.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.container, viewModel, lifecycleOwnerWrapper);
                com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.date, androidXDatabindingViewdatabindingExpressionVarStartDate, lifecycleOwnerWrapper);
                ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.mapIcon, androidXDatabindingViewdatabindingExpressionVarMapIcon, lifecycleOwnerWrapper, true);
                ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.raceCountryFlag, androidXDatabindingViewdatabindingExpressionVarFlagIcon, lifecycleOwnerWrapper, true);
                com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.raceName, androidXDatabindingViewdatabindingExpressionVarEventName, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
