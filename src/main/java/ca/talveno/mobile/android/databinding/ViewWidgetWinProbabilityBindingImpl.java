package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.ViewBinding;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;
import ca.talveno.mobile.android.common.binding.ListBinding;
import ca.talveno.mobile.android.widgets.WinProbabilityGraphView;

import com.evtara.media.sdk.viewmodel.components.ErrorViewModel;
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityGraphViewModel;
import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityNotablePlayViewModel;
import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityTeamDetailsViewModel;
import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityWidgetViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListViewModel;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

import org.reactivestreams.Publisher;

/**
 * Binds the win probability widget: graph, team names and logos, percentages, the notable plays
 * list, and four included layouts.
 */
public class ViewWidgetWinProbabilityBindingImpl extends ViewWidgetWinProbabilityBinding {

    /** Include id mapping for `view_widget_win_probability.xml` — includes 4 sub-layouts. */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_IDS;
    static {
        // 16 slots are used. The header is included under slot 0 at index 11; loading, error and
        // team details are under slot 1 at indexes 12–14.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(16);
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"view_widget_header"},
                new int[]{11},
                new int[]{R.layout.view_widget_header});
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[]{"view_widget_win_probability_loading", "view_error", "view_widget_win_probability_team_details"},
                new int[]{12, 13, 14},
                new int[]{R.layout.view_widget_win_probability_loading, R.layout.view_error, R.layout.view_widget_win_probability_team_details});
        VIEW_IDS = new SparseIntArray();
        // The bottom line has no binding expression, so only its id puts it at index 15.
        VIEW_IDS.put(R.id.graph_bottom_line, 15);
    }

    // mLifecycleOwnerWrapper / mViewModel are declared on the base ViewWidgetWinProbabilityBinding.

    // Dirty flags:
    //   flag 0x1 → teamDetails
    //   flag 0x2 → mLifecycleOwnerWrapper
    //   flag 0x4 → mViewModel
    //   flag 0x8 → invalidate all
    private long dirtyFlags = -1L;
    private final ViewWidgetHeaderBinding widgetHeader;
    private final LinearLayout container;
    private final ViewWidgetWinProbabilityLoadingBinding loadingView;
    private final ViewErrorBinding errorView;

    public ViewWidgetWinProbabilityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ViewWidgetWinProbabilityBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Local field count 1: teamDetails is observed as field 0, and onFieldChange depends on
        // that.
        super(bindingComponent, root, 1,
                (TextView) bindings[9],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (View) bindings[15],
                (TextView) bindings[8],
                (RecyclerView) bindings[10],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (ViewWidgetWinProbabilityTeamDetailsBinding) bindings[14],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[1],
                (WinProbabilityGraphView) bindings[2]);
        this.bottomPercentage.setTag(null);
        this.firstTeamLogo.setTag(null);
        this.firstTeamName.setTag(null);
        this.widgetHeader = ((ViewWidgetHeaderBinding) bindings[11]);
        this.setContainedBinding(this.widgetHeader);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.loadingView = ((ViewWidgetWinProbabilityLoadingBinding) bindings[12]);
        this.setContainedBinding(this.loadingView);
        this.errorView = ((ViewErrorBinding) bindings[13]);
        this.setContainedBinding(this.errorView);
        this.middlePercentage.setTag(null);
        this.notablePlays.setTag(null);
        this.secondTeamLogo.setTag(null);
        this.secondTeamName.setTag(null);
        // teamDetails is also a contained binding, so its pending work is run from
        // executeBindings.
        this.setContainedBinding(this.teamDetails);
        this.topPercentage.setTag(null);
        this.winProbabilityContainer.setTag(null);
        this.winProbabilityGraph.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTeamDetailsChanged((ViewWidgetWinProbabilityTeamDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTeamDetailsChanged(ViewWidgetWinProbabilityTeamDetailsBinding object, int fieldId) {
        // Only field id 0, a change to the whole child binding, marks flag 0x1. Any other field
        // from the child is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        WinProbabilityWidgetViewModel viewModel = mViewModel;

        LabelViewModel firstTeamNameVM = null;
        Publisher<Boolean> hiddenPub = null;
        ImageViewModel firstTeamLogoVM = null;
        WinProbabilityGraphViewModel graphVM = null;
        LabelViewModel secondTeamNameVM = null;
        ImageViewModel secondTeamLogoVM = null;
        WidgetHeaderViewModel headerVM = null;
        LoadingViewModel loadingVM = null;
        ErrorViewModel errorVM = null;
        WinProbabilityTeamDetailsViewModel teamDetailsVM = null;
        ListViewModel<WinProbabilityNotablePlayViewModel> notablePlaysListVM = null;
        Publisher<Integer> selectedIndexPub = null;
        // The 0xe mask covers wrapper, view model and invalidate-all, but not a teamDetails change
        // (0x1), which needs nothing rebound here.
        if ((dirty & 0xeL) != 0L) {
            // Included layouts' view models only change with the view model itself.
            if ((dirty & 0xcL) != 0L && viewModel != null) {
                headerVM = viewModel.getHeader();
                loadingVM = viewModel.getLoading();
                errorVM = viewModel.getError();
            }
            if (viewModel != null) {
                graphVM = viewModel.getGraph();
                notablePlaysListVM = viewModel.getNotablePlays();
                selectedIndexPub = viewModel.getSelectedNotablePlayIndex();
            }
            // With no graph, every graph-derived value stays null and the views below are bound to
            // null.
            if (graphVM != null) {
                hiddenPub = graphVM.getHidden();
                firstTeamNameVM = graphVM.getFirstTeamName();
                firstTeamLogoVM = graphVM.getFirstTeamLogo();
                secondTeamNameVM = graphVM.getSecondTeamName();
                secondTeamLogoVM = graphVM.getSecondTeamLogo();
                // teamDetailsVM stays null when only the wrapper changed. That is harmless,
                // because it is pushed only under the same 0xc mask.
                if ((dirty & 0xcL) != 0L) {
                    teamDetailsVM = graphVM.getWinProbabilityTeamDetails();
                }
            }
        }

        if ((dirty & 0xeL) != 0L) {
            ViewBinding.bindVisibility(this.bottomPercentage, hiddenPub, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.firstTeamLogo, firstTeamLogoVM, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.firstTeamName, firstTeamNameVM, lifecycleOwnerWrapper);
            // The root container is bound under 0xe because it needs both the view model and the
            // wrapper.
            ViewModelBinderKt.bindViewModel(this.container, viewModel, lifecycleOwnerWrapper);
            ViewBinding.bindVisibility(this.middlePercentage, hiddenPub, lifecycleOwnerWrapper);
            // The peek distance is read from resources on every bind instead of being cached.
            float peekDistance = this.notablePlays.getResources().getDimension(
                    R.dimen.win_probability_notable_play_peek_distance);
            ListBinding.bindList(this.notablePlays, notablePlaysListVM, selectedIndexPub, peekDistance,
                    lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.secondTeamLogo, secondTeamLogoVM, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.secondTeamName, secondTeamNameVM, lifecycleOwnerWrapper);
            ViewBinding.bindVisibility(this.topPercentage, hiddenPub, lifecycleOwnerWrapper);
            WinProbabilityGraphView.bindViewModel(this.winProbabilityGraph, graphVM, lifecycleOwnerWrapper);
        }

        // Sub-binding lifecycle-wrapper cascade.
        if ((dirty & 0xaL) != 0L) {
            this.widgetHeader.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.loadingView.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.errorView.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.teamDetails.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirty & 0xcL) != 0L) {
            this.widgetHeader.setViewModel(headerVM);
            this.loadingView.setViewModel(loadingVM);
            this.errorView.setViewModel(errorVM);
            this.teamDetails.setViewModel(teamDetailsVM);
        }
        // The included bindings run now instead of waiting for their own frame callback, so they
        // show the values just set.
        ViewDataBinding.executeBindingsOn(this.widgetHeader);
        ViewDataBinding.executeBindingsOn(this.loadingView);
        ViewDataBinding.executeBindingsOn(this.errorView);
        ViewDataBinding.executeBindingsOn(this.teamDetails);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (widgetHeader.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (teamDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 alone, which sets every tested mask except 0x1; no code tests 0x1 on its
            // own.
            dirtyFlags = 0x8L;
        }
        widgetHeader.invalidateAll();
        loadingView.invalidateAll();
        errorView.invalidateAll();
        teamDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.widgetHeader.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
        this.teamDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 17 and 30 are the BR ids that setVariable also matches, so both places must change
        // together.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        } else if (30 == variableId) {
            setViewModel((WinProbabilityWidgetViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable WinProbabilityWidgetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

}
