package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Wraps the included view_home_article_vertical binding and passes the wrapper and view model down
 * to it.
 */
public class ViewHomeArticleListItemBindingImpl extends ViewHomeArticleListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: 0 is the root FrameLayout, 1 the included layout; the include's tag
        // sits on the root, index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_home_article_vertical"},
            new int[] {1},
            new int[] { R.layout.view_home_article_vertical});
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final ViewHomeArticleVerticalBinding mViewHomeArticleVertical;

    private long mDirtyFlags = -1L;

    public ViewHomeArticleListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHomeArticleListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mViewHomeArticleVertical = (ViewHomeArticleVerticalBinding) bindings[1];
        // Registering the child lets the parent's pending state and lifecycle reach the included
        // binding.
        setContainedBinding(this.mViewHomeArticleVertical);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Work pending in the child counts as pending here too, so callers flushing this binding
        // also flush the include.
        if (mViewHomeArticleVertical.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // Invalidating the child as well makes a full rebind here refresh the included views.
        mViewHomeArticleVertical.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        } else if (30 == variableId) {
            setViewModel((ArticleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding does not inherit the lifecycle owner, so it is forwarded by hand.
        mViewHomeArticleVertical.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ArticleViewModel viewModel = mViewModel;
        // 0x5 means the wrapper changed or a full rebind; 0x6 means the view model changed or a
        // full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mViewHomeArticleVertical.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mViewHomeArticleVertical.setViewModel(viewModel);
        }
        // Runs the child's bindings right away so the included views update in the same frame as
        // this one.
        executeBindingsOn(mViewHomeArticleVertical);
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
