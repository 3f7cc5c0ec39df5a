package ca.talveno.mobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dralanor.trikot.viewmodels.LabelViewModelBinder;

public class ViewWidgetTeamLeadersItemBindingImpl extends ViewWidgetTeamLeadersItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, title 1, left player include 2, right player include 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_team_leaders_left_player","view_widget_team_leaders_right_player"},
            new int[] {2,3},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_team_leaders_left_player,
                ca.talveno.mobile.android.R.layout.view_widget_team_leaders_right_player});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewWidgetTeamLeadersItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWidgetTeamLeadersItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: the two player includes are watched as local fields 0 and 1.
        super(bindingComponent, root, 2
            , (ViewWidgetTeamLeadersLeftPlayerBinding) bindings[2]
            , (ViewWidgetTeamLeadersRightPlayerBinding) bindings[3]
            , (TextView) bindings[1]
            );
        setContainedBinding(this.leftPlayer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rightPlayer);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every execution mask (0x1c, 0x18, 0x14), so it forces a full
                // rebind.
                mDirtyFlags = 0x10L;
        }
        leftPlayer.invalidateAll();
        rightPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftPlayer.hasPendingBindings()) {
            return true;
        }
        if (rightPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: lifecycleOwnerWrapper, 30: viewModel
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersStatViewModel) variable);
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
            // Bit 0x4 is the lifecycle wrapper.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersStatViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftPlayer.setLifecycleOwner(lifecycleOwner);
        rightPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the left player, 1 is the right, matching the local field count of 2.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftPlayer((ViewWidgetTeamLeadersLeftPlayerBinding) object, fieldId);
            case 1 :
                return onChangeRightPlayer((ViewWidgetTeamLeadersRightPlayerBinding) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means every property of the included binding changed
    private boolean onChangeLeftPlayer(ViewWidgetTeamLeadersLeftPlayerBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 and 0x2 mark a player include as changed; no execution mask tests
                    // them, so they only count as pending work.
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeRightPlayer(ViewWidgetTeamLeadersRightPlayerBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersStatViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersStatPlayerViewModel viewModelRight = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
        com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersStatPlayerViewModel viewModelLeft = null;

        // 0x1c covers wrapper, view model and full refresh, the inputs the title depends on.
        if ((dirtyFlags & 0x1cL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rightPlayer
                    viewModelRight = viewModel.getRightPlayer();
                    // read viewModel.leftPlayer
                    viewModelLeft = viewModel.getLeftPlayer();
                }
            }

            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }
        // 0x14: wrapper changed or full refresh.
        if ((dirtyFlags & 0x14L) != 0) {
            this.leftPlayer.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.rightPlayer.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // 0x18: view model changed or full refresh; a null view model clears both players.
        if ((dirtyFlags & 0x18L) != 0) {
            this.leftPlayer.setViewModel(viewModelLeft);
            this.rightPlayer.setViewModel(viewModelRight);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The title needs both the label model and the wrapper, so it rebinds on either
            // change.
            LabelViewModelBinder.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
        }
        executeBindingsOn(leftPlayer);
        executeBindingsOn(rightPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftPlayer
        flag 1 (0x2L): rightPlayer
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
