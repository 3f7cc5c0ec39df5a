package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.ViewBinding;

import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binds a spread tab: a team-logo include and three value columns (open, closed, live) are driven
 * from one SpreadTabViewModel and lifecycle owner wrapper.
 */
public class ViewBettingSpreadTabBindingImpl extends ViewBettingSpreadTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: slot 0 is the root layout, slots 1 to 4 are the included layouts
        // listed below, in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_betting_team_logo", "view_money_tab_values_column", "view_money_tab_values_column", "view_money_tab_values_column"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.view_betting_team_logo,
                R.layout.view_money_tab_values_column,
                R.layout.view_money_tab_values_column,
                R.layout.view_money_tab_values_column});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set so the binding counts as pending before invalidateAll runs; bits
     * follow the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;
    public ViewBettingSpreadTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewBettingSpreadTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four included bindings are the only observed local fields; their order here fixes
        // the localFieldId values used in onFieldChange (0 closed, 1 live, 2 logos, 3 open).
        super(bindingComponent, root, 4
            , (ViewMoneyTabValuesColumnBinding) bindings[3]
            , (ViewMoneyTabValuesColumnBinding) bindings[4]
            , (ViewMoneyTabValuesColumnBinding) bindings[2]
            , (ViewBettingTeamLogoBinding) bindings[1]
            );
        setContainedBinding(this.closedContainer);
        setContainedBinding(this.liveContainer);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.openContainer);
        setContainedBinding(this.teamLogos);
        setRootTag(root);
        // Sets the 0x40 bit so the first executeBindings also applies the static background and
        // bold settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: any pending variable bits are dropped, but the 0x40
                // bit alone still rebinds everything, since the 0x70 and 0x60 tests pass when 0x40
                // is set.
                mDirtyFlags = 0x40L;
        }
        teamLogos.invalidateAll();
        openContainer.invalidateAll();
        closedContainer.invalidateAll();
        liveContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any included binding has work; the includes are checked after
        // the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (teamLogos.hasPendingBindings()) {
            return true;
        }
        if (openContainer.hasPendingBindings()) {
            return true;
        }
        if (closedContainer.hasPendingBindings()) {
            return true;
        }
        if (liveContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are generated BR ids; any other id returns false so a caller can try a
        // different binding.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.betting.SpreadTabViewModel) variable);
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
            mDirtyFlags |= 0x10L;
        }
        // The flag is set before notifying so a listener that triggers a rebind sees the change.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.betting.SpreadTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        teamLogos.setLifecycleOwner(lifecycleOwner);
        openContainer.setLifecycleOwner(lifecycleOwner);
        closedContainer.setLifecycleOwner(lifecycleOwner);
        liveContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClosedContainer((ViewMoneyTabValuesColumnBinding) object, fieldId);
            case 1 :
                return onChangeLiveContainer((ViewMoneyTabValuesColumnBinding) object, fieldId);
            case 2 :
                return onChangeTeamLogos((ViewBettingTeamLogoBinding) object, fieldId);
            case 3 :
                return onChangeOpenContainer((ViewMoneyTabValuesColumnBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (the whole included binding) marks it dirty; changes to its individual
     * properties are ignored here.
     */
    private boolean onChangeClosedContainer(ViewMoneyTabValuesColumnBinding ClosedContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveContainer(ViewMoneyTabValuesColumnBinding LiveContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamLogos(ViewBettingTeamLogoBinding TeamLogos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOpenContainer(ViewMoneyTabValuesColumnBinding OpenContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock so a setter running during the bind queues a
        // fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper localLifecycleOwner = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.betting.SpreadTabViewModel viewModel = mViewModel;
        LabelViewModel firstTeamClosedValue = null;
        LabelViewModel secondTeamOpenValue = null;
        LabelViewModel secondTeamClosedValue = null;
        LabelViewModel firstTeamLiveValue = null;
        ImageViewModel secondTeamLogo = null;
        ImageViewModel firstTeamLogo = null;
        LabelViewModel liveTitle = null;
        LabelViewModel secondTeamLiveValue = null;
        LabelViewModel closedTitle = null;
        LabelViewModel firstTeamOpenValue = null;
        LabelViewModel openTitle = null;

        // If the view model is null, all values stay null and the includes are cleared instead of
        // keeping earlier values.
        if ((dirtyFlags & 0x70L) != 0) {
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                firstTeamClosedValue = viewModel.getFirstTeamClosedValue();
                secondTeamOpenValue = viewModel.getSecondTeamOpenValue();
                secondTeamClosedValue = viewModel.getSecondTeamClosedValue();
                firstTeamLiveValue = viewModel.getFirstTeamLiveValue();
                secondTeamLogo = viewModel.getSecondTeamLogo();
                firstTeamLogo = viewModel.getFirstTeamLogo();
                liveTitle = viewModel.getLiveTitle();
                secondTeamLiveValue = viewModel.getSecondTeamLiveValue();
                closedTitle = viewModel.getClosedTitle();
                firstTeamOpenValue = viewModel.getFirstTeamOpenValue();
                openTitle = viewModel.getOpenTitle();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Static settings run only on full invalidation (0x40); only the closed column gets
            // the background colour, and all three columns are set non-bold.
            ViewBinding.bindBackgroundColor(this.closedContainer.getRoot(), ViewDataBinding.getColorFromResource(getRoot(), R.color.quinaryBackgroundColor));
            this.closedContainer.setIsBold(java.lang.Boolean.valueOf(false));
            this.liveContainer.setIsBold(java.lang.Boolean.valueOf(false));
            this.openContainer.setIsBold(java.lang.Boolean.valueOf(false));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.closedContainer.setFirstValueViewModel(firstTeamClosedValue);
            this.closedContainer.setSecondValueViewModel(secondTeamClosedValue);
            this.closedContainer.setTitleViewModel(closedTitle);
            this.liveContainer.setFirstValueViewModel(firstTeamLiveValue);
            this.liveContainer.setSecondValueViewModel(secondTeamLiveValue);
            this.liveContainer.setTitleViewModel(liveTitle);
            this.openContainer.setFirstValueViewModel(firstTeamOpenValue);
            this.openContainer.setSecondValueViewModel(secondTeamOpenValue);
            this.openContainer.setTitleViewModel(openTitle);
            this.teamLogos.setFirstTeamLogoViewModel(firstTeamLogo);
            this.teamLogos.setSecondTeamLogoViewModel(secondTeamLogo);
        }
        // 0x50 covers the wrapper bit (0x10) and full invalidation (0x40).
        if ((dirtyFlags & 0x50L) != 0) {
            this.closedContainer.setLifecycleOwnerWrapper(localLifecycleOwner);
            this.liveContainer.setLifecycleOwnerWrapper(localLifecycleOwner);
            this.openContainer.setLifecycleOwnerWrapper(localLifecycleOwner);
            this.teamLogos.setLifecycleOwnerWrapper(localLifecycleOwner);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Reruns on a view model, wrapper or full change; a hidden view model leaves the root
            // INVISIBLE, so it still takes up layout space.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, com.dralanor.trikot.viewmodels.HiddenVisibility.INVISIBLE, localLifecycleOwner);
        }
        // Included bindings are flushed last so the values set just above are applied in this same
        // pass.
        executeBindingsOn(teamLogos);
        executeBindingsOn(openContainer);
        executeBindingsOn(closedContainer);
        executeBindingsOn(liveContainer);
    }
    /* flag mapping
        flag 0 (0x1L): closedContainer
        flag 1 (0x2L): liveContainer
        flag 2 (0x4L): teamLogos
        flag 3 (0x8L): openContainer
        flag 4 (0x10L): lifecycleOwnerWrapper
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
