package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Index 0 is the root layout, 1 the header include, 2 the content list and 3 the loading include,
 * all directly under the root.
 */
public class ViewWidgetPlayerVerticalDoubleTextListBindingImpl extends ViewWidgetPlayerVerticalDoubleTextListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Includes hang off index 0, the root, unlike the news report, where they sit inside a
        // child layout.
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header", "view_widget_vertical_list", "view_widget_player_vertical_double_text_list_loading"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_widget_header, 
                R.layout.view_widget_vertical_list, 
                R.layout.view_widget_player_vertical_double_text_list_loading});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ViewWidgetHeaderBinding headerBinding;
    @Nullable
    private final ViewWidgetPlayerVerticalDoubleTextListLoadingBinding loadingBinding;

    public ViewWidgetPlayerVerticalDoubleTextListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWidgetPlayerVerticalDoubleTextListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, used for watching the content include, which onFieldChange handles as
        // id 0.
        super(bindingComponent, root, 1
            , (ViewWidgetVerticalListBinding) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.content);
        this.headerBinding = (ViewWidgetHeaderBinding) bindings[1];
        setContainedBinding(this.headerBinding);
        this.loadingBinding = (ViewWidgetPlayerVerticalDoubleTextListLoadingBinding) bindings[3];
        setContainedBinding(this.loadingBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces every masked block, because each mask below includes bit 3.
                mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        content.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: lifecycleOwnerWrapper, 30: viewModel
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((ListWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ListWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only content is watched; header and loading are not local fields, so their
                // changes never dirty this binding.
                return onChangeContent((ViewWidgetVerticalListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(ViewWidgetVerticalListBinding Content, int fieldId) {
        // field id 0 stands for any change of the binding
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ListWidgetViewModel viewModel = mViewModel;
        WidgetHeaderViewModel viewModelHeader = null;
        LoadingViewModel viewModelLoading = null;

        // The mask 0xc is view model or invalidate-all; with a null model, header and loading stay
        // null and are still pushed to the includes.
        if ((dirtyFlags & 0xcL) != 0) {

            if (viewModel != null) {
                // read viewModel.header
                viewModelHeader = viewModel.getHeader();
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
        }
        // The mask 0xa is wrapper or invalidate-all; the content flag 0x1 alone triggers none of
        // the blocks and only lets the includes run.
        if ((dirtyFlags & 0xaL) != 0) {

            this.content.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.headerBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.loadingBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The header and loading includes take sub-models, so replacing the list model updates
            // all three at once.
            this.content.setViewModel(viewModel);
            this.headerBinding.setViewModel(viewModelHeader);
            this.loadingBinding.setViewModel(viewModelLoading);
        }
        // Includes execute after their variables are set above, so each of them binds with the
        // values from this pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(content);
        executeBindingsOn(loadingBinding);
    }
    /**
     * Starting with all bits set makes the first pass run every block.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
