package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ListBinding;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListViewModel;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Dirty bits: 0x1 lifecycle owner wrapper, 0x2 view model, 0x4 full invalidation. There are no
 * observable local fields.
 */
public class ViewWidgetBioBindingImpl extends ViewWidgetBioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 includes the header at slot 3, slot 1 includes the loading view at
        // slot 4, and slot 2 is the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {3},
            new int[] {R.layout.view_widget_header});
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_bio_loading"},
            new int[] {4},
            new int[] {R.layout.view_widget_bio_loading});
        // No view is found by id alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    private final ViewWidgetHeaderBinding mboundView3;
    @NonNull
    private final ViewWidgetBioLoadingBinding mboundView4;

    public ViewWidgetBioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewWidgetBioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means onFieldChange is never triggered by an observable.
        super(bindingComponent, root, 0);
        this.mboundView3 = (ViewWidgetHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ViewWidgetBioLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass binds everything, including the null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone matches every mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable ids, 17 and 30, as the betting widget; an unknown id returns
        // false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ListWidgetViewModel ViewModel) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared atomically, so changes made during the pass trigger
            // another pass.
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ListWidgetViewModel viewModel = mViewModel;
        LoadingViewModel viewModelLoading = null;
        WidgetHeaderViewModel viewModelHeader = null;
        ListViewModel viewModelListItems = null;

        // 0x7 means any input changed. The list items are fetched then, because the list binding
        // also uses the wrapper.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                    viewModelHeader = viewModel.getHeader();
                }
            }

            if (viewModel != null) {
                viewModelListItems = viewModel.getListItems();
            }
        }

        // 0x5 means the wrapper changed or everything is invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView4.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // 0x6 means the view model changed or everything is invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setViewModel(viewModelHeader);
            this.mboundView4.setViewModel(viewModelLoading);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
            // The list is bound with view_widget_bio_info as the item layout; a null list view
            // model is passed through unchanged.
            ListBinding.bindListWithAdapter(this.mboundView2, viewModelListItems, R.layout.view_widget_bio_info, lifecycleOwnerWrapper);
        }
        // The included bindings are flushed at the end of every pass.
        ViewDataBinding.executeBindingsOn(mboundView3);
        ViewDataBinding.executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
