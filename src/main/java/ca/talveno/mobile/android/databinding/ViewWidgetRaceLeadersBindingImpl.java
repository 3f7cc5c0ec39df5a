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

import com.evtara.media.sdk.viewmodel.components.ErrorViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeadersViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Dirty bits: 0x1 loading, 0x2 content, 0x4 lifecycleOwnerWrapper, 0x8 viewModel, 0x10 full
 * rebind. Mask 0x18 means the view model changed or everything is rebound; 0x14 is the same for
 * the wrapper.
 */
public class ViewWidgetRaceLeadersBindingImpl extends ViewWidgetRaceLeadersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 container, 1 panel, 2 header, 3 content, 4 loading, 5 error. Indexes must
        // match those read from bindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The header include lives under the container (slot 0); the other three live under the
        // panel (slot 1).
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {2},
            new int[] {R.layout.view_widget_header});
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_race_leaders_content", "view_widget_race_leaders_content_loading", "view_error"},
            new int[] {3, 4, 5},
            new int[] {R.layout.view_widget_race_leaders_content, R.layout.view_widget_race_leaders_content_loading, R.layout.view_error});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final LinearLayout panel;
    @NonNull
    private final ViewWidgetHeaderBinding headerViewModel;
    @NonNull
    private final ViewErrorBinding errorBinding;

    // bits: 0x1 loading, 0x2 content, 0x4 lifecycleOwnerWrapper, 0x8 viewModel, 0x10 full rebind
    private long mDirtyFlags = -1L;
    public ViewWidgetRaceLeadersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewWidgetRaceLeadersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, loading as 0 and content as 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ViewWidgetRaceLeadersContentBinding) bindings[3]
            , (ViewWidgetRaceLeadersContentLoadingBinding) bindings[4]
            );
        // Registering each included binding ties it to this one, so it rebinds when the parent
        // does.
        setContainedBinding(this.content);
        setContainedBinding(this.loading);
        this.container = (LinearLayout) bindings[0];
        // Clearing the tags removes the layout markers that mapBindings left on the views.
        this.container.setTag(null);
        this.panel = (LinearLayout) bindings[1];
        this.panel.setTag(null);
        this.headerViewModel = (ViewWidgetHeaderBinding) bindings[2];
        setContainedBinding(this.headerViewModel);
        this.errorBinding = (ViewErrorBinding) bindings[5];
        setContainedBinding(this.errorBinding);
        setRootTag(root);
        // Starts with only the full-rebind bit, so the first executeBindings sets every child from
        // the current values, nulls included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than adding to them; 0x10 alone passes every mask
                // check in executeBindings.
                mDirtyFlags = 0x10L;
        }
        headerViewModel.invalidateAll();
        content.invalidateAll();
        loading.invalidateAll();
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first; after that, any included binding with pending work also
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerViewModel.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel. Any other id
        // returns false so the caller knows it was not handled.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((RaceLeadersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        // The field is written before the dirty bit is set, so a rebind that sees the bit also
        // sees the new value.
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RaceLeadersViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner so that LiveData in the children follows this
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerViewModel.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ViewWidgetRaceLeadersContentLoadingBinding) object, fieldId);
            case 1 :
                return onChangeContent((ViewWidgetRaceLeadersContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ViewWidgetRaceLeadersContentLoadingBinding Loading, int fieldId) {
        // Only field id 0 is handled; other field ids are ignored and report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(ViewWidgetRaceLeadersContentBinding Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under the lock means a setter running during the
            // bind marks the binding dirty again, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        RaceLeadersViewModel viewModel = mViewModel;
        ErrorViewModel viewModelError = null;
        WidgetHeaderViewModel viewModelHeader = null;

        // The outer check on 0x1c is wider than the inner one; the getters run only when the view
        // model changed or everything is rebound.
        if ((dirtyFlags & 0x1cL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Content and loading take the whole view model; header and error take only the parts
            // read from it, which are null if the view model is null.
            this.content.setViewModel(viewModel);
            this.loading.setViewModel(viewModel);
            this.headerViewModel.setViewModel(viewModelHeader);
            this.errorBinding.setViewModel(viewModelError);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.content.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.loading.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.headerViewModel.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.errorBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs if either variable changed, because the container binding needs both the view
            // model and the wrapper.
            ViewModelBinderKt.bindViewModel(this.container, viewModel, lifecycleOwnerWrapper);
        }
        // Included bindings run after their variables are set, so they bind in this same pass
        // instead of a later frame.
        executeBindingsOn(headerViewModel);
        executeBindingsOn(content);
        executeBindingsOn(loading);
        executeBindingsOn(errorBinding);
    }
}
