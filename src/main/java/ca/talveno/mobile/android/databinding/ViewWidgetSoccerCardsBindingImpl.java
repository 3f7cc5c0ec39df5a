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

import com.evtara.media.sdk.viewmodel.components.ErrorViewModel;
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListItemViewModel;
import com.dralanor.trikot.viewmodels.ListViewModel;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewWidgetSoccerCardsBindingImpl extends ViewWidgetSoccerCardsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root LinearLayout 0, container 1, RecyclerView 2, and the included header,
        // loading and error bindings at 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The header include is a direct child of the root, slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {3},
            new int[] {R.layout.view_widget_header});
        // Loading and error overlays share container 1 and fill slots 4 and 5 in this order.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_soccer_cards_loading", "view_error"},
            new int[] {4, 5},
            new int[] {R.layout.view_widget_soccer_cards_loading, R.layout.view_error});
        // No views are looked up by id only; every slot is tagged for binding.
        sViewsWithIds = null;
    }
    @NonNull
    private final ViewWidgetHeaderBinding header;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ViewWidgetSoccerCardsLoadingBinding widgetLoading;
    @NonNull
    private final ViewErrorBinding error;

    public ViewWidgetSoccerCardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewWidgetSoccerCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are tracked, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.items.setTag(null);
        this.header = (ViewWidgetHeaderBinding) bindings[3];
        setContainedBinding(this.header);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.widgetLoading = (ViewWidgetSoccerCardsLoadingBinding) bindings[4];
        setContainedBinding(this.widgetLoading);
        this.error = (ViewErrorBinding) bindings[5];
        setContainedBinding(this.error);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the "all" bit 0x4 is set; every mask in executeBindings includes it, so the
                // next pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        // The three included bindings keep their own dirty state and are invalidated too.
        header.invalidateAll();
        widgetLoading.invalidateAll();
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (widgetLoading.hasPendingBindings()) {
            return true;
        }
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Bit 0x1 drives only the wrapper pushes to included bindings and the list and root
            // binds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ListWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 causes the header, loading and error sub view models to be read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        widgetLoading.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ListWidgetViewModel viewModel = mViewModel;
        LoadingViewModel viewModelLoading = null;
        ErrorViewModel viewModelError = null;
        WidgetHeaderViewModel viewModelHeader = null;
        ListViewModel<ListItemViewModel> viewModelListItems = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The sub view models are read only when viewModel or "all" is dirty; on a
            // wrapper-only pass they stay null but are not pushed, since the push at 0x6 is
            // skipped.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }
            }
            // listItems is read on any dirty pass because the list bind uses both the items and
            // the wrapper.
            if (viewModel != null) {
                // read viewModel.listItems
                viewModelListItems = viewModel.getListItems();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null viewModel gives null items, so the list binder also runs on an empty state.
            ListBinding.bindListWithAdapter(this.items, viewModelListItems, R.layout.view_widget_soccer_cards_item, lifecycleOwnerWrapper);
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // Wrapper changes are pushed to the included bindings before executeBindingsOn runs them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.header.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.widgetLoading.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.error.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setViewModel(viewModelHeader);
            this.widgetLoading.setViewModel(viewModelLoading);
            this.error.setViewModel(viewModelError);
        }
        // Included bindings run after their variables are set, so they see this pass's values.
        executeBindingsOn(header);
        executeBindingsOn(widgetLoading);
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
