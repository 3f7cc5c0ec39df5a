package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.shotschart.ShotsChartWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Dirty bit 0x1 tracks the lifecycle owner wrapper, 0x2 tracks the view model and 0x4 means
 * everything is invalid.
 */
public class ViewWidgetShotsChartBindingImpl extends ViewWidgetShotsChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots; 0 to 9 are views in this layout, 10 to 14 are included layouts
        // and 15 is drawing_zone, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {10},
            new int[] {R.layout.view_widget_header});
        sIncludes.setIncludes(1, 
            new String[] {"view_error"},
            new int[] {14},
            new int[] {R.layout.view_error});
        sIncludes.setIncludes(2, 
            new String[] {"view_widget_shots_chart_count_section"},
            new int[] {11},
            new int[] {R.layout.view_widget_shots_chart_count_section});
        // Slot 9 holds two includes, so the loading placeholder and the count-section placeholder
        // are swapped together.
        sIncludes.setIncludes(9, 
            new String[] {"view_widget_shots_chart_loading", "view_widget_shots_chart_count_section_loading"},
            new int[] {12, 13},
            new int[] {R.layout.view_widget_shots_chart_loading, R.layout.view_widget_shots_chart_count_section_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawing_zone, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView9;
    private final ViewWidgetHeaderBinding mboundView10;
    private final ViewWidgetShotsChartCountSectionBinding mboundView11;
    private final ViewWidgetShotsChartLoadingBinding mboundView12;
    private final ViewWidgetShotsChartCountSectionLoadingBinding mboundView13;
    private final ViewErrorBinding mboundView14;
    /**
     * It starts at -1 (every bit set) so the first executeBindings runs every branch even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ViewWidgetShotsChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewWidgetShotsChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is watched directly, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[15]
            , (ca.talveno.mobile.android.common.view.BindableSpinner) bindings[6]
            , (ca.talveno.mobile.android.common.view.BindableSpinner) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (ca.talveno.mobile.android.common.view.BindableSpinner) bindings[5]
            , (ca.talveno.mobile.android.common.view.DynamicTabTabLayout) bindings[3]
            );
        // Tags are cleared after mapping so the layout's binding tags cannot be mistaken for tags
        // the app sets at runtime.
        this.background.setTag(null);
        this.mboundView10 = (ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding) bindings[10];
        // Registering included bindings lets their pending work run and be invalidated with this
        // binding.
        setContainedBinding(this.mboundView10);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.periodSpinner.setTag(null);
        this.playersSpinner.setTag(null);
        this.playsCarousel.setTag(null);
        this.shotType.setTag(null);
        this.tabLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountSectionBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ca.talveno.mobile.android.databinding.ViewWidgetShotsChartLoadingBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountSectionLoadingBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (ca.talveno.mobile.android.databinding.ViewErrorBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        setRootTag(root);
        // Forces a full first bind once every field is assigned, since invalidateAll touches the
        // included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than OR-ing them; 0x4 alone matches every mask used
            // in executeBindings.
            mDirtyFlags = 0x4L;
        }
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only the flag read; included bindings are asked outside it, in slot
            // order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the generated BR ids for lifecycleOwnerWrapper and viewModel; an unknown
        // id returns false and changes nothing.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.shotschart.ShotsChartWidgetViewModel) variable);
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
            // The field is written before the flag, so a rebind that sees this bit always reads
            // the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ShotsChartWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Included bindings do not inherit the owner, so it is passed to each one explicitly.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during binding queues
        // a fresh rebind and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.shotschart.ShotsChartWidgetViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelBackgroundImage = null;
        com.evtara.media.sdk.viewmodel.components.ErrorViewModel viewModelHeaderError = null;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoading = null;
        org.reactivestreams.Publisher<java.lang.Integer> viewModelContentSelectedNotablePlayIndex = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModel> viewModelContentNotablePlays = null;
        com.evtara.media.sdk.viewmodel.components.SportsPickerViewModel viewModelContentPlayTypePicker = null;
        com.evtara.media.sdk.viewmodel.components.SportsPickerViewModel viewModelContentPeriodPicker = null;
        com.evtara.media.sdk.viewmodel.widgets.shotschart.ShotsChartContentViewModel viewModelContent = null;
        com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel viewModelHeader = null;
        com.evtara.media.sdk.viewmodel.components.SportsPickerViewModel viewModelContentPlayerPicker = null;
        com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel viewModelContentTeamSelector = null;
        com.evtara.media.sdk.viewmodel.widgets.shotschart.ShotsChartCountByPlayTypeViewModel viewModelContentCountByPlayType = null;

        // Mask 0x7 covers either variable changing, because the wrapper is also passed to
        // view-model-driven binders.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel
                viewModel = mViewModel;



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }


                if (viewModelContent != null) {
                    // read viewModel.content.playerPicker
                    viewModelContentPlayerPicker = viewModelContent.getPlayerPicker();
                    // read viewModel.content.teamSelector
                    viewModelContentTeamSelector = viewModelContent.getTeamSelector();
                    // read viewModel.content.periodPicker
                    viewModelContentPeriodPicker = viewModelContent.getPeriodPicker();
                    // read viewModel.content.selectedNotablePlayIndex
                    viewModelContentSelectedNotablePlayIndex = viewModelContent.getSelectedNotablePlayIndex();
                    // read viewModel.content.playTypePicker
                    viewModelContentPlayTypePicker = viewModelContent.getPlayTypePicker();
                    // read viewModel.content.notablePlays
                    viewModelContentNotablePlays = viewModelContent.getNotablePlays();
                    // read viewModel.content.chart
                    com.evtara.media.sdk.viewmodel.widgets.shotschart.ShotChartViewModel viewModelContentChart = null;
                    // This repeats the check that guards the enclosing block, so it always passes
                    // here.
                    if (viewModelContent != null) {
                        viewModelContentChart = viewModelContent.getChart();
                    }


                    if (viewModelContentChart != null) {
                        // read viewModel.content.chart.backgroundImage
                        viewModelBackgroundImage = viewModelContentChart.getBackgroundImage();
                    }
                }



            // This block sits inside the 0x7 check, so it needs its own test on the view model bit
            // (0x2) or the full-invalidate bit (0x4).
            if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModelContent != null) {
                        // read viewModel.content.countByPlayType
                        viewModelContentCountByPlayType = viewModelContent.getCountByPlayType();
                    }


                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                    // read viewModel.error
                    viewModelHeaderError = viewModel.getError();
                }
            }
        }
        // Any null link in the view-model chain leaves the later values null, and each binder gets
        // that null to clear its view.
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtara.media.um.binding.ImageViewModelBinder.bind(this.background, viewModelBackgroundImage, mLifecycleOwnerWrapper, true);

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, mLifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView2, viewModelContent, mLifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView9, viewModelLoading, mLifecycleOwnerWrapper);
            // The spinners get the value copied in this call while the other binders read the
            // field directly; both hold the same reference here.
            ca.talveno.mobile.android.binding.PickerBinding.bind(this.periodSpinner, viewModelContentPeriodPicker, lifecycleOwnerWrapper, null, 12, true, getColorFromResource(periodSpinner, R.color.secondaryTextColor));
            ca.talveno.mobile.android.binding.PickerBinding.bind(this.playersSpinner, viewModelContentPlayerPicker, lifecycleOwnerWrapper, null, 12, true, getColorFromResource(playersSpinner, R.color.secondaryTextColor));
            // The peek distance is read from resources on every rebind, so it follows
            // configuration changes.
            ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.playsCarousel, viewModelContentNotablePlays, viewModelContentSelectedNotablePlayIndex, this.playsCarousel.getResources().getDimension(R.dimen.widget_shots_chart_notable_play_peek_distance), mLifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.PickerBinding.bind(this.shotType, viewModelContentPlayTypePicker, lifecycleOwnerWrapper, null, 12, true, getColorFromResource(shotType, R.color.secondaryTextColor));
            ca.talveno.mobile.android.binding.DynamicTabTabLayoutBindingKt.bindTabLayout(this.tabLayout, viewModelContentTeamSelector, lifecycleOwnerWrapper, true);
        }
        // Included layouts only take a new view model when the model changes, not when only the
        // wrapper changes.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView10.setViewModel(viewModelHeader);
            this.mboundView11.setViewModel(viewModelContentCountByPlayType);
            this.mboundView12.setViewModel(viewModelLoading);
            // Both loading layouts share one LoadingViewModel so they show and hide as a pair.
            this.mboundView13.setViewModel(viewModelLoading);
            this.mboundView14.setViewModel(viewModelHeaderError);
        }
        // Mask 0x5 covers a wrapper change or full invalidation; a view-model-only change does not
        // re-send the wrapper.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView10.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView11.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView12.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView13.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView14.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // Included bindings are run right after their inputs are set, so the whole tree is updated
        // in a single pass.
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
}
