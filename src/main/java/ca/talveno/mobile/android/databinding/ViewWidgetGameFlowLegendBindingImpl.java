package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartLegendViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public class ViewWidgetGameFlowLegendBindingImpl extends ViewWidgetGameFlowLegendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the two included legend-item layouts land at binding indices 2 and
        // 3, of the 4 slots mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_game_flow_legend_item", "view_widget_game_flow_legend_item"},
            new int[] {2, 3},
            new int[] {R.layout.view_widget_game_flow_legend_item,
                R.layout.view_widget_game_flow_legend_item});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ViewWidgetGameFlowLegendItemBinding mboundView3;

    public ViewWidgetGameFlowLegendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 description, 2 and 3 the two included legend items.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWidgetGameFlowLegendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the included shotsOnGoal binding, whose changes arrive
        // through onFieldChange id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ViewWidgetGameFlowLegendItemBinding) bindings[2]
            );
        this.description.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ViewWidgetGameFlowLegendItemBinding) bindings[3];
        // Both included bindings are registered as children so their pending work is flushed with
        // this one.
        setContainedBinding(this.mboundView3);
        setContainedBinding(this.shotsOnGoal);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 has no variable of its own; setting it alone still passes the 0xe and 0xa
                // masks, so a full rebind runs every branch in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, since their bindings are not covered by this binding's
        // flags.
        shotsOnGoal.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (shotsOnGoal.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 are the generated variable ids; any other id is rejected with false and
        // nothing is changed.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((GameFlowChartLegendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Flag 1 reaches the description label (mask 0xe) and the children's owner (mask 0xa),
            // but not the view model reads under 0xc.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable GameFlowChartLegendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shotsOnGoal.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShotsOnGoal((ViewWidgetGameFlowLegendItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShotsOnGoal(ViewWidgetGameFlowLegendItemBinding ShotsOnGoal, int fieldId) {
        // Only field id 0, a whole-object change, marks the child dirty; other property ids are
        // ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        GameFlowChartLegendViewModel viewModel = mViewModel;
        ImageViewModel viewModelShotsOnGoalImage = null;
        LabelViewModel viewModelChanceToScoreLabel = null;
        LabelViewModel viewModelShotsOnGoalLabel = null;
        ImageViewModel viewModelShotsImage = null;
        LabelViewModel viewModelShotsLabel = null;

        // 0xe covers owner, view model and full rebind; the shotsOnGoal flag 0x1 alone rebinds
        // nothing here.
        if ((dirtyFlags & 0xeL) != 0) {

                // Item fields are reread only when the view model changed or on full rebind (0xc);
                // an owner-only change skips them.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shotsOnGoalLabel
                        viewModelShotsOnGoalLabel = viewModel.getShotsOnGoalLabel();
                        // read viewModel.shotsLabel
                        viewModelShotsLabel = viewModel.getShotsLabel();
                        // read viewModel.shotsImage
                        viewModelShotsImage = viewModel.getShotsImage();
                        // read viewModel.shotsOnGoalImage
                        viewModelShotsOnGoalImage = viewModel.getShotsOnGoalImage();
                    }
                }
                // chanceToScoreLabel is reread on any 0xe change, so the description label is
                // rebound with the current owner.
                if (viewModel != null) {
                    // read viewModel.chanceToScoreLabel
                    viewModelChanceToScoreLabel = viewModel.getChanceToScoreLabel();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model the label is bound to null rather than left holding the old
            // value.
            LabelViewModelBinder.bind(this.description, viewModelChanceToScoreLabel, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // mboundView3 shows the shots pair and shotsOnGoal the shots-on-goal pair; a null view
            // model clears both.
            this.mboundView3.setImageViewModel(viewModelShotsImage);
            this.mboundView3.setTextViewModel(viewModelShotsLabel);
            this.shotsOnGoal.setImageViewModel(viewModelShotsOnGoalImage);
            this.shotsOnGoal.setTextViewModel(viewModelShotsOnGoalLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView3.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.shotsOnGoal.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // Children run after their variables are set, so they see the values pushed just above.
        executeBindingsOn(shotsOnGoal);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shotsOnGoal
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
