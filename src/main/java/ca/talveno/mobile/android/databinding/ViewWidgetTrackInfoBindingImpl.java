package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

@SuppressWarnings("unchecked")
public class ViewWidgetTrackInfoBindingImpl extends ViewWidgetTrackInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots, one per tagged view or included layout; the constructor's
        // mapBindings call must use the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The header layout is included under the root view (slot 0) and is stored at slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {4},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_header});
        // Includes under the inner container (slot 1), in layout order: four items with three
        // dividers between them, then the loading view, stored in slots 5 to 12.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_track_info_item", "view_widget_track_info_item_divider", "view_widget_track_info_item", "view_widget_track_info_item_divider", "view_widget_track_info_item", "view_widget_track_info_item_divider", "view_widget_track_info_item", "view_widget_track_info_loading"},
            new int[] {5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_track_info_item, ca.talveno.mobile.android.R.layout.view_widget_track_info_item_divider, ca.talveno.mobile.android.R.layout.view_widget_track_info_item, ca.talveno.mobile.android.R.layout.view_widget_track_info_item_divider, ca.talveno.mobile.android.R.layout.view_widget_track_info_item, ca.talveno.mobile.android.R.layout.view_widget_track_info_item_divider, ca.talveno.mobile.android.R.layout.view_widget_track_info_item, ca.talveno.mobile.android.R.layout.view_widget_track_info_loading});
        // No view is looked up by id, so every view is reached through a slot index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding headerBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoLoadingBinding mboundView1;

    public ViewWidgetTrackInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the slot array from the view tree, then hands it to the private constructor, which
        // casts each slot to its known type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewWidgetTrackInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are observed: the three dividers and the four items, matching cases 0
        // to 6 in onFieldChange. The argument order follows the parent constructor, not the slot
        // order, so divider1 is slot 6 and circuitLength is slot 5.
        super(bindingComponent, root, 7
            , (ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemBinding) bindings[5]
            , (ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemDividerBinding) bindings[6]
            , (ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemDividerBinding) bindings[8]
            , (ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemDividerBinding) bindings[10]
            , (ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemBinding) bindings[9]
            , (ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemBinding) bindings[11]
            , (ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemBinding) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registering each child binding lets its pending changes run when this binding executes,
        // and lets a change in it reach onFieldChange.
        setContainedBinding(this.circuitLength);
        setContainedBinding(this.divider1);
        setContainedBinding(this.divider2);
        setContainedBinding(this.divider3);
        this.headerBinding = (ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding) bindings[4];
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags left on the views by mapBindings keeps them from being mapped again.
        this.mboundView0.setTag(null);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView01.setTag(null);
        this.mboundView1 = (ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoLoadingBinding) bindings[12];
        setContainedBinding(this.mboundView1);
        setContainedBinding(this.raceDistance);
        setContainedBinding(this.topSpeed);
        setContainedBinding(this.totalLaps);
        this.track.setTag(null);
        this.venue.setTag(null);
        // Marks the root so the binding can be found from the view later.
        setRootTag(root);
        // Starts fully dirty so the first executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 9, the full-rebind bit. Together with the viewModel bit it forms
                // the 0x300 and 0x380 masks, so every read and bind in executeBindings runs.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated as well, so a full rebind reaches every included layout.
        headerBinding.invalidateAll();
        circuitLength.invalidateAll();
        divider1.invalidateAll();
        totalLaps.invalidateAll();
        divider2.invalidateAll();
        raceDistance.invalidateAll();
        divider3.invalidateAll();
        topSpeed.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first; after that, any child with pending work
            // also makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (circuitLength.hasPendingBindings()) {
            return true;
        }
        if (divider1.hasPendingBindings()) {
            return true;
        }
        if (totalLaps.hasPendingBindings()) {
            return true;
        }
        if (divider2.hasPendingBindings()) {
            return true;
        }
        if (raceDistance.hasPendingBindings()) {
            return true;
        }
        if (divider3.hasPendingBindings()) {
            return true;
        }
        if (topSpeed.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 17 and 30 are the variable ids shared with the item binding, which uses the same two
            // numbers.
            if (17 == variableId) {
                setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
            }
            else if (30 == variableId) {
                setViewModel((com.evtara.media.sdk.viewmodel.widgets.trackinfo.TrackInfoWidgetViewModel) variable);
            }
            else {
                // Unknown ids are not an error; false tells the caller the variable was not taken.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Flag 7 (0x80) appears in the 0x380 and 0x280 masks, so a new wrapper is passed to
            // every child and the root, track and venue are rebound.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        // The rebind is only scheduled; the actual view updates happen later in executeBindings.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.trackinfo.TrackInfoWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 8 (0x100) appears in the 0x300 and 0x380 masks, so a new view model re-reads
            // every item and label.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so their observers follow this view's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        circuitLength.setLifecycleOwner(lifecycleOwner);
        divider1.setLifecycleOwner(lifecycleOwner);
        totalLaps.setLifecycleOwner(lifecycleOwner);
        divider2.setLifecycleOwner(lifecycleOwner);
        raceDistance.setLifecycleOwner(lifecycleOwner);
        divider3.setLifecycleOwner(lifecycleOwner);
        topSpeed.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed field's index, 0 to 6, as set by the count passed to the
        // parent constructor; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDivider1((ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemDividerBinding) object, fieldId);
            case 1 :
                return onChangeDivider2((ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemDividerBinding) object, fieldId);
            case 2 :
                return onChangeDivider3((ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemDividerBinding) object, fieldId);
            case 3 :
                return onChangeCircuitLengthBinding((ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemBinding) object, fieldId);
            case 4 :
                return onChangeRaceDistanceBinding((ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemBinding) object, fieldId);
            case 5 :
                return onChangeTopSpeedBinding((ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemBinding) object, fieldId);
            case 6 :
                return onChangeTotalLapsBinding((ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDivider1(ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemDividerBinding Divider1, int fieldId) {
        // Only field id 0, a whole-object change, sets the flag. Other property ids fall through
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDivider2(ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemDividerBinding Divider2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDivider3(ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemDividerBinding Divider3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCircuitLengthBinding(ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemBinding CircuitLengthBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flags 0 to 6 appear in no mask that executeBindings checks, so these changes
                // only mark the binding dirty and rebind nothing here.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRaceDistanceBinding(ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemBinding RaceDistanceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopSpeedBinding(ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemBinding TopSpeedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalLapsBinding(ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemBinding TotalLapsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets new flags and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so one pass uses one consistent pair even if a
        // setter runs meanwhile.
        final com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.trackinfo.TrackInfoItemViewModel totalLapsItem = null;
        com.evtara.media.sdk.viewmodel.widgets.trackinfo.TrackInfoItemViewModel circuitLengthItem = null;
        com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel header = null;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel loading = null;
        com.evtara.media.sdk.viewmodel.widgets.trackinfo.TrackInfoItemViewModel raceDistanceItem = null;
        com.evtara.media.sdk.viewmodel.widgets.trackinfo.TrackInfoItemViewModel topSpeedItem = null;
        com.evtara.media.sdk.viewmodel.widgets.trackinfo.TrackInfoWidgetViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel venueLabel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel trackImage = null;

        // 0x300 is the viewModel bit (0x100) plus the full-rebind bit (0x200). A null view model
        // leaves every item null, and the children are then bound with null.
        if ((dirtyFlags & 0x300L) != 0) {


                if (viewModel != null) {
                    // read viewModel.totalLaps
                    totalLapsItem = viewModel.getTotalLaps();
                    // read viewModel.circuitLength
                    circuitLengthItem = viewModel.getCircuitLength();
                    // read viewModel.header
                    header = viewModel.getHeader();
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                    // read viewModel.raceDistance
                    raceDistanceItem = viewModel.getRaceDistance();
                    // read viewModel.topSpeed
                    topSpeedItem = viewModel.getTopSpeed();
                }
        }
        // 0x380 adds the wrapper bit (0x80), because venue and track are bound with the wrapper as
        // well.
        if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.venue
                    venueLabel = viewModel.getVenue();
                    // read viewModel.track
                    trackImage = viewModel.getTrack();
                }
        }
        // 0x280 is the wrapper bit plus the full-rebind bit. A new view model alone does not
        // re-send the wrapper.
        if ((dirtyFlags & 0x280L) != 0) {

                this.circuitLength.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.divider1.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.divider2.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.divider3.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.headerBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.mboundView1.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.raceDistance.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.topSpeed.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.totalLaps.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x300L) != 0) {

                this.circuitLength.setViewModel(circuitLengthItem);
                // Each divider is given the item before it; the divider binding accepts any
                // ViewModel.
                this.divider1.setViewModel(totalLapsItem);
                this.divider2.setViewModel(raceDistanceItem);
                this.divider3.setViewModel(topSpeedItem);
                this.headerBinding.setViewModel(header);
                this.mboundView1.setViewModel(loading);
                this.raceDistance.setViewModel(raceDistanceItem);
                this.topSpeed.setViewModel(topSpeedItem);
                this.totalLaps.setViewModel(totalLapsItem);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The root, track and venue are rebound when either the view model or the wrapper
            // changes, because each binder takes both.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.track, trackImage, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.venue, venueLabel, lifecycleOwnerWrapper);
        }
        // Children run their own pending bindings right away, so they show the values just set
        // above within the same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(circuitLength);
        executeBindingsOn(divider1);
        executeBindingsOn(totalLaps);
        executeBindingsOn(divider2);
        executeBindingsOn(raceDistance);
        executeBindingsOn(divider3);
        executeBindingsOn(topSpeed);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): divider1
        flag 1 (0x2L): divider2
        flag 2 (0x4L): divider3
        flag 3 (0x8L): circuitLength
        flag 4 (0x10L): raceDistance
        flag 5 (0x20L): topSpeed
        flag 6 (0x40L): totalLaps
        flag 7 (0x80L): lifecycleOwnerWrapper
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
