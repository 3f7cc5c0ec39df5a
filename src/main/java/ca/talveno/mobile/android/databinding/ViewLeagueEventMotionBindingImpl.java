package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusViewModel;
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewLeagueEventMotionBindingImpl extends ViewLeagueEventMotionBinding {
    // Included layouts
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    // Views with IDs
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Six slots; slot 0 includes the loading header at index 5 and slot 1 includes the event
        // content at index 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0,
                new String[] {"view_league_event_details_header_loading"},
                new int[] {5},
                new int[] {R.layout.view_league_event_details_header_loading});
        INCLUDES.setIncludes(1,
                new String[] {"view_league_event_content"},
                new int[] {4},
                new int[] {R.layout.view_league_event_content});

        VIEWS_WITH_IDS = null;
    }

    private long mDirtyFlags = -1L;

    /**
     * Constructor to create and bind data to the view.
     *
     * @param bindingComponent Dependencies and listeners provided by the user.
     * @param root View to which this class is bound.
     */
    public ViewLeagueEventMotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Same slot count as INCLUDES; there are no extra views with ids, so VIEWS_WITH_IDS is
        // null.
        this(bindingComponent, root, ViewLeagueEventMotionBindingImpl.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Assigns the mapped views and schedules the first binding.
     */
    private ViewLeagueEventMotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Local field count 2 gives onFieldChange ids 0 and 1 for the loading and content
        // bindings.
        super(bindingComponent, root, 2, (ConstraintLayout)bindings[0],
         (TextView)bindings[2],(ViewLeagueEventDetailsHeaderLoadingBinding)bindings[5],(MotionLayout)bindings[1],(TextView)bindings[3],(ViewLeagueEventContentBinding)bindings[4]
        );
        this.eventContainer.setTag(null);
        this.globalErrorText.setTag(null);
        // Registers the included binding as a child so its changes reach onFieldChange.
        this.setContainedBinding(this.loading);
        this.motionLayout.setTag(null);
        this.retryButton.setTag(null);
        this.setContainedBinding(this.viewLeagueEventContent);
        setRootTag(root);

        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags; // To maintain access to local dirty flags.
        LifecycleOwnerWrapper lifecycleOwnerWrapper;
        TeamGameViewModel teamGameViewModel;
        ButtonViewModel mViewModelGetRetryButton;
        GameStatusViewModel viewModel;
        LoadingViewModel mViewModelGetLoading;
        LabelViewModel mViewModelGetErrorLabel;

        // For thread safety, copy data bound properties to local variables.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        lifecycleOwnerWrapper = this.mLifecycleOwnerWrapper;
        viewModel = this.mViewModel;

        // Load all bound values.
        long dirtyLifecycleOwnerWrapper = dirtyFlags & 20L; // If lifecycleOwnerWrapper changed or all were invalidated.
        // Flag bits: 1 loading, 2 content, 4 wrapper, 8 viewModel, 16 invalidate all. Mask 28 =
        // 4|8|16, mask 24 = 8|16, mask 20 = 4|16.
        long dirtyViewModelAny = dirtyFlags & 28L; // If either variable changed or all were invalidated.
        long dirtyViewModel = dirtyFlags & 24L; // If viewModel changed or all were invalidated.

        // Extract membership binding values.
        teamGameViewModel = null;
        mViewModelGetRetryButton = null;
        mViewModelGetLoading = null;
        mViewModelGetErrorLabel = null;

        if (dirtyViewModelAny != 0) {
            // Loading is read only when the view model changes, since it is only used in the
            // dirtyViewModel block.
            if (dirtyViewModel != 0 && viewModel != null) {
                mViewModelGetLoading = viewModel.getLoading();
            }

            // Team game is read whenever the wrapper or view model changes because it is used both
            // by the motion layout and by the content binding.
            if (viewModel != null) {
                mViewModelGetRetryButton = viewModel.getRetryButton();
                teamGameViewModel = viewModel.getTeamGame();
                mViewModelGetErrorLabel = viewModel.getErrorLabel();
            }
        }

        // Update membership binding values.
        if (dirtyViewModelAny != 0) {
            LabelViewModelBinder.bind(this.globalErrorText, mViewModelGetErrorLabel, lifecycleOwnerWrapper);
            // The binders run with the new wrapper even when only the wrapper changed, so the
            // observations get reattached.
            ViewModelBinderKt.bindViewModel(this.motionLayout, teamGameViewModel, lifecycleOwnerWrapper);
            ButtonViewModelBinder.bind(this.retryButton, mViewModelGetRetryButton, lifecycleOwnerWrapper);
        }

        if (dirtyLifecycleOwnerWrapper != 0) {
            // Update view's values.
            this.loading.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.viewLeagueEventContent.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }

        if (dirtyViewModel != 0) {
            // Update view's values.
            this.loading.setViewModel(mViewModelGetLoading);
            this.viewLeagueEventContent.setViewModel(teamGameViewModel);
        }

        // Execute included views' bindings.
        ViewDataBinding.executeBindingsOn(this.viewLeagueEventContent);
        ViewDataBinding.executeBindingsOn(this.loading);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        // Pending work in either child also counts as pending for the parent.
        if (this.viewLeagueEventContent.hasPendingBindings()) return true;
        if (this.loading.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the all-invalidated bit, which is part of the 20, 24 and 28 masks, so the next
            // pass rebinds everything.
            this.mDirtyFlags = 16;
        }

        // Children are invalidated too; otherwise their own flags could stay clear after a full
        // refresh.
        this.viewLeagueEventContent.invalidateAll();
        this.loading.invalidateAll();
        this.requestRebind();
    }

    /**
     * Determine whether to rebind the binding layout.
     *
     * @param localFieldId Unique ID for the binding layout's variable.
     * @param object Potentially parameterized object containing the variable.
     * @param fieldId ID of the memberwise layout containing the variable.
     * @return Whether the layout can be rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return this.onChangeLoading((ViewLeagueEventDetailsHeaderLoadingBinding)object, fieldId);
        }
        else if (localFieldId == 1) {
            return this.onChangeViewLeagueEventContent((ViewLeagueEventContentBinding)object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(ViewLeagueEventDetailsHeaderLoadingBinding viewModel, int fieldId) {
        // Only a whole-object change (field id 0) from the child marks this binding dirty.
        if (fieldId != 0) {
            return false;
        }

        synchronized(this) {
            // Bit 1 belongs to no mask in executeBindings, so this alone triggers a pass that
            // updates nothing.
            this.mDirtyFlags |= 1;
        }

        return true;
    }

    private boolean onChangeViewLeagueEventContent(ViewLeagueEventContentBinding viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized(this) {
            this.mDirtyFlags |= 2;
        }

        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)   {
        super.setLifecycleOwner(lifecycleOwner);

        this.viewLeagueEventContent.setLifecycleOwner(lifecycleOwner);
        this.loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; an unknown id
        // returns false.
        if (17 == variableId) {
            this.setLifecycleOwnerWrapper((LifecycleOwnerWrapper)variable);
        }
        else if (30 == variableId) {
            this.setViewModel((GameStatusViewModel)variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;

        synchronized(this) {
            // Bit 4 makes the next pass re-run the view-model binders and pass the wrapper to the
            // children.
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(17);

        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GameStatusViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized(this) {
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(30);

        super.requestRebind();
    }
}
