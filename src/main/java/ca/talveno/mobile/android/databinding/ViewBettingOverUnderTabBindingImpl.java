package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.dralanor.trikot.viewmodels.HiddenVisibility;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds the over/under betting tab layout: a root ConstraintLayout holding three odds includes,
 * plus a titles container holding two single-odds includes and a total label.
 */
public class ViewBettingOverUnderTabBindingImpl extends ViewBettingOverUnderTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: 0 is the root, 1 the titles container, 2 the total label, 3 to 7
        // the included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Includes under the root (slot 0) land in binding slots 5, 6 and 7, all inflated from the
        // same odds layout.
        sIncludes.setIncludes(0, 
            new String[] {"view_betting_over_under_odds", "view_betting_over_under_odds", "view_betting_over_under_odds"},
            new int[] {5,6,7},
            new int[] {R.layout.view_betting_over_under_odds,R.layout.view_betting_over_under_odds,R.layout.view_betting_over_under_odds});
        // Includes under slot 1 land in slots 3 and 4, both using the single-odds layout.
        sIncludes.setIncludes(1, 
            new String[] {"view_betting_over_under_odds_single", "view_betting_over_under_odds_single"},
            new int[] {3,4},
            new int[] {R.layout.view_betting_over_under_odds_single,R.layout.view_betting_over_under_odds_single});
        // No extra views are looked up by id; every bound view comes from a tag or an include.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewBettingOverUnderTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-element array whose indices must match the slot numbers used in
        // the includes table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewBettingOverUnderTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local fields, one per included binding. It must match the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 5
            , (ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsBinding) bindings[6]
            , (ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsBinding) bindings[7]
            , (ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsBinding) bindings[5]
            , (ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsSingleBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsSingleBinding) bindings[4]
            );
        // Each included binding is registered as contained so that its changes reach this binding
        // through onFieldChange.
        setContainedBinding(this.closedOdds);
        setContainedBinding(this.liveOdds);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used to find views during mapping are cleared once each view has been taken.
        this.mboundView0.setTag(null);
        setContainedBinding(this.openOdds);
        setContainedBinding(this.overOdds);
        this.titles.setTag(null);
        this.totalLabel.setTag(null);
        setContainedBinding(this.underOdds);
        // The root must be tagged with this binding so that a later bind(view) call returns this
        // instance instead of creating a new one.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the constants and the
        // current variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 7 is set, but executeBindings reads the view model and wrapper under
                // any of flags 5 to 7. Setting flag 7 alone therefore rebinds everything.
                mDirtyFlags = 0x80L;
        }
        // Children are invalidated too, so that their constants and bindings are reapplied along
        // with this one.
        overOdds.invalidateAll();
        underOdds.invalidateAll();
        openOdds.invalidateAll();
        closedOdds.invalidateAll();
        liveOdds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has dirty flags or if any included binding has
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (overOdds.hasPendingBindings()) {
            return true;
        }
        if (underOdds.hasPendingBindings()) {
            return true;
        }
        if (openOdds.hasPendingBindings()) {
            return true;
        }
        if (closedOdds.hasPendingBindings()) {
            return true;
        }
        if (liveOdds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 are the generated BR ids for lifecycleOwnerWrapper and viewModel. Any
        // other id returns false so the caller knows it was not handled.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.betting.OverUnderOddsTabViewModel) variable);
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
            // Flag 5 causes the wrapper to be pushed to the children and to the root and label
            // binders on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.betting.OverUnderOddsTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 6 causes the view model's sub-models to be read again and passed to the
            // children.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        overOdds.setLifecycleOwner(lifecycleOwner);
        underOdds.setLifecycleOwner(lifecycleOwner);
        openOdds.setLifecycleOwner(lifecycleOwner);
        closedOdds.setLifecycleOwner(lifecycleOwner);
        liveOdds.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * A local field id is the index of an included binding. A change of its field 0 marks this
     * binding dirty with the bit 1 shifted left by that index.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClosedOdds((ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsBinding) object, fieldId);
            case 1 :
                return onChangeLiveOdds((ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsBinding) object, fieldId);
            case 2 :
                return onChangeOpenOdds((ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsBinding) object, fieldId);
            case 3 :
                return onChangeOverOdds((ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsSingleBinding) object, fieldId);
            case 4 :
                return onChangeUnderOdds((ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsSingleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClosedOdds(ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsBinding ClosedOdds, int fieldId) {
        // Only field 0, a whole-binding change, counts. Other field ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveOdds(ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsBinding LiveOdds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOpenOdds(ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsBinding OpenOdds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverOdds(ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsSingleBinding OverOdds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnderOdds(ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsSingleBinding UnderOdds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes made during binding schedule
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.betting.OverUnderOddsTabViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ImageViewModel overOddsOverImage = null;
        com.dralanor.trikot.viewmodels.LabelViewModel overOddsOverTitle = null;
        com.evtara.media.sdk.viewmodel.widgets.betting.OverUnderOddsViewModel closedOdds = null;
        com.dralanor.trikot.viewmodels.LabelViewModel totalLabelDefaultEnb = null;
        com.dralanor.trikot.viewmodels.ImageViewModel underOddsOverImage = null;
        com.dralanor.trikot.viewmodels.LabelViewModel underOddsOverTitle = null;
        com.evtara.media.sdk.viewmodel.widgets.betting.OverUnderOddsViewModel liveOdds = null;
        com.evtara.media.sdk.viewmodel.widgets.betting.OverUnderOddsViewModel openOdds = null;

        // 0xe0 covers flags 5, 6 and 7, which are the wrapper, the view model and invalidateAll.
        if ((dirtyFlags & 0xe0L) != 0) {
                // Sub-models are read only when the view model changed or on a full invalidate
                // (0xc0). With a null view model they all stay null, which clears the children.
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        overOddsOverImage = viewModel.getOverImage();
                        underOddsOverTitle = viewModel.getUnderTitle();
                        openOdds = viewModel.getOpenOverUnderOdds();
                        overOddsOverTitle = viewModel.getOverTitle();
                        underOddsOverImage = viewModel.getUnderImage();
                        liveOdds = viewModel.getLiveOverUnderOdds();
                        closedOdds = viewModel.getClosedOverUnderOdds();
                    }
                }

                // The total title is read under any of flags 5 to 7, because the label is rebound
                // whenever the wrapper changes too.
                if (viewModel != null) {
                    totalLabelDefaultEnb = viewModel.getTotalTitle();
                }
        }
        // These styling constants are applied only after invalidateAll. The closed odds are dark
        // and bold, while the live and open odds are not.
        if ((dirtyFlags & 0x80L) != 0) {
                this.closedOdds.setDarkBackground(true);
                this.closedOdds.setIsBold(true);
                this.liveOdds.setDarkBackground(false);
                this.liveOdds.setIsBold(false);
                this.openOdds.setDarkBackground(false);
                this.openOdds.setIsBold(false);
        }
        // 0xa0 covers flag 5 or flag 7: the wrapper changed or everything is invalidated.
        if ((dirtyFlags & 0xa0L) != 0) {
                this.closedOdds.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.liveOdds.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.openOdds.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.overOdds.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.underOdds.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // For the over and under rows, each view model's under image and title go into the child's
        // over image and title slots.
        if ((dirtyFlags & 0xc0L) != 0) {
                this.closedOdds.setViewModel(closedOdds);
                this.liveOdds.setViewModel(liveOdds);
                this.openOdds.setViewModel(openOdds);
                this.overOdds.setOverImageViewModel(overOddsOverImage);
                this.overOdds.setOverTitleViewModel(overOddsOverTitle);
                this.underOdds.setOverImageViewModel(underOddsOverImage);
                this.underOdds.setOverTitleViewModel(underOddsOverTitle);
        }
        // A null view model is handled by the binder with HiddenVisibility.INVISIBLE, so the root
        // keeps its layout space.
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, HiddenVisibility.INVISIBLE, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.totalLabel, totalLabelDefaultEnb, lifecycleOwnerWrapper);
        }
        // Children are executed right away so that values set above show in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.overOdds);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.underOdds);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.openOdds);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.closedOdds);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.liveOdds);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0-4 (0x1L-0x10L): changes of the included bindings, local fields 0-4
        flag 5 (0x20L): lifecycleOwnerWrapper
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): constant values, set by invalidateAll
    flag mapping end*/
}
