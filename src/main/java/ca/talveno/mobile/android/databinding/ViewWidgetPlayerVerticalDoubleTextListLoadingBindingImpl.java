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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds a shimmer placeholder holding three copies of the same loading row; only the root takes a
 * view model, the rows are driven as included bindings.
 */
public class ViewWidgetPlayerVerticalDoubleTextListLoadingBindingImpl extends ViewWidgetPlayerVerticalDoubleTextListLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the shimmer root, 1 the LinearLayout, 2 to 4 the three included
        // rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // All three includes sit inside slot 1 and reuse one layout, so the row count here is
        // fixed at three.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_player_double_text_list_item_loading", "view_widget_player_double_text_list_item_loading", "view_widget_player_double_text_list_item_loading"},
            new int[] {2, 3, 4},
            new int[] {R.layout.view_widget_player_double_text_list_item_loading,
                R.layout.view_widget_player_double_text_list_item_loading,
                R.layout.view_widget_player_double_text_list_item_loading});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ShimmerFrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ViewWidgetPlayerDoubleTextListItemLoadingBinding mboundView2;
    @NonNull
    private final ViewWidgetPlayerDoubleTextListItemLoadingBinding mboundView3;
    @NonNull
    private final ViewWidgetPlayerDoubleTextListItemLoadingBinding mboundView4;

    public ViewWidgetPlayerVerticalDoubleTextListLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewWidgetPlayerVerticalDoubleTextListLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable field is tracked and onFieldChange never needs to
        // react.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ViewWidgetPlayerDoubleTextListItemLoadingBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (ViewWidgetPlayerDoubleTextListItemLoadingBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ViewWidgetPlayerDoubleTextListItemLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // Marks everything dirty so the first frame binds even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "rebind all" bit; together with 0x1 and 0x2 it makes up the 0x7 mask
                // checked in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Included rows keep their own dirty state, so each must be invalidated too or they would
        // not rebind.
        mboundView2.invalidateAll();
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
        // Pending work in any included row counts as pending for this binding.
        if (mboundView2.hasPendingBindings()) {
            return true;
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
        // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; any other id is
        // left unset and reported as false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((LoadingViewModel) variable);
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
            // Bit 0x1 records a wrapper change; the cast in setVariable throws on a value of the
            // wrong type.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to every included binding so they observe on the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock so a setter racing with this pass
            // schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LoadingViewModel viewModel = mViewModel;
        // Any of the three bits rebinds the root, because bindViewModel needs both the view model
        // and the wrapper.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // Included rows are executed after this level so they run in the same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
