package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.ViewBinding;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

/**
 * Binds one race-leader row. It fills four labels and the team image, tints the arrow and
 * rectangle with the team color, and alternates the row background on isDarkerRow.
 */
public class ViewWidgetRaceLeadersListItemBindingImpl extends ViewWidgetRaceLeadersListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only driver_info is found by id, in slot 8. The other views in slots 0 to 7 are found
        // through their layout tags during mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.driver_info, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ViewWidgetRaceLeadersListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, slots 0 to 8. The constructor below reads every
        // slot, so this count and the layout must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewWidgetRaceLeadersListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked, which matches onFieldChange always returning
        // false. The slot indexes here must follow the order of the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // The tags only served to locate these views during mapBindings, so they are cleared once
        // the views are held in fields.
        this.coloredArrow.setTag(null);
        this.driver.setTag(null);
        this.leadingLaps.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.position.setTag(null);
        this.rectangle.setTag(null);
        this.totalLeadingLaps.setTag(null);
        // Links the root view to this instance so that bind() on the same view can find it again.
        setRootTag(root);
        // Schedules the first full pass. Until executeBindings runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough to force a full pass, because both masks used in
                // executeBindings (0x7 and 0x6) include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a fresh instance reports pending bindings even
            // before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 17 and 30 must match the ids passed to notifyPropertyChanged in the setters. Any
        // other id returns false. A value of the wrong type throws ClassCastException.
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
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // 0x1 is picked up only by the 0x7 block. A new owner rebinds the labels and the team
            // image, but not the colors.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // Several setter calls made before the pending rebind runs are served by a single
        // executeBindings pass.
        super.requestRebind();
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
        // No fields are observed, so changes inside the view model never trigger a rebind. Only
        // setViewModel or invalidateAll refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means flags set by a setter during this pass are
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderItemViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTotalLeadingLaps = null;
        boolean viewModelIsDarkerRow = false;
        android.graphics.drawable.Drawable androidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelBackgroundColorGetColorMboundView0AndroidColorPrimaryBackgroundColorViewModelBackgroundColorGetColorMboundView0AndroidColorSecondaryBackgroundColor = null;
        int viewModelIsDarkerRowViewModelBackgroundColorGetColorMboundView0AndroidColorPrimaryBackgroundColorViewModelBackgroundColorGetColorMboundView0AndroidColorSecondaryBackgroundColor = 0;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPosition = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelDriver = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelLeadingLaps = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelTeam = null;
        com.dralanor.trikot.viewmodels.properties.Color viewModelTeamColor = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model every label and image stays null and is passed to its
                // binder as null.
                if (viewModel != null) {
                    // read viewModel.totalLeadingLaps
                    viewModelTotalLeadingLaps = viewModel.getTotalLeadingLaps();
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                    // read viewModel.driver
                    viewModelDriver = viewModel.getDriver();
                    // read viewModel.leadingLaps
                    viewModelLeadingLaps = viewModel.getLeadingLaps();
                    // read viewModel.team
                    viewModelTeam = viewModel.getTeam();
                }
                // The colors depend only on the view model (0x2) or on invalidate-all (0x4). An
                // owner change alone (0x1) leaves them as they are.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.teamColor
                        viewModelTeamColor = viewModel.getTeamColor();
                        // read viewModel.isDarkerRow
                        viewModelIsDarkerRow = viewModel.isDarkerRow();
                    }
                    // The 0x10 and 0x8 bits only record which color branch was taken. Nothing
                    // later in this method reads them.
                    if(viewModelIsDarkerRow) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }


                    // read viewModel.isDarkerRow ? @color/secondaryBackgroundColor : @color/primaryBackgroundColor
                    viewModelIsDarkerRowViewModelBackgroundColorGetColorMboundView0AndroidColorPrimaryBackgroundColorViewModelBackgroundColorGetColorMboundView0AndroidColorSecondaryBackgroundColor = ((viewModelIsDarkerRow) ? (getColorFromResource(this.mboundView0, R.color.secondaryBackgroundColor)) : (getColorFromResource(this.mboundView0, R.color.primaryBackgroundColor)));
                    // read androidx.databinding.adapters.Converters.convertColorToDrawable(viewModel.isDarkerRow ? @color/secondaryBackgroundColor : @color/primaryBackgroundColor)
                    androidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelBackgroundColorGetColorMboundView0AndroidColorPrimaryBackgroundColorViewModelBackgroundColorGetColorMboundView0AndroidColorSecondaryBackgroundColor = androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsDarkerRowViewModelBackgroundColorGetColorMboundView0AndroidColorPrimaryBackgroundColorViewModelBackgroundColorGetColorMboundView0AndroidColorSecondaryBackgroundColor);
                }
        }
        // This mask must match the one at the color computation. Otherwise null defaults would be
        // applied to the arrow, the background and the rectangle.
        if ((dirtyFlags & 0x6L) != 0) {

            // viewModelTeamColor is null when the view model is null, and that null is passed to
            // both setTint and bindBackground.
            ImageViewModelBinder.setTint(this.coloredArrow, viewModelTeamColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidxDatabindingAdaptersConvertersConvertColorToDrawableViewModelBackgroundColorGetColorMboundView0AndroidColorPrimaryBackgroundColorViewModelBackgroundColorGetColorMboundView0AndroidColorSecondaryBackgroundColor);
            ViewBinding.bindBackground(this.rectangle, viewModelTeamColor, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.driver, viewModelDriver, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.leadingLaps, viewModelLeadingLaps, lifecycleOwnerWrapper);
            com.evtara.media.um.binding.ImageViewModelBinder.bind(this.mboundView2, viewModelTeam, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.position, viewModelPosition, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.totalLeadingLaps, viewModelTotalLeadingLaps, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: lifecycleOwnerWrapper
        0x2L: viewModel
        0x4L: null (invalidate all)
        0x8L: viewModel.isDarkerRow is false (@color/primaryBackgroundColor)
        0x10L: viewModel.isDarkerRow is true (@color/secondaryBackgroundColor)
    flag mapping end*/
}
