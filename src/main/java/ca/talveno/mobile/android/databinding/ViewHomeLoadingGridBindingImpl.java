package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete grid binding. Index numbers in sIncludes map straight to slots in the bindings array
 * read by the constructor, so the two must stay in step.
 */
public class ViewHomeLoadingGridBindingImpl extends ViewHomeLoadingGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the shimmer root, 1 and 2 are containers, 3 to 10 are included
        // layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Includes under container 1 go to slots 3, 4, 5, 8, 9 and 10, which become widget1,
        // widget2, widget3, widget5, widget6 and widget7.
        sIncludes.setIncludes(1, 
            new String[] {"view_home_loading_article_vertical", "view_home_loading_article_vertical", "view_home_loading_article_vertical", "view_home_loading_article_vertical", "view_home_loading_article_horizontal", "view_home_loading_article_horizontal"},
            new int[] {3, 4, 5, 8, 9, 10},
            new int[] {ca.talveno.mobile.android.R.layout.view_home_loading_article_vertical, ca.talveno.mobile.android.R.layout.view_home_loading_article_vertical, ca.talveno.mobile.android.R.layout.view_home_loading_article_vertical, ca.talveno.mobile.android.R.layout.view_home_loading_article_vertical, ca.talveno.mobile.android.R.layout.view_home_loading_article_horizontal, ca.talveno.mobile.android.R.layout.view_home_loading_article_horizontal});
        // Includes under container 2 go to slots 6 and 7, which become event and extraWidget.
        sIncludes.setIncludes(2, 
            new String[] {"view_league_event_loading", "view_home_loading_article_vertical"},
            new int[] {6, 7},
            new int[] {ca.talveno.mobile.android.R.layout.view_league_event_loading, ca.talveno.mobile.android.R.layout.view_home_loading_article_vertical});
        sViewsWithIds = null;
    }
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @Nullable
    private final ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding extraWidget;

    public ViewHomeLoadingGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewHomeLoadingGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are tracked, one per nested binding whose changes raise a dirty flag;
        // widget5 is not among them, so changes inside it never set a flag here.
        super(bindingComponent, root, 7
            , (ca.talveno.mobile.android.databinding.ViewLeagueEventLoadingBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding) bindings[3]
            , (ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding) bindings[4]
            , (ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding) bindings[8]
            , (ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleHorizontalBinding) bindings[9]
            , (ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleHorizontalBinding) bindings[10]
            );
        // Registering each nested binding links it to this parent, so its own binding work runs
        // when this one runs.
        setContainedBinding(this.event);
        // Clearing tags on plain views removes the placeholder tags left by layout processing, so
        // they are not treated as binding markers.
        this.loadingContent.setTag(null);
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        this.extraWidget = (ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding) bindings[7];
        setContainedBinding(this.extraWidget);
        setContainedBinding(this.widget1);
        setContainedBinding(this.widget2);
        setContainedBinding(this.widget3);
        this.widget4.setTag(null);
        setContainedBinding(this.widget5);
        setContainedBinding(this.widget6);
        setContainedBinding(this.widget7);
        setRootTag(root);
        // Starts with only the invalidate-all flag (0x200) set, which still satisfies the 0x380
        // mask in executeBindings, so the first pass binds the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        widget1.invalidateAll();
        widget2.invalidateAll();
        widget3.invalidateAll();
        event.invalidateAll();
        extraWidget.invalidateAll();
        widget5.invalidateAll();
        widget6.invalidateAll();
        widget7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (widget1.hasPendingBindings()) {
            return true;
        }
        if (widget2.hasPendingBindings()) {
            return true;
        }
        if (widget3.hasPendingBindings()) {
            return true;
        }
        if (event.hasPendingBindings()) {
            return true;
        }
        if (extraWidget.hasPendingBindings()) {
            return true;
        }
        if (widget5.hasPendingBindings()) {
            return true;
        }
        if (widget6.hasPendingBindings()) {
            return true;
        }
        if (widget7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.components.LoadingViewModel) variable);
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
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        widget1.setLifecycleOwner(lifecycleOwner);
        widget2.setLifecycleOwner(lifecycleOwner);
        widget3.setLifecycleOwner(lifecycleOwner);
        event.setLifecycleOwner(lifecycleOwner);
        extraWidget.setLifecycleOwner(lifecycleOwner);
        widget5.setLifecycleOwner(lifecycleOwner);
        widget6.setLifecycleOwner(lifecycleOwner);
        widget7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWidget1((ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding) object, fieldId);
            case 1 :
                return onChangeWidget2((ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding) object, fieldId);
            case 2 :
                return onChangeWidget3((ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding) object, fieldId);
            case 3 :
                return onChangeWidget6((ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleHorizontalBinding) object, fieldId);
            case 4 :
                return onChangeWidget7((ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleHorizontalBinding) object, fieldId);
            case 5 :
                return onChangeExtraWidget((ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding) object, fieldId);
            case 6 :
                return onChangeEvent((ca.talveno.mobile.android.databinding.ViewLeagueEventLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWidget1(ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding Widget1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWidget2(ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding Widget2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWidget3(ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding Widget3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWidget6(ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleHorizontalBinding Widget6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWidget7(ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleHorizontalBinding Widget7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtraWidget(ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding ExtraWidget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvent(ca.talveno.mobile.android.databinding.ViewLeagueEventLoadingBinding Event, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;
        // 0x380 is flags 7, 8 and 9 (0x80 + 0x100 + 0x200). Only wrapper, view model or full
        // invalidation rebind here; flags 0 to 6 from nested bindings never do.
        if ((dirtyFlags & 0x380L) != 0) {
            // Both containers get the same view model and wrapper; either may be null when the
            // method runs.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.loadingContent, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.shimmerLayout, viewModel, lifecycleOwnerWrapper);
        }
        // Nested bindings run on every pass whatever the flags, and each checks its own dirty
        // state.
        executeBindingsOn(widget1);
        executeBindingsOn(widget2);
        executeBindingsOn(widget3);
        executeBindingsOn(event);
        executeBindingsOn(extraWidget);
        executeBindingsOn(widget5);
        executeBindingsOn(widget6);
        executeBindingsOn(widget7);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites this with 0x200
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): widget_1
        flag 1 (0x2L): widget_2
        flag 2 (0x4L): widget_3
        flag 3 (0x8L): widget_6
        flag 4 (0x10L): widget_7
        flag 5 (0x20L): extra_widget
        flag 6 (0x40L): event
        flag 7 (0x80L): lifecycleOwnerWrapper
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
