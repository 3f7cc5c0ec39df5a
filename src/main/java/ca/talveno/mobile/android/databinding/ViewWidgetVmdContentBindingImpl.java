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
import ca.talveno.mobile.android.binding.ComposeViewModelView;
import ca.talveno.mobile.android.binding.ComposeViewModelViewKt;

import com.evtara.media.sdk.viewmodel.components.ErrorViewModel;
import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetContentViewModel;
import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds the VMD widget content layout: a compose view for the content, an included header and
 * error view, all inside a root LinearLayout.
 */
public class ViewWidgetVmdContentBindingImpl extends ViewWidgetVmdContentBinding {

    /**
     * Include table for the 4 bound slots; the header and error layouts are included under slot 0
     * at indexes 2 and 3.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_IDS;

    // Dirty flags:
    //   flag 1 → mLifecycleOwnerWrapper
    //   flag 2 → mViewModel (VMDWidgetViewModel)
    //   flag 4 → invalidate all
    private long dirtyFlags = -1L;
    private final ViewWidgetHeaderBinding widgetHeader;
    private final LinearLayout container;
    private final ViewErrorBinding errorView;

    static {
        // Size 4 must match the count passed to mapBindings, because index 3 is the highest slot
        // used.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"view_widget_header", "view_error"},
                new int[]{2, 3},
                new int[]{R.layout.view_widget_header, R.layout.view_error});
        // No view is bound by id alone, so there is no id map.
        VIEW_IDS = null;
    }

    public ViewWidgetVmdContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    /**
     * Index 1 is the compose view and index 0 is the root LinearLayout, so these casts depend on
     * the order in which mapBindings fills the array.
     */
    private ViewWidgetVmdContentBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        super(bindingComponent, root, 0, (ComposeViewModelView) bindings[1]);
        // The layout tags are cleared after mapping so that a later bind on the same views does
        // not map them again.
        this.composeView.setTag(null);
        this.widgetHeader = ((ViewWidgetHeaderBinding) bindings[2]);
        this.setContainedBinding(this.widgetHeader);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.errorView = ((ViewErrorBinding) bindings[3]);
        this.setContainedBinding(this.errorView);
        this.setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the included bindings are
        // populated even if no variable is ever set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared together under the lock, so a setter that runs during the
        // bind raises a fresh flag for the next pass instead of being lost.
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        VMDWidgetViewModel viewModel = mViewModel;

        VMDWidgetContentViewModel content = null;
        ErrorViewModel errorVM = null;
        WidgetHeaderViewModel headerVM = null;
        // The 6 mask covers the view model flag (2) and invalidate-all (4), which makes the 7 test
        // redundant. A null view model leaves all three children null, so the views below are
        // unbound.
        if ((dirty & 7L) != 0L && (dirty & 6L) != 0L && viewModel != null) {
            content = viewModel.getContent();
            errorVM = viewModel.getError();
            headerVM = viewModel.getHeader();
        }

        // The child view models come only from mViewModel, so they are pushed again only when it
        // changed or everything was invalidated.
        if ((dirty & 6L) != 0L) {
            ComposeViewModelViewKt.bind(this.composeView, content);
            this.widgetHeader.setViewModel(headerVM);
            this.errorView.setViewModel(errorVM);
        }

        // The 5 mask covers the wrapper flag (1) and invalidate-all (4).
        if ((dirty & 5L) != 0L) {
            this.widgetHeader.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.errorView.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }

        // Any change re-binds the root, because its binding needs both the view model and the
        // wrapper.
        if ((dirty & 7L) != 0L) {
            ViewModelBinderKt.bindViewModel(this.container, viewModel, lifecycleOwnerWrapper);
        }

        // The included bindings run now instead of waiting for their own frame callback, so they
        // show the values just set.
        ViewDataBinding.executeBindingsOn(this.widgetHeader);
        ViewDataBinding.executeBindingsOn(this.errorView);
    }

    /**
     * Also reports pending work in the included bindings, so a caller that waits on this sees the
     * whole tree settle.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (widgetHeader.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 4 alone sets every mask that is tested, so the other flags
            // are not needed.
            dirtyFlags = 4L;
        }
        widgetHeader.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count is 0), so no change notification
        // ever arrives here.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.widgetHeader.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 17 is the BR id for the wrapper that setVariable matches; it must stay in step with that
        // id.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17 selects the wrapper and 30 the view model. Any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        } else if (30 == variableId) {
            setViewModel((VMDWidgetViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable VMDWidgetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

}
