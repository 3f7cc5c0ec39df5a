package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the timeline layout. The swipe layout is the root (slot 0), and the content layout
 * (slot 1) holds the loading and error includes in slots 5 and 6.
 */
public class FragmentTimelineBindingImpl extends FragmentTimelineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewTimelineLoadingBinding loadingBinding;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding retryableErrorBinding;
    @NonNull
    private final ca.talveno.mobile.android.timeline.TimelineView timelineView;

    static {
        // Eight slots. The same count is passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes are children of slot 1, not of the root. Names, slots and layout ids are
        // paired by position.
        sIncludes.setIncludes(1, 
            new String[] {"view_timeline_loading", "view_retryable_error_generic"},
            new int[] {5, 6},
            new int[] {ca.talveno.mobile.android.R.layout.view_timeline_loading, ca.talveno.mobile.android.R.layout.view_retryable_error_generic});
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view has an id but no binding tag, so it fills slot 7 by id.
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.scroll_view, 7);
    }

    public FragmentTimelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor: notablePlays(4), scrollView(7),
        // swipeRefreshLayout(0), timelineFrame(2).
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.loadingBinding = (ca.talveno.mobile.android.databinding.ViewTimelineLoadingBinding) bindings[5];
        setContainedBinding(this.loadingBinding);
        this.retryableErrorBinding = (ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding) bindings[6];
        setContainedBinding(this.retryableErrorBinding);
        this.timelineView = (ca.talveno.mobile.android.timeline.TimelineView) bindings[3];
        this.timelineView.setTag(null);
        this.notablePlays.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.timelineFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone means full rebind and replaces the all-ones start value, as every
                // mask below includes 0x8.
                mDirtyFlags = 0x8L;
        }
        // Both includes are invalidated, so a full rebind covers the loading and error views as
        // well.
        loadingBinding.invalidateAll();
        retryableErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending include counts as pending for this binding.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (retryableErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17, 30 and 23 match the notifyPropertyChanged calls in the setters. Unknown ids
        // return false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.timeline.TimelinePageViewModel) variable);
        }
        else if (23 == variableId) {
            setRefreshPageViewModelController((com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController) variable);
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
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.timeline.TimelinePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 feeds masks 0xa (includes), 0xb (content views) and 0xf (refresh layout).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setRefreshPageViewModelController(@Nullable com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController RefreshPageViewModelController) {
        this.mRefreshPageViewModelController = RefreshPageViewModelController;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes share this fragment's lifecycle owner.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
        retryableErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear together under the lock, so a setter running meanwhile schedules
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.timeline.TimelinePageViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.timeline.TimelineContentViewModel viewModelContent = null;
        org.reactivestreams.Publisher<java.lang.Integer> viewModelContentSelectedNotablePlayIndex = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModel> viewModelContentNotablePlays = null;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoadingViewModel = null;
        com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel viewModelRetryableError = null;
        com.evtara.media.sdk.viewmodel.timeline.TimelineViewModel viewModelContentTimeline = null;
        com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController refreshPageViewModelController = mRefreshPageViewModelController;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xb means wrapper, view model or full rebind. If content is null, the index,
                // plays and timeline all stay null and are bound as null.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }

                    if (viewModelContent != null) {
                        // read viewModel.content.selectedNotablePlayIndex
                        viewModelContentSelectedNotablePlayIndex = viewModelContent.getSelectedNotablePlayIndex();
                        // read viewModel.content.notablePlays
                        viewModelContentNotablePlays = viewModelContent.getNotablePlays();
                        // read viewModel.content.timeline
                        viewModelContentTimeline = viewModelContent.getTimeline();
                    }
                }
                // 0xa: only a view model change or full rebind refreshes the loading and error
                // view models. A wrapper change alone does not.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingViewModel
                        viewModelLoadingViewModel = viewModel.getLoadingViewModel();
                        // read viewModel.retryableError
                        viewModelRetryableError = viewModel.getRetryableError();
                    }
                }
        }
        // 0x9: a wrapper change or full rebind pushes the wrapper into both includes before their
        // view models are set below.
        if ((dirtyFlags & 0x9L) != 0) {
            this.loadingBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.retryableErrorBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.loadingBinding.setViewModel(viewModelLoadingViewModel);
            this.retryableErrorBinding.setViewModel(viewModelRetryableError);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ca.talveno.mobile.android.timeline.TimelineView.bindViewModel(this.timelineView, viewModelContentTimeline, lifecycleOwnerWrapper);
            // The peek distance is read from resources each pass, in pixels, as getDimension
            // returns.
            ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.notablePlays, viewModelContentNotablePlays, viewModelContentSelectedNotablePlayIndex, this.notablePlays.getResources().getDimension(ca.talveno.mobile.android.R.dimen.widget_shots_chart_notable_play_peek_distance), lifecycleOwnerWrapper);
            // The frame is bound to the whole content view model, which may be null.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.timelineFrame, viewModelContent, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Any dirty bit rebinds the refresh layout, since it reads all three variables.
            ca.talveno.mobile.android.binding.RefreshBinding.bindRefreshLayout(this.swipeRefreshLayout, viewModel, refreshPageViewModelController, lifecycleOwnerWrapper, null);
        }
        // Includes run after their variables are set in this pass.
        executeBindingsOn(loadingBinding);
        executeBindingsOn(retryableErrorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): refreshPageViewModelController
        flag 3 (0x8L): null
    flag mapping end*/
}
