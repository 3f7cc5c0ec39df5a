package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.ViewBinding;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

/**
 * Event marker binding; a few views get fixed values set once, the rest follow the view model.
 */
public class ViewTimelineEventBindingImpl extends ViewTimelineEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views, so every slot is found by its binding tag.
        sViewsWithIds = null;
    }
    // input flags
    private long mDirtyFlags = -1L;
    public ViewTimelineEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: container 0, selection circle 1, icon 2, count badge 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewTimelineEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.eventContainer.setTag(null);
        this.eventCountBadge.setTag(null);
        this.eventIcon.setTag(null);
        this.selectionCircle.setTag(null);
        setRootTag(root);
        // Sets 0x4, which also triggers the one-time setup block below.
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
            setViewModel((com.evtara.media.sdk.viewmodel.timeline.TimelineEventViewModel) variable);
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
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.timeline.TimelineEventViewModel ViewModel) {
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
            // Only invalidateAll sets 0x4, so the constant setup runs on the first pass and after
            // later full invalidations, not after single setters.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.timeline.TimelineEventViewModel viewModel = mViewModel;

        com.dralanor.trikot.viewmodels.ImageViewModel viewModelEventImage = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelEventCount = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelSelectedImage = null;

        if ((dirtyFlags & 0x7L) != 0) {





                // Each getter is read once per pass, so a new image or count needs a rebind.
                if (viewModel != null) {
                    // read viewModel.eventImage
                    viewModelEventImage = viewModel.getEventImage();
                    // read viewModel.selectedImage
                    viewModelSelectedImage = viewModel.getSelectedImage();
                    // read viewModel.eventCount
                    viewModelEventCount = viewModel.getEventCount();
                }
        }
        // one-time setup after invalidateAll
        if ((dirtyFlags & 0x4L) != 0) {

                // The badge color is read from resources on that view, so it follows the view's
                // theme.
                ViewBinding.bind(this.eventCountBadge, getColorFromResource(this.eventCountBadge, R.color.quaternaryBackgroundColor));
                // Adds 6dp of touch area around the icon.
                com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindTouchAreaExtraSpaceDp(this.eventIcon, 6);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE rather than gone keeps the badge's space when hidden, so the layout does
            // not shift.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.eventCountBadge, viewModelEventCount, com.dralanor.trikot.viewmodels.HiddenVisibility.INVISIBLE, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.eventIcon, viewModelEventImage, lifecycleOwnerWrapper, true);
            // The selection circle also hides as INVISIBLE so toggling selection does not move the
            // icon.
            ImageViewModelBinder.bind(this.selectionCircle, viewModelSelectedImage, lifecycleOwnerWrapper, true, com.dralanor.trikot.viewmodels.HiddenVisibility.INVISIBLE);
        }
    }
}
