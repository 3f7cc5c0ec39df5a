package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

public class ViewBettingMoneyLinesTabBindingImpl extends ViewBettingMoneyLinesTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 is the root, 1 to 3 are the open, close and movement labels, 4 to
        // 6 are the included rows and 7 to 8 are id-only views. The includes are registered under
        // slot 0 because they are children of the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_betting_money_lines_tab_row", "view_betting_money_lines_tab_row", "view_betting_money_lines_tab_row"},
            new int[] {4, 5, 6},
            new int[] {R.layout.view_betting_money_lines_tab_row, R.layout.view_betting_money_lines_tab_row, R.layout.view_betting_money_lines_tab_row});
        sViewsWithIds = new android.util.SparseIntArray();
        // titles and emptySpaceTitle are reached by id only and have no bound expressions.
        sViewsWithIds.put(R.id.titles, 7);
        sViewsWithIds.put(R.id.empty_space_title, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewBettingMoneyLinesTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 here must equal the IncludedLayouts size and cover every slot index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewBettingMoneyLinesTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field per nested row. This matches localFieldId 0 to 2 in onFieldChange and
        // dirty flags 0x1, 0x2 and 0x4. Slot 4 is firstTeamRow, 5 is drawRow and 6 is
        // secondTeamRow.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (ca.talveno.mobile.android.databinding.ViewBettingMoneyLinesTabRowBinding) bindings[5]
            , (android.widget.Space) bindings[8]
            , (ca.talveno.mobile.android.databinding.ViewBettingMoneyLinesTabRowBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (ca.talveno.mobile.android.databinding.ViewBettingMoneyLinesTabRowBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // The tags served only to locate views while mapping, so they are cleared once each view
        // is held in a field.
        this.closeValue.setTag(null);
        // Ties each row's binding cycle to this one, so the rows rebind together with the parent.
        setContainedBinding(this.drawRow);
        setContainedBinding(this.firstTeamRow);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.movementValue.setTag(null);
        this.openValue.setTag(null);
        setContainedBinding(this.secondTeamRow);
        setRootTag(root);
        // Starts with every block pending, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which no setter uses. It passes every mask below (0x38, 0x30,
                // 0x28), so it forces a full pass. It overwrites rather than ORs because a full
                // pass covers all other flags.
                mDirtyFlags = 0x20L;
        }
        // The rows keep their own dirty flags, so they must be invalidated separately.
        firstTeamRow.invalidateAll();
        drawRow.invalidateAll();
        secondTeamRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or any of its three rows still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstTeamRow.hasPendingBindings()) {
            return true;
        }
        if (drawRow.hasPendingBindings()) {
            return true;
        }
        if (secondTeamRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the same ids passed to notifyPropertyChanged. Any other id returns false
        // so the caller knows the variable is not used here.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.betting.MoneyLinesTabViewModel) variable);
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.betting.MoneyLinesTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Rows get the same owner, so their observations start and stop with this view.
        super.setLifecycleOwner(lifecycleOwner);
        firstTeamRow.setLifecycleOwner(lifecycleOwner);
        drawRow.setLifecycleOwner(lifecycleOwner);
        secondTeamRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstTeamRow((ca.talveno.mobile.android.databinding.ViewBettingMoneyLinesTabRowBinding) object, fieldId);
            case 1 :
                return onChangeDrawRow((ca.talveno.mobile.android.databinding.ViewBettingMoneyLinesTabRowBinding) object, fieldId);
            case 2 :
                return onChangeSecondTeamRow((ca.talveno.mobile.android.databinding.ViewBettingMoneyLinesTabRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstTeamRow(ca.talveno.mobile.android.databinding.ViewBettingMoneyLinesTabRowBinding FirstTeamRow, int fieldId) {
        // Only fieldId 0, meaning the whole row changed, marks this binding dirty. Other property
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawRow(ca.talveno.mobile.android.databinding.ViewBettingMoneyLinesTabRowBinding DrawRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondTeamRow(ca.talveno.mobile.android.databinding.ViewBettingMoneyLinesTabRowBinding SecondTeamRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A setter that runs mid-pass then sets a
        // fresh flag for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.betting.MoneyLinesTabViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel liveTitleViewModel = null;
        com.evtara.media.sdk.viewmodel.widgets.betting.MoneyLinesTabRowViewModel drawRowViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel openTitleViewModel = null;
        com.evtara.media.sdk.viewmodel.widgets.betting.MoneyLinesTabRowViewModel secondTeamRowViewModel = null;
        com.evtara.media.sdk.viewmodel.widgets.betting.MoneyLinesTabRowViewModel firstTeamRowViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel closedTitleViewModel = null;

        // 0x38 is wrapper (0x8), viewModel (0x10) and full pass (0x20). The title labels depend on
        // both inputs. A null viewModel leaves all three titles null for the binders.
        if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
            // read viewModel.liveTitle
            liveTitleViewModel = viewModel.getLiveTitle();
            // read viewModel.closedTitle
            closedTitleViewModel = viewModel.getClosedTitle();
            // read viewModel.openTitle
            openTitleViewModel = viewModel.getOpenTitle();
        }
        }
        // 0x30 is viewModel or full pass only. Row view models do not depend on the wrapper.
        if ((dirtyFlags & 0x30L) != 0) {
        if (viewModel != null) {
            // read viewModel.drawRowViewModel
            drawRowViewModel = viewModel.getDrawRowViewModel();
            // read viewModel.secondTeamRowViewModel
            secondTeamRowViewModel = viewModel.getSecondTeamRowViewModel();
            // read viewModel.firstTeamRowViewModel
            firstTeamRowViewModel = viewModel.getFirstTeamRowViewModel();
        }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.closeValue, closedTitleViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, com.dralanor.trikot.viewmodels.HiddenVisibility.INVISIBLE, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.movementValue, liveTitleViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.openValue, openTitleViewModel, lifecycleOwnerWrapper);
        }
        // 0x28 is wrapper or full pass. A new wrapper reaches the rows without re-reading the view
        // model.
        if ((dirtyFlags & 0x28L) != 0) {
            this.drawRow.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.firstTeamRow.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.secondTeamRow.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.drawRow.setViewModel(drawRowViewModel);
            this.firstTeamRow.setViewModel(firstTeamRowViewModel);
            this.secondTeamRow.setViewModel(secondTeamRowViewModel);
        }
        // Runs after the rows' inputs are set above, so the rows bind in this same pass rather
        // than on a later frame.
        executeBindingsOn(firstTeamRow);
        executeBindingsOn(drawRow);
        executeBindingsOn(secondTeamRow);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstTeamRow
        flag 1 (0x2L): drawRow
        flag 2 (0x4L): secondTeamRow
        flag 3 (0x8L): lifecycleOwnerWrapper
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
