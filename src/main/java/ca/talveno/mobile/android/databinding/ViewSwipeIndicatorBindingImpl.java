package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the swipe indicator layout. Dirty bits: 0x1 lifecycle wrapper, 0x2 view model, 0x4
 * full invalidation, so 0x7 covers every input.
 */
public class ViewSwipeIndicatorBindingImpl extends ViewSwipeIndicatorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts as all bits set so the object counts as pending until the constructor's invalidateAll
     * resets it to the single invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public ViewSwipeIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three views are mapped: index 0 the text, 1 and 2 the two Lottie icons, matching the
        // casts in the private constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewSwipeIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[0]
            );
        // Clearing the tags removes the binding markers from the views once they are mapped, so
        // they are not matched again.
        this.swipeIndicatorLeftIcon.setTag(null);
        this.swipeIndicatorRightIcon.setTag(null);
        this.swipeIndicatorText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any earlier per-variable bits are replaced by the one
                // bit that already forces every binding step.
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
        // Ids 17 and 30 are the generated ids for the two variables; any other id returns false so
        // the caller knows it was not taken.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.leagues.SwipeUpViewModel) variable);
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
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.leagues.SwipeUpViewModel ViewModel) {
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.leagues.SwipeUpViewModel viewModel = mViewModel;
        // read viewModel.icon
        com.evtara.media.sdk.viewmodel.components.LottieImageViewModel iconViewModel = null;
        // read viewModel.message
        com.dralanor.trikot.viewmodels.LabelViewModel messageViewModel = null;
        // A null view model leaves both child models null, and the binders are still called with
        // null so stale content is replaced.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    iconViewModel = viewModel.getIcon();
                    messageViewModel = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both icons get the same icon model, so left and right always show the same
            // animation.
            ca.talveno.mobile.android.binding.LottieImageViewBinding.bindLottieImageView(this.swipeIndicatorLeftIcon, iconViewModel, lifecycleOwnerWrapper, true);
            ca.talveno.mobile.android.binding.LottieImageViewBinding.bindLottieImageView(this.swipeIndicatorRightIcon, iconViewModel, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.swipeIndicatorText, messageViewModel, lifecycleOwnerWrapper);
        }
    }
}
