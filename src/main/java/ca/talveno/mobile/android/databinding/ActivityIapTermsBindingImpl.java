package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * Tracks four dirty bits: toolbar change, lifecycleOwnerWrapper, viewModel and a full-invalidate
 * bit used for one-time constant setup.
 */
public class ActivityIapTermsBindingImpl extends ActivityIapTermsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root, appbar, webview, progress bar and the included toolbar; the include
        // goes in slot 4, under the view in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar"},
            new int[] {4},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIapTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 must match the IncludedLayouts size, or mapBindings indexes past the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityIapTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving field id 0 for observing toolbarInclude.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (ca.talveno.mobile.android.databinding.ViewToolbarBinding) bindings[4]
            , (ca.talveno.mobile.android.common.webview.CustomWebView) bindings[2]
            );
        // Clearing the tags removes the layout markers so the views are not mapped a second time.
        this.appbar.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include so its invalidation and pending state are tracked with this
        // binding.
        setContainedBinding(this.toolbarInclude);
        this.webview.setTag(null);
        setRootTag(root);
        // Sets every dirty bit through the invalidate path so the first pass binds all views and
        // constants.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x8 alone is enough because every branch in
                // executeBindings tests a mask that contains it.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, since its bindings are executed separately from this
        // one.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included toolbar has unexecuted
        // bindings.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for ids that do not belong to this layout, so callers can tell the variable
     * was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: lifecycleOwnerWrapper, 30: viewModel
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.iap.legal.IAPLegalWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // The lock only covers the flag update; the field is written before it, so a
            // concurrent executeBindings may see the new value with the old flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.iap.legal.IAPLegalWebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((ca.talveno.mobile.android.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInclude(ca.talveno.mobile.android.databinding.ViewToolbarBinding ToolbarInclude, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            // Marks the toolbar dirty and returns true so the framework schedules a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so changes made while binding
        // raise new bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.iap.legal.IAPLegalWebViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.components.ProgressViewModel viewModelWebViewLoading = null;
        com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel viewModelNavigationBar = null;
        com.evtara.media.sdk.viewmodel.components.WebViewModel viewModelWebView = null;

        // 0xe covers wrapper, viewModel and full invalidate; the webview depends on all three.
        if ((dirtyFlags & 0xeL) != 0) {



                // The navigation bar is read only when viewModel or invalidate bits are set,
                // because a wrapper-only change does not alter it.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.navigationBar
                    viewModelNavigationBar = viewModel.getNavigationBarViewModel();
                }
                if (viewModel != null) {
                    // read viewModel.webView
                    viewModelWebView = viewModel.getWebView();
                }


                if (viewModelWebView != null) {
                    // read viewModel.webView.loading
                    viewModelWebViewLoading = viewModelWebView.getLoading();
                }
        }
        // A null viewModel still reaches the adapters as null values, which is how they are told
        // to unbind.
        if ((dirtyFlags & 0xeL) != 0) {

            ca.talveno.mobile.android.common.binding.LoadingBinding.bindLoadingProgressBar(this.loading, viewModelWebViewLoading, lifecycleOwnerWrapper, true);
            ca.talveno.mobile.android.common.binding.WebViewBinding.bindWebView(this.webview, viewModelWebView, lifecycleOwnerWrapper);
        }
        // Constant toolbar settings: applied only on a full invalidate, with a corner radius of 0
        // dp and no white image background.
        if ((dirtyFlags & 0x8L) != 0) {

            this.toolbarInclude.setImageCornerRadiusDp(0);
            this.toolbarInclude.setImageWhiteBackground(false);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.toolbarInclude.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarInclude.setViewModel(viewModelNavigationBar);
        }
        // Runs the include's bindings at once so its views update in the same frame as the
        // parent's.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
