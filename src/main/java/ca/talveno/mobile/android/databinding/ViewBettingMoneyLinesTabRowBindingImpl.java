package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

public class ViewBettingMoneyLinesTabRowBindingImpl extends ViewBettingMoneyLinesTabRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This row includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are reached by id only. No expressions are bound to them.
        sViewsWithIds.put(R.id.close_value_layout, 8);
        sViewsWithIds.put(R.id.team_logo_frame, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView logoImage;
    @NonNull
    private final android.widget.TextView titleText;

    public ViewBettingMoneyLinesTabRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 logo, 2 title, 3 open, 4 arrow, 5 close, 6 movement, 7 logo frame,
        // 8 close layout. The casts below must follow this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewBettingMoneyLinesTabRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this row observes no nested bindings, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.closeMovementArrow.setTag(null);
        this.closeValue.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // logoImage and titleText are private and are written only in executeBindings.
        this.logoImage = (android.widget.ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.movementValue.setTag(null);
        this.openValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which no setter uses. It passes the 0x7 mask, so it forces a full
                // pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.betting.MoneyLinesTabRowViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.betting.MoneyLinesTabRowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // The flags are snapshotted and cleared under the lock, so a setter that runs during the
        // pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.betting.MoneyLinesTabRowViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ImageViewModel logoViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel titleViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel openValueViewModel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel movementImageViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel closedValueViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel liveValueViewModel = null;

        // One mask, 0x7, covers wrapper, viewModel and full pass. A change to either input
        // re-reads and rebinds all six sub-models. A null viewModel passes nulls to every binder.
        if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.logo
            logoViewModel = viewModel.getLogo();
            // read viewModel.title
            titleViewModel = viewModel.getTitle();
            // read viewModel.openValue
            openValueViewModel = viewModel.getOpenValue();
            // read viewModel.movementImage
            movementImageViewModel = viewModel.getMovementImage();
            // read viewModel.closedValue
            closedValueViewModel = viewModel.getClosedValue();
            // read viewModel.liveValue
            liveValueViewModel = viewModel.getLiveValue();
        }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.closeMovementArrow, movementImageViewModel, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.closeValue, closedValueViewModel, lifecycleOwnerWrapper);
            // Unlike the parent tab, no HiddenVisibility argument is given here, so the row root
            // uses the binder's default hidden state.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.logoImage, logoViewModel, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.titleText, titleViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.movementValue, liveValueViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.openValue, openValueViewModel, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
