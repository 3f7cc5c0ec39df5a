package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.TextViewBinding;

import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Each bound value owns one bit in mDirtyFlags. executeBindings applies only the view updates
 * whose inputs changed.
 */
public class ViewBettingOverUnderOddsBindingImpl extends ViewBettingOverUnderOddsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewBettingOverUnderOddsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings collects 6 views. Index 0 is the root LinearLayout, then 1 title, 2
      // totalContainer, 3 overValue, 4 underValue and 5 totalValue.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewBettingOverUnderOddsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overValue.setTag(null);
        this.title.setTag(null);
        this.totalContainer.setTag(null);
        this.totalValue.setTag(null);
        this.underValue.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view gets a value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "null" flag. It is part of the masks 0x19, 0x12 and 0x14, so a full
                // invalidation re-runs every block in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags. The constructor always leaves
            // them nonzero, so a new binding has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged. Any other id returns
        // false. A value of the wrong type throws ClassCastException on the cast.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (3 == variableId) {
            setDarkBackground((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setIsBold((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.betting.OverUnderOddsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // Each setter stores the value and then sets its bit under the lock: 0x1 owner, 0x2
        // darkBackground, 0x4 isBold, 0x8 viewModel. Views change only when executeBindings later
        // runs.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDarkBackground(@Nullable java.lang.Boolean DarkBackground) {
        this.mDarkBackground = DarkBackground;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsBold(@Nullable java.lang.Boolean IsBold) {
        this.mIsBold = IsBold;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.betting.OverUnderOddsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setter called during
            // binding marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper viewModelLifecycleOwner = mLifecycleOwnerWrapper;
        java.lang.Boolean darkBackground = mDarkBackground;
        java.lang.Boolean isBold = mIsBold;
        com.evtara.media.sdk.viewmodel.widgets.betting.OverUnderOddsViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelOverValue = null;
        int totalContainerBackgroundColor = 0;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelUnderValue = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTotalValue = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
        boolean isBoldUnboxed = false;

        // 0x19 covers the owner (0x1), the view model (0x8) and a full invalidation (0x10). With a
        // null view model, all four labels are bound to null.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelOverValue = viewModel.getOverValue();
                viewModelUnderValue = viewModel.getUnderValue();
                viewModelTotalValue = viewModel.getTotalValue();
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset darkBackground gives a
            // transparent background.
            boolean darkBackgroundUnboxed = ViewDataBinding.safeUnbox(darkBackground);
            if ((dirtyFlags & 0x12L) != 0) {
                if (darkBackgroundUnboxed) {
                    // Records the branch taken: 0x40 for dark, 0x20 otherwise.
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            totalContainerBackgroundColor = ViewDataBinding.getColorFromResource(this.totalContainer,
                    darkBackgroundUnboxed ? R.color.quinaryBackgroundColor : android.R.color.transparent);
        }
        // 0x14 covers isBold (0x4) and a full invalidation. A null isBold unboxes to false.
        if ((dirtyFlags & 0x14L) != 0) {
            isBoldUnboxed = ViewDataBinding.safeUnbox(isBold);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The root gets the whole view model with the same lifecycle owner the labels use.
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, viewModelLifecycleOwner);
            LabelViewModelBinder.bind(this.overValue, viewModelOverValue, viewModelLifecycleOwner);
            LabelViewModelBinder.bind(this.title, viewModelTitle, viewModelLifecycleOwner);
            LabelViewModelBinder.bind(this.totalValue, viewModelTotalValue, viewModelLifecycleOwner);
            LabelViewModelBinder.bind(this.underValue, viewModelUnderValue, viewModelLifecycleOwner);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Only the three value labels follow isBold. The title is not touched.
            TextViewBinding.bindBold(this.overValue, isBoldUnboxed);
            TextViewBinding.bindBold(this.totalValue, isBoldUnboxed);
            TextViewBinding.bindBold(this.underValue, isBoldUnboxed);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setBackground(this.totalContainer, Converters.convertColorToDrawable(totalContainerBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): darkBackground
        flag 2 (0x4L): isBold
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): darkBackground false
        flag 6 (0x40L): darkBackground true
    flag mapping end*/
}
