package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.DynamicTabTabLayoutBindingKt;
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel;
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetViewModel;
import com.evtara.media.sdk.viewmodel.widgets.betting.MoneyLinesTabViewModel;
import com.evtara.media.sdk.viewmodel.widgets.betting.OverUnderOddsTabViewModel;
import com.evtara.media.sdk.viewmodel.widgets.betting.SpreadTabViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Dirty bits: 0x1 money lines tab, 0x2 spread tab, 0x4 over/under tab and 0x8 the bettingLoading
 * field, each changed through onFieldChange; 0x10 lifecycle owner wrapper; 0x20 view model; 0x40
 * full invalidation.
 */
public class ViewWidgetBettingBindingImpl extends ViewWidgetBettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten bound slots. Slot 0 includes the header at slot 3; slot 1 includes the loading view
        // and the four tab layouts at slots 4 to 8; slot 2 is the tab layout; slot 9 is the
        // divider.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {3},
            new int[] {R.layout.view_widget_header});
        sIncludes.setIncludes(1, 
            new String[] {"view_betting_loading", "view_betting_money_lines_tab", "view_betting_money_lines_tab", "view_betting_spread_tab", "view_betting_over_under_tab"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {R.layout.view_betting_loading, R.layout.view_betting_money_lines_tab, R.layout.view_betting_money_lines_tab,
                R.layout.view_betting_spread_tab, R.layout.view_betting_over_under_tab});
        sViewsWithIds = new SparseIntArray();
        // The divider is found by its id alone and takes part in no binding expression.
        sViewsWithIds.put(R.id.divider, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ViewWidgetHeaderBinding mboundView3;
    @NonNull
    private final ViewBettingLoadingBinding mboundView4;

    public ViewWidgetBettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array by slot index, and the private constructor reads each index
        // with a cast, so the two must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewWidgetBettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four local fields, 0 to 3, which match the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (ViewBettingMoneyLinesTabBinding) bindings[5]
            , (ViewBettingMoneyLinesTabBinding) bindings[6]
            , (ViewBettingOverUnderTabBinding) bindings[8]
            , (ViewBettingSpreadTabBinding) bindings[7]
            , (View) bindings[9]
            , (DynamicTabTabLayout) bindings[2]
        );
        // Each included binding is registered as contained so that it follows this binding's
        // lifecycle and rebind scheduling.
        setContainedBinding(this.bettingLoading);
        setContainedBinding(this.bettingMoneyLinesTab);
        setContainedBinding(this.bettingMoneyOverUnderTab);
        setContainedBinding(this.bettingMoneySpreadTab);
        this.mboundView3 = (ViewWidgetHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The bound tags are cleared so these views are not mistaken for separately bound roots.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ViewBettingLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all children, including a null view
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x40 on its own matches every mask used in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        // Children keep their own dirty state, so each one is invalidated separately.
        bettingLoading.invalidateAll();
        bettingMoneyLinesTab.invalidateAll();
        bettingMoneySpreadTab.invalidateAll();
        bettingMoneyOverUnderTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in any child also counts, because executeBindings rebinds the children
            // too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (bettingLoading.hasPendingBindings()) {
            return true;
        }
        if (bettingMoneyLinesTab.hasPendingBindings()) {
            return true;
        }
        if (bettingMoneySpreadTab.hasPendingBindings()) {
            return true;
        }
        if (bettingMoneyOverUnderTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 are the variable ids shared with the other widget bindings; any other id
        // returns false so the caller knows it was ignored.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((BettingWidgetViewModel) variable);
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
            // Only the wrapper bit is set, so the view models are not fetched again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BettingWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view model bit is set; the mask checks show that this refreshes the
            // children's view models and the root and tab bindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner has to be forwarded to each included binding, because it is not
        // inherited.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        bettingLoading.setLifecycleOwner(lifecycleOwner);
        bettingMoneyLinesTab.setLifecycleOwner(lifecycleOwner);
        bettingMoneySpreadTab.setLifecycleOwner(lifecycleOwner);
        bettingMoneyOverUnderTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBettingMoneyLinesTab((ViewBettingMoneyLinesTabBinding) object, fieldId);
            case 1 :
                return onChangeBettingMoneySpreadTab((ViewBettingSpreadTabBinding) object, fieldId);
            case 2 :
                return onChangeBettingMoneyOverUnderTab((ViewBettingOverUnderTabBinding) object, fieldId);
            case 3 :
                return onChangeBettingLoading((ViewBettingMoneyLinesTabBinding) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeBettingMoneyLinesTab(ViewBettingMoneyLinesTabBinding BettingMoneyLinesTab, int fieldId) {
        // Only field id 0 marks this binding dirty; any other field returns false and is not acted
        // on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBettingMoneySpreadTab(ViewBettingSpreadTabBinding BettingMoneySpreadTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBettingMoneyOverUnderTab(ViewBettingOverUnderTabBinding BettingMoneyOverUnderTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBettingLoading(ViewBettingMoneyLinesTabBinding BettingLoading, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass schedules a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        BettingWidgetViewModel viewModel = mViewModel;
        LoadingViewModel viewModelLoading = null;
        WidgetHeaderViewModel viewModelHeader = null;
        OverUnderOddsTabViewModel viewModelOverUnderOddsTab = null;
        SpreadTabViewModel viewModelSpreadTab = null;
        MoneyLinesTabViewModel viewModelMoneyLinesTab = null;
        WidgetTabsViewModel viewModelTabs = null;

        // 0x70 covers the wrapper, the view model and full invalidation. Tabs are fetched for any
        // of these because bindTabLayout uses both the tabs and the wrapper.
        if ((dirtyFlags & 0x70L) != 0) {

            // The child view models are read only when the view model changed or everything is
            // invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                    viewModelHeader = viewModel.getHeader();
                    viewModelOverUnderOddsTab = viewModel.getOverUnderOddsTab();
                    viewModelSpreadTab = viewModel.getSpreadTab();
                    viewModelMoneyLinesTab = viewModel.getMoneyLinesTab();
                }
            }

            if (viewModel != null) {
                viewModelTabs = viewModel.getTabs();
            }
        }

        // 0x50 means the wrapper changed or everything is invalidated.
        if ((dirtyFlags & 0x50L) != 0) {

            this.bettingLoading.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.bettingMoneyLinesTab.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.bettingMoneyOverUnderTab.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.bettingMoneySpreadTab.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView3.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView4.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // 0x60 means the view model changed or everything is invalidated; children receive null
        // when the view model is null.
        if ((dirtyFlags & 0x60L) != 0) {

            this.bettingLoading.setViewModel(viewModelMoneyLinesTab);
            this.bettingMoneyLinesTab.setViewModel(viewModelMoneyLinesTab);
            this.bettingMoneyOverUnderTab.setViewModel(viewModelOverUnderOddsTab);
            this.bettingMoneySpreadTab.setViewModel(viewModelSpreadTab);
            this.mboundView3.setViewModel(viewModelHeader);
            this.mboundView4.setViewModel(viewModelLoading);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The root and the tab strip are rebound when either input changes, because each takes
            // both inputs.
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
            DynamicTabTabLayoutBindingKt.bindTabLayout(this.tabLayout, viewModelTabs, lifecycleOwnerWrapper, null);
        }
        // Children are flushed at the end of every pass, even when this binding had no dirty bits.
        ViewDataBinding.executeBindingsOn(mboundView3);
        ViewDataBinding.executeBindingsOn(mboundView4);
        ViewDataBinding.executeBindingsOn(bettingLoading);
        ViewDataBinding.executeBindingsOn(bettingMoneyLinesTab);
        ViewDataBinding.executeBindingsOn(bettingMoneySpreadTab);
        ViewDataBinding.executeBindingsOn(bettingMoneyOverUnderTab);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
