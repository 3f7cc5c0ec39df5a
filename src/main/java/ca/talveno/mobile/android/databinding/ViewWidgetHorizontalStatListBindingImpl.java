package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ListBinding;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListItemViewModel;
import com.dralanor.trikot.viewmodels.ListViewModel;

/**
 * The data binding class for the view_widget_horizontal_stat_list layout.
 *
 * @see ViewWidgetHorizontalStatListBinding
 */
@SuppressWarnings("unused")
public class ViewWidgetHorizontalStatListBindingImpl extends ViewWidgetHorizontalStatListBinding  {

    // include view binding local variables
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Null means no view outside the layout's numbered bindings needs an id lookup; every mapped
     * view is numbered 0 to 2.
     */
    private static final SparseIntArray viewIds;
    static
    {
        // Three slots to match the count passed to mapBindings: 0 the root, 1 the list, 2 the
        // included loading layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the root (index 0) and lands in slot 2 of the bindings array.
        includedLayouts.setIncludes(0, new String[]{"view_donut_stat_list_loading"}, new int[]{2}, new int[]{R.layout.view_donut_stat_list_loading});
        viewIds = null;
    }

    // class views
    /**
    * The corresponding root container view.
    */
    @NonNull
    private final LinearLayout rootLayout;

    // class included layout view binding variables
    /**
     * The binding of the included loading layout.
     */
    private final ViewDonutStatListLoadingBinding loadingBinding;

    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    // class initialization methods
    public ViewWidgetHorizontalStatListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must equal the size of includedLayouts and the highest slot index plus one,
        // or a slot read in the private constructor falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    // class constructor
    private ViewWidgetHorizontalStatListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
        // Tags were set on the inflated views only so mapBindings could find them; they are
        // cleared so they do not leak into view code.
        this.items.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (ViewDonutStatListLoadingBinding) bindings[2];
        // Registers the included binding as a child so it is rebound and lifecycle-tracked along
        // with this one.
        setContainedBinding(this.loadingBinding);

        setRootTag(root);

        // Marks everything dirty so the first executeBindings pushes the initial values even
        // before any setter runs.
        invalidateAll();
    }

    /**
     * Binds a new {@code LifecycleOwnerWrapper} property value to the binding class.
     *
     * @param lifecycleOwnerWrapper the new lifecycle to use
     */
    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
        // The flag is written under the lock because executeBindings reads and clears it under the
        // same lock, possibly on another thread.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 17 is the id that setVariable maps to this property.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Binds a new {@code ListWidgetViewModel} property value to the binding class.
     *
     * @param viewModel the new view model to use
     */
    @Override
    public void setViewModel(@Nullable ListWidgetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // 30 is the id that setVariable maps to this property.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Sets the lifecycle owner on this binding and on the included loading binding.
     *
     * @param lifecycleOwner the new lifecycle to use
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding keeps its own lifecycle owner, so it must be forwarded or its
        // observers would not follow this view's lifecycle.
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // A pending child also counts, since executeBindings rebinds the child too.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the catch-all bit: it sits in every mask tested by executeBindings, so all
            // bindings run once.
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too so its own state is pushed on the next pass.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Executes all pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Flags are copied and cleared atomically; a setter that runs after this point sets a
            // fresh bit and triggers another pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ListWidgetViewModel viewModel = mViewModel;
        LoadingViewModel viewModelLoading = null;
        ListViewModel<ListItemViewModel> viewModelListItems = null;

        // 0x7 covers wrapper (0x1), view model (0x2) and full refresh (0x4).
        if ((dirtyFlagsLocal & 0x7L) != 0) {

            // Loading depends only on the view model, so only bits 0x2 and 0x4 are checked.
            if( ((dirtyFlagsLocal & 0x6L) != 0) ) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
            }

            if (viewModel != null) {
                viewModelListItems = viewModel.getListItems();
            }
        }
        // update component binding
        if ((dirtyFlagsLocal & 0x7L) != 0) {
            // Runs when any bit is set, since the list needs both the items and the wrapper; a
            // null view model binds a null list.
            ListBinding.bindList(this.items, viewModelListItems, lifecycleOwnerWrapper);
        }
        // 0x5 covers a wrapper change or a full refresh.
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            loadingBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // 0x6 covers a view model change or a full refresh; a null view model passes null to the
        // child.
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            loadingBinding.setViewModel(viewModelLoading);
        }
        // Runs the child's pending bindings right away so the loading view updates in the same
        // pass.
        executeBindingsOn(this.loadingBinding);
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     *
     * @param localFieldId The local field id.
     * @param object The object whose field changed.
     * @param fieldId The id of the changed field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets a layout variable by id: 17 is the lifecycle owner wrapper, 30 the view model.
     *
     * @param variableId The id of the variable to set.
     * @param variable The new value of the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean result = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((ListWidgetViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller knows the variable is not part of this
            // layout.
            result = false;
        }
        return result;
    }

}
