package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Loading placeholder for the at-bat widget. Its root is a ShimmerFrameLayout, and it holds two
 * nested player-detail bindings.
 */
public class ViewWidgetAtBatLoadingBindingImpl extends ViewWidgetAtBatLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 slots: 0 to 5 for the root, bound views and includes, and 6 to 19 for views that only
        // have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 1 (loadingContent) contains both includes. Slot 4 becomes onDeckPlayer and slot 5
        // becomes lastBatterPlayer, matched by position in these arrays.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_player_details_loading", "view_widget_player_details_loading"},
            new int[] {4, 5},
            new int[] {R.layout.view_widget_player_details_loading,
                R.layout.view_widget_player_details_loading});
        // These views have ids but no expressions. They get slots only so they can be exposed as
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_team_logo, 6);
        sViewsWithIds.put(R.id.right_team_logo, 7);
        sViewsWithIds.put(R.id.left_player, 8);
        sViewsWithIds.put(R.id.left_player_name, 9);
        sViewsWithIds.put(R.id.left_player_stats, 10);
        sViewsWithIds.put(R.id.versus, 11);
        sViewsWithIds.put(R.id.right_player, 12);
        sViewsWithIds.put(R.id.right_player_name, 13);
        sViewsWithIds.put(R.id.right_player_stats, 14);
        sViewsWithIds.put(R.id.balls, 15);
        sViewsWithIds.put(R.id.strikes, 16);
        sViewsWithIds.put(R.id.outs, 17);
        sViewsWithIds.put(R.id.on_deck_title, 18);
        sViewsWithIds.put(R.id.last_batter_title, 19);
    }
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView0;

    public ViewWidgetAtBatLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewWidgetAtBatLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are the included bindings, observed as field 0 (lastBatterPlayer) and
        // field 1 (onDeckPlayer).
        super(bindingComponent, root, 2
            , (android.view.View) bindings[15]
            , (ViewWidgetPlayerDetailsLoadingBinding) bindings[5]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ViewWidgetPlayerDetailsLoadingBinding) bindings[4]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[11]
            );
        // Registers the child binding with this one so its changes reach onFieldChange.
        setContainedBinding(this.lastBatterPlayer);
        this.leftPlayerImage.setTag(null);
        this.loadingContent.setTag(null);
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.onDeckPlayer);
        this.rightPlayerImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all flag. It covers every expression test in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full invalidation redraws the whole tree.
        onDeckPlayer.invalidateAll();
        lastBatterPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either included binding still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (onDeckPlayer.hasPendingBindings()) {
            return true;
        }
        if (lastBatterPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.components.LoadingViewModel) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings keep their own lifecycle owners, so the owner is passed down
        // explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        onDeckPlayer.setLifecycleOwner(lifecycleOwner);
        lastBatterPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field ids follow the local field order: 0 is lastBatterPlayer and 1 is onDeckPlayer.
        switch (localFieldId) {
            case 0 :
                return onChangeLastBatterPlayer((ViewWidgetPlayerDetailsLoadingBinding) object, fieldId);
            case 1 :
                return onChangeOnDeckPlayer((ViewWidgetPlayerDetailsLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLastBatterPlayer(ViewWidgetPlayerDetailsLoadingBinding LastBatterPlayer, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other property change of the child is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnDeckPlayer(ViewWidgetPlayerDetailsLoadingBinding OnDeckPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;

        // Full invalidation only: both player image placeholders get the same half-size corner
        // radius.
        if ((dirtyFlags & 0x10L) != 0) {
                com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadiusDp(this.leftPlayerImage, leftPlayerImage.getResources().getDimension(R.dimen.at_bat_player_image_half_size));
                com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadiusDp(this.rightPlayerImage, rightPlayerImage.getResources().getDimension(R.dimen.at_bat_player_image_half_size));
        }
        // 0x1c covers flags 2, 3 and 4. A change flagged only in a child (0x1 or 0x2) does not
        // rebind the shimmer root.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // The children run their own bindings after the parent's, on every pass.
        executeBindingsOn(onDeckPlayer);
        executeBindingsOn(lastBatterPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lastBatterPlayer
        flag 1 (0x2L): onDeckPlayer
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
