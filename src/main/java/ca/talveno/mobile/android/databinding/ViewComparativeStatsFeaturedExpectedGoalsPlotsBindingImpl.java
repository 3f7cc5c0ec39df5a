package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

/**
 * Binds the two-donut expected-goals layout, splitting one list item view model into a left and a
 * right side view model and passing each to an included donut binding.
 */
public class ViewComparativeStatsFeaturedExpectedGoalsPlotsBindingImpl extends ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Five binding slots: 0 is the root, 1 and 2 the team logos, 3 and 4 the two included
        // donut layouts, matching the casts in the private constructor.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, 
            new String[] {"view_comparative_stats_featured_expected_goals_donut", "view_comparative_stats_featured_expected_goals_donut"},
            new int[] {3, 4},
            new int[] {ca.talveno.mobile.android.R.layout.view_comparative_stats_featured_expected_goals_donut, ca.talveno.mobile.android.R.layout.view_comparative_stats_featured_expected_goals_donut});
        viewIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // runtime flags
    private long dirtyFlags = -1L;

    public ViewComparativeStatsFeaturedExpectedGoalsPlotsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ViewComparativeStatsFeaturedExpectedGoalsPlotsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked, one per included donut, which is why onFieldChange handles
        // ids 0 and 1.
        super(bindingComponent, root, 2
            , (ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsDonutBinding) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsDonutBinding) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        setContainedBinding(this.leftDonut);
        this.leftTeamLogo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.rightDonut);
        this.rightTeamLogo.setTag(null);
        setRootTag(root);
        // Sets only the invalidateAll flag (0x10); every mask in executeBindings includes 0x10, so
        // the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: any pending bits are dropped because 0x10 already
                // makes every branch run.
                dirtyFlags = 0x10L;
        }
        // Included donuts keep their own dirty flags, so they must be invalidated separately or
        // they would keep stale state.
        leftDonut.invalidateAll();
        rightDonut.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either included donut also counts, so callers do not treat this
            // binding as settled while a child still has to rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (leftDonut.hasPendingBindings()) {
            return true;
        }
        if (rightDonut.hasPendingBindings()) {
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
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedExpectedGoalsListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any other id so the caller can tell the variable does not belong
            // to this layout.
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        // The flag is set before requestRebind so the scheduled pass sees it; clearing the order
        // would let a pass run with no bits and skip the update.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedExpectedGoalsListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to both donuts because included bindings do not pick up the owner from the
        // parent.
        leftDonut.setLifecycleOwner(lifecycleOwner);
        rightDonut.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLeftDonutChange((ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsDonutBinding) object, fieldId);
            case 1 :
                return onRightDonutChange((ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsDonutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLeftDonutChange(ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsDonutBinding LeftDonut, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks the left donut as changed; no branch in executeBindings tests 0x1,
                        // so this only schedules a pass that ends in executeBindingsOn.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRightDonutChange(ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsDonutBinding RightDonut, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and cleared together under the lock so a change made during binding
            // sets fresh bits and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedExpectedGoalsListItemViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.expectedgoals.FeaturedExpectedGoalsSideViewModel viewModelRight = null;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.expectedgoals.FeaturedExpectedGoalsSideViewModel viewModelLeft = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelRightTeamLogoAsDrawable = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelLeftTeamLogoAsDrawable = null;

        // Mask 0x1c is owner, view model or full invalidation; the side view models are read for
        // all three because the logo binder also depends on the owner.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.left
                    viewModelLeft = viewModel.getLeft();
                    // read viewModel.right
                    viewModelRight = viewModel.getRight();
                }


                if (viewModelLeft != null) {
                    // read viewModel.left.teamLogo
                    viewModelLeftTeamLogoAsDrawable = viewModelLeft.getTeamLogo();
                }
                if (viewModelRight != null) {
                    // read viewModel.right.teamLogo
                    viewModelRightTeamLogoAsDrawable = viewModelRight.getTeamLogo();
                }
        }
        // Mask 0x14: only owner changes or full invalidation push the owner wrapper into the
        // donuts.
        if ((dirtyFlags & 0x14L) != 0) {

            this.leftDonut.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.rightDonut.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null view model leaves both sides null, so the donuts are handed null and cleared
            // rather than left showing old data.
            this.leftDonut.setViewModel(viewModelLeft);
            this.rightDonut.setViewModel(viewModelRight);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Logos are rebound with a null image model when the view model or a side is null.
            ImageViewModelBinder.bind(this.leftTeamLogo, viewModelLeftTeamLogoAsDrawable, lifecycleOwnerWrapper, true);
            ImageViewModelBinder.bind(this.rightTeamLogo, viewModelRightTeamLogoAsDrawable, lifecycleOwnerWrapper, true);
        }
        // Children run last so they see the owner and side models just assigned above.
        executeBindingsOn(leftDonut);
        executeBindingsOn(rightDonut);
    }
    /* flag mapping
        flag 0 (0x1L): left.donut
        flag 1 (0x2L): right.donut
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
