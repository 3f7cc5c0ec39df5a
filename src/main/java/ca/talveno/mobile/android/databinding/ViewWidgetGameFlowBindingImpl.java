package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.DynamicTabTabLayoutBindingKt;
import ca.talveno.mobile.android.common.binding.ListBinding;
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel;
import com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartLegendViewModel;
import com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartViewModel;
import com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartWidgetViewModel;
import com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowContentViewModel;
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListViewModel;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

import org.reactivestreams.Publisher;

/**
 * Binds a GameFlowChartWidgetViewModel to the game flow widget layout. It fills its own views,
 * then passes header, legend and chart sub-models to the included layouts.
 */
public class ViewWidgetGameFlowBindingImpl extends ViewWidgetGameFlowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all. Slots 0-5 are this layout's views (root, content, tab layout,
        // carousel, shimmer, loading content) and 6-10 are the included bindings. The constructor
        // casts depend on this exact numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The header layout is included directly under the root view (slot 0) and stored in slot
        // 6.
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {6},
            new int[] {R.layout.view_widget_header});
        // The legend and chart layouts are included under the content layout (slot 1) and stored
        // in slots 7 and 8.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_game_flow_legend", "view_game_flow"},
            new int[] {7, 8},
            new int[] {R.layout.view_widget_game_flow_legend, R.layout.view_game_flow});
        // The two loading placeholders are included under the loading content (slot 5) and stored
        // in slots 9 and 10.
        sIncludes.setIncludes(5, 
            new String[] {"view_tab_layout_loading", "view_shots_chart_notable_play_loading"},
            new int[] {9, 10},
            new int[] {R.layout.view_tab_layout_loading, R.layout.view_shots_chart_notable_play_loading});
        // No view is located by id alone; every slot is found by tag or by include.
        sViewsWithIds = null;
    }
    @NonNull
    private final ViewWidgetHeaderBinding headerContent;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final ViewWidgetGameFlowLegendBinding legendContainer;
    @NonNull
    private final ViewGameFlowBinding chartContent;
    @NonNull
    private final ShimmerFrameLayout loadingShimmer;
    @NonNull
    private final LinearLayout loadingContent;
    @NonNull
    private final ViewTabLayoutLoadingBinding tabLayoutLoading;
    @NonNull
    private final ViewShotsChartNotablePlayLoadingBinding chartAndNotablePlayLoading;

    public ViewWidgetGameFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 must equal the IncludedLayouts size, or the slot casts below go out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewWidgetGameFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (DynamicTabTabLayout) bindings[2]
            );
        this.headerContent = (ViewWidgetHeaderBinding) bindings[6];
        // Ties the child binding to this one, so it follows this binding's rebinding and
        // lifecycle.
        setContainedBinding(this.headerContent);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate the view while mapping bindings.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.legendContainer = (ViewWidgetGameFlowLegendBinding) bindings[7];
        setContainedBinding(this.legendContainer);
        this.chartContent = (ViewGameFlowBinding) bindings[8];
        setContainedBinding(this.chartContent);
        this.loadingShimmer = (ShimmerFrameLayout) bindings[4];
        this.loadingShimmer.setTag(null);
        this.loadingContent = (LinearLayout) bindings[5];
        this.loadingContent.setTag(null);
        this.tabLayoutLoading = (ViewTabLayoutLoadingBinding) bindings[9];
        setContainedBinding(this.tabLayoutLoading);
        this.chartAndNotablePlayLoading = (ViewShotsChartNotablePlayLoadingBinding) bindings[10];
        setContainedBinding(this.chartAndNotablePlayLoading);
        this.playsCarousel.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Everything starts dirty, so the first pass binds all views even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 falls inside every mask used in executeBindings (0x5, 0x6, 0x7), so the
                // next pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        // Included bindings keep their own dirty flags, so they must be invalidated separately.
        headerContent.invalidateAll();
        legendContainer.invalidateAll();
        chartContent.invalidateAll();
        tabLayoutLoading.invalidateAll();
        chartAndNotablePlayLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding or any included binding is dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerContent.hasPendingBindings()) {
            return true;
        }
        if (legendContainer.hasPendingBindings()) {
            return true;
        }
        if (chartContent.hasPendingBindings()) {
            return true;
        }
        if (tabLayoutLoading.hasPendingBindings()) {
            return true;
        }
        if (chartAndNotablePlayLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((GameFlowChartWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Flag 0 marks the lifecycle owner wrapper as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 marks the view model as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings do not inherit the owner, so each one gets it explicitly.
        headerContent.setLifecycleOwner(lifecycleOwner);
        legendContainer.setLifecycleOwner(lifecycleOwner);
        chartContent.setLifecycleOwner(lifecycleOwner);
        tabLayoutLoading.setLifecycleOwner(lifecycleOwner);
        chartAndNotablePlayLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter called during this pass
            // then sets fresh flags and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        GameFlowChartLegendViewModel viewModelChartLegend = null;
        LoadingViewModel viewModelLoading = null;
        GameFlowChartWidgetViewModel viewModel = mViewModel;
        Publisher<Integer> viewModelSelectedNotablePlayIndex = null;
        WidgetHeaderViewModel viewModelHeader = null;
        GameFlowContentViewModel viewModelContent = null;
        GameFlowChartViewModel viewModelChart = null;
        ListViewModel<NotablePlayViewModel> viewModelNotablePlays = null;
        WidgetTabsViewModel viewModelTeamSelector = null;

        // This block runs for any change, including a wrapper-only change. The content and loading
        // bindings below need the sub-models even when only the wrapper changed.
        if ((dirtyFlags & 0x7L) != 0) {


            // When the view model is null, every sub-model stays null. Null is then passed down,
            // which clears the children.
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
                // read viewModel.content
                viewModelContent = viewModel.getContent();
            }
            if (viewModelContent != null) {
                // read viewModel.content.selectedNotablePlayIndex
                viewModelSelectedNotablePlayIndex = viewModelContent.getSelectedNotablePlayIndex();
                // read viewModel.content.notablePlays
                viewModelNotablePlays = viewModelContent.getNotablePlays();
                // read viewModel.content.teamSelector
                viewModelTeamSelector = viewModelContent.getTeamSelector();
            }


            // Chart and legend only matter when the view model changed or everything was
            // invalidated. A wrapper-only change leaves them unread.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModelContent != null) {
                    // read viewModel.content.chart
                    viewModelChart = viewModelContent.getChart();
                    // read viewModel.content.chartLegend
                    viewModelChartLegend = viewModelContent.getChartLegend();
                }
            }


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }
            }
    }

        // 0x5 is the wrapper flag or invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {

            this.headerContent.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.legendContainer.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.chartContent.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // 0x6 is the view model flag or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

            this.headerContent.setViewModel(viewModelHeader);
            this.legendContainer.setViewModel(viewModelChartLegend);
            this.chartContent.setViewModel(viewModelChart);
        }
        // The wrapper is an argument to each of these calls, so they rerun on any flag.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewModelBinderKt.bindViewModel(this.contentLayout, viewModelContent, lifecycleOwnerWrapper);
            ViewModelBinderKt.bindViewModel(this.loadingShimmer, viewModelLoading, lifecycleOwnerWrapper);
            // The peek distance comes from a dimension resource, read in pixels.
            ListBinding.bindList(this.playsCarousel, viewModelNotablePlays, viewModelSelectedNotablePlayIndex, playsCarousel.getResources().getDimension(R.dimen.widget_shots_chart_notable_play_peek_distance), lifecycleOwnerWrapper);
            DynamicTabTabLayoutBindingKt.bindTabLayout(this.tabLayout, viewModelTeamSelector, lifecycleOwnerWrapper, true);
        }
        // These run after the children's variables are set above, so the children bind the new
        // values in this same pass.
        executeBindingsOn(headerContent);
        executeBindingsOn(legendContainer);
        executeBindingsOn(chartContent);
        executeBindingsOn(tabLayoutLoading);
        executeBindingsOn(chartAndNotablePlayLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
