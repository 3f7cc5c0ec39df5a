package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binds the past and future lines and the container to the timeline view model.
 */
public class ViewTimelineBindingImpl extends ViewTimelineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // markers has an id but no binding expression, so it is mapped by id to slot 3 instead of
        // by tag.
        sViewsWithIds.put(R.id.markers, 3);
    }
    // input flags
    private long mDirtyFlags = -1L;
    public ViewTimelineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: container 0, past line 1, future line 2, markers 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewTimelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ca.talveno.mobile.android.timeline.LineView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (ca.talveno.mobile.android.timeline.LineView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.futureLine.setTag(null);
        this.pastLine.setTag(null);
        // markers is not cleared because it never carried a binding tag.
        this.timelineContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            // The cast throws if a different type is passed for id 30.
            setViewModel((com.evtara.media.sdk.viewmodel.timeline.TimelineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.timeline.TimelineViewModel ViewModel) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before binding means a setter called during binding schedules another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.timeline.TimelineViewModel viewModel = mViewModel;

        com.evtara.media.sdk.viewmodel.timeline.LineViewModel viewModelFutureLine = null;
        com.evtara.media.sdk.viewmodel.timeline.LineViewModel viewModelPastLine = null;

        if ((dirtyFlags & 0x7L) != 0) {





                // A null view model sends null line models to both lines.
                if (viewModel != null) {
                    // read viewModel.pastLine
                    viewModelPastLine = viewModel.getPastLine();
                    // read viewModel.futureLine
                    viewModelFutureLine = viewModel.getFutureLine();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ca.talveno.mobile.android.timeline.LineView.bindViewModel(this.futureLine, viewModelFutureLine, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.timeline.LineView.bindViewModel(this.pastLine, viewModelPastLine, lifecycleOwnerWrapper);
            // The container is bound to the whole view model, including null.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.timelineContainer, viewModel, lifecycleOwnerWrapper);
        }
    }
}
