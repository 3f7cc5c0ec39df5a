package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * Binding for the loading placeholder row. Only the root background reacts to the view model; the
 * child views are never updated.
 */
public class ViewWidgetRaceLeadersListItemLoadingBindingImpl extends ViewWidgetRaceLeadersListItemLoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All seven children are located by id. Slots 1 to 7 must match the casts in the
        // constructor, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.position, 1);
        sViewsWithIds.put(R.id.driver_info, 2);
        sViewsWithIds.put(R.id.rectangle, 3);
        sViewsWithIds.put(R.id.colored_arrow, 4);
        sViewsWithIds.put(R.id.driver, 5);
        sViewsWithIds.put(R.id.leading_laps, 6);
        sViewsWithIds.put(R.id.total_leading_laps, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewWidgetRaceLeadersListItemLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewWidgetRaceLeadersListItemLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            );
        // Only the root's tag is cleared, because the children are located by id rather than by
        // tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask, so this recomputes the background.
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
        // Id 17 is accepted and returns true, but setLifecycleOwnerWrapper only stores the value.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // No dirty bit, no notification and no rebind here. Nothing in executeBindings reads
        // mLifecycleOwnerWrapper, so changing it has no visible effect.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps flags raised during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderItemViewModel viewModel = mViewModel;
        boolean viewModelIsDarkerRow = false;
        android.graphics.drawable.Drawable androidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelBackgroundColorGetColorMboundView0AndroidColorPrimaryBackgroundColorViewModelBackgroundColorGetColorMboundView0AndroidColorSecondaryBackgroundColor = null;
        int viewModelIsDarkerRowViewModelBackgroundColorGetColorMboundView0AndroidColorPrimaryBackgroundColorViewModelBackgroundColorGetColorMboundView0AndroidColorSecondaryBackgroundColor = 0;

        // Runs when the view model is set (0x2) or on invalidate-all (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves isDarkerRow false, which gives primaryBackgroundColor.
                if (viewModel != null) {
                    // read viewModel.isDarkerRow
                    viewModelIsDarkerRow = viewModel.isDarkerRow();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsDarkerRow) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.isDarkerRow ? @color/secondaryBackgroundColor : @color/primaryBackgroundColor
                viewModelIsDarkerRowViewModelBackgroundColorGetColorMboundView0AndroidColorPrimaryBackgroundColorViewModelBackgroundColorGetColorMboundView0AndroidColorSecondaryBackgroundColor = getColorFromResource(this.mboundView0, (viewModelIsDarkerRow) ? R.color.secondaryBackgroundColor : R.color.primaryBackgroundColor);
                // read androidx.databinding.adapters.Converters.convertColorToDrawable(viewModel.isDarkerRow ? @color/secondaryBackgroundColor : @color/primaryBackgroundColor)
                androidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelBackgroundColorGetColorMboundView0AndroidColorPrimaryBackgroundColorViewModelBackgroundColorGetColorMboundView0AndroidColorSecondaryBackgroundColor = androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsDarkerRowViewModelBackgroundColorGetColorMboundView0AndroidColorPrimaryBackgroundColorViewModelBackgroundColorGetColorMboundView0AndroidColorSecondaryBackgroundColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelBackgroundColorGetColorMboundView0AndroidColorPrimaryBackgroundColorViewModelBackgroundColorGetColorMboundView0AndroidColorSecondaryBackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: viewModel
        0x4L: null (invalidate all)
        0x8L: viewModel.isDarkerRow is false (@color/primaryBackgroundColor)
        0x10L: viewModel.isDarkerRow is true (@color/secondaryBackgroundColor)
    flag mapping end*/
}
