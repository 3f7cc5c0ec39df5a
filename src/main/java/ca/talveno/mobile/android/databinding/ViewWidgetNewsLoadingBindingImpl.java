package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings({"unchecked","deprecation"})
public class ViewWidgetNewsLoadingBindingImpl extends ViewWidgetNewsLoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 holds a LinearLayout at slot 1, which includes the placeholder item three
        // times at slots 2, 3 and 4; size 5 matches the mapBindings count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"view_widget_news_list_item_loading", "view_widget_news_list_item_loading", "view_widget_news_list_item_loading"},
            new int[] {2, 3, 4},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_news_list_item_loading,
                ca.talveno.mobile.android.R.layout.view_widget_news_list_item_loading,
                ca.talveno.mobile.android.R.layout.view_widget_news_list_item_loading});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetNewsListItemLoadingBinding newsListItemDividerLayout;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetNewsListItemLoadingBinding newsListItemDividerLayout1;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetNewsListItemLoadingBinding newsListItemDividerLayout2;

    public ViewWidgetNewsLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewWidgetNewsLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Field is named mboundView3 but it reads slot 1, the LinearLayout holding the three
        // includes.
        this.mboundView3 = (android.widget.LinearLayout) bindings[1];
        this.mboundView3.setTag(null);
        this.newsListItemDividerLayout = (ca.talveno.mobile.android.databinding.ViewWidgetNewsListItemLoadingBinding) bindings[2];
        // Each of the three placeholder rows must be registered, or it would not rebind or follow
        // lifecycle changes with this binding.
        setContainedBinding(this.newsListItemDividerLayout);
        this.newsListItemDividerLayout1 = (ca.talveno.mobile.android.databinding.ViewWidgetNewsListItemLoadingBinding) bindings[3];
        setContainedBinding(this.newsListItemDividerLayout1);
        this.newsListItemDividerLayout2 = (ca.talveno.mobile.android.databinding.ViewWidgetNewsListItemLoadingBinding) bindings[4];
        setContainedBinding(this.newsListItemDividerLayout2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in the 0x7 mask, so a full invalidation reruns bindViewModel;
                // the child rows are invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        newsListItemDividerLayout.invalidateAll();
        newsListItemDividerLayout1.invalidateAll();
        newsListItemDividerLayout2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three rows counts, because executeBindings runs them too.
        if (newsListItemDividerLayout.hasPendingBindings()) {
            return true;
        }
        if (newsListItemDividerLayout1.hasPendingBindings()) {
            return true;
        }
        if (newsListItemDividerLayout2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 match the declared variables; other ids return false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    // The lifecycle owner is passed down to every included row so they observe it as well.
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        newsListItemDividerLayout.setLifecycleOwner(lifecycleOwner);
        newsListItemDividerLayout1.setLifecycleOwner(lifecycleOwner);
        newsListItemDividerLayout2.setLifecycleOwner(lifecycleOwner);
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
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;
        // Any one of the three bits reruns bindViewModel with both current values, even null ones.
        if ((dirtyFlags & 0x7L) != 0) {
                com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // The rows are run in order after the root is bound; they have no variables, so only their
        // own corner-radius pass runs.
        executeBindingsOn(newsListItemDividerLayout);
        executeBindingsOn(newsListItemDividerLayout1);
        executeBindingsOn(newsListItemDividerLayout2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
