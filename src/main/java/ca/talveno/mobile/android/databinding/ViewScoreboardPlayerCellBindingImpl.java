package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Dirty bits: 0x1 included flag binding changed, 0x2 lifecycle owner wrapper, 0x4 view model, 0x8
 * full refresh. Masks combine them, e.g. 0xe = 0x2 | 0x4 | 0x8.
 */
public class ViewScoreboardPlayerCellBindingImpl extends ViewScoreboardPlayerCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 is the root, 1 to 6 are tagged views, 7 is the included flag
        // layout, and 8 is the margin view found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside slot 2 (driverInfo), and its binding is stored in slot 7.
        sIncludes.setIncludes(2, 
            new String[] {"view_scoreboard_player_flag"},
            new int[] {7},
            new int[] { R.layout.view_scoreboard_player_flag});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.driver_margin, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewScoreboardPlayerCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewScoreboardPlayerCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included flag binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (ca.talveno.mobile.android.databinding.ViewScoreboardPlayerFlagBinding) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the markers that were used to locate the bound views.
        this.driverInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerDataColumn1.setTag(null);
        this.playerDataColumn2.setTag(null);
        // Registers the child so its changes reach onFieldChange and it is executed along with
        // this binding.
        setContainedBinding(this.playerImage);
        this.playerName.setTag(null);
        this.playerPosition.setTag(null);
        this.playerSubName.setTag(null);
        // Lets a later lookup on the root view return this binding instance.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too; otherwise its images would not be rebound.
        playerImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included flag binding also counts as pending here.
        if (playerImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 17 or 30 returns false, so the caller can tell the variable does not
        // belong to this layout.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.scoreboard.listitems.PlayerListViewModel) variable);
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
            mDirtyFlags |= 0x2L;
        }
        // Views are not updated here; notifyPropertyChanged and requestRebind only schedule the
        // next pass.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.scoreboard.listitems.PlayerListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle owner.
        playerImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerImage((ca.talveno.mobile.android.databinding.ViewScoreboardPlayerFlagBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerImage(ca.talveno.mobile.android.databinding.ViewScoreboardPlayerFlagBinding PlayerImage, int fieldId) {
        // Only field id 0 marks the include dirty; changes to any other field are ignored.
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelDataColumn2 = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelDataColumn1 = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPositionLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPlayerSubName = null;
        com.evtara.media.sdk.viewmodel.scoreboard.listitems.PlayerListViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.scoreboard.listitems.PlayerFlagImagesViewModel viewModelPlayerFlagImages = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPlayerName = null;
        // 0xe: the labels rebind when the wrapper, the view model or everything changed. With a
        // null view model every label is bound to null.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.dataColumn2
                viewModelDataColumn2 = viewModel.getDataColumn2();
                // read viewModel.dataColumn1
                viewModelDataColumn1 = viewModel.getDataColumn1();
                // read viewModel.positionLabel
                viewModelPositionLabel = viewModel.getPositionLabel();
                // read viewModel.playerSubName
                viewModelPlayerSubName = viewModel.getPlayerSubName();
                // read viewModel.playerName
                viewModelPlayerName = viewModel.getPlayerName();
            }
            // 0xc: the flag images are read only when the view model or everything changed,
            // because the wrapper alone does not affect them.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.playerFlagImages
                    viewModelPlayerFlagImages = viewModel.getPlayerFlagImages();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.playerDataColumn1, viewModelDataColumn1, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.playerDataColumn2, viewModelDataColumn2, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.playerName, viewModelPlayerName, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.playerPosition, viewModelPositionLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.playerSubName, viewModelPlayerSubName, lifecycleOwnerWrapper);
        }
        // 0xa: the wrapper is pushed to the child only when it or everything changed.
        if ((dirtyFlags & 0xaL) != 0) {
            this.playerImage.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.playerImage.setViewModel(viewModelPlayerFlagImages);
        }
        // Runs the child's pending bindings now, after it has received the values set above.
        executeBindingsOn(playerImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
