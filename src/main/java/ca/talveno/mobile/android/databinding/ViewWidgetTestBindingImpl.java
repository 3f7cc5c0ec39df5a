package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.evtara.media.sdk.viewmodel.widgets.test.TestWidgetViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds a TestWidgetViewModel. Its timestamp goes to a TextView, and its header goes to an
 * included view_widget_header binding that this class drives.
 */
public class ViewWidgetTestBindingImpl extends ViewWidgetTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // Three slots: the root at 0, the timestamp text at 1 and the included header at 2.
        includes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits directly under the root (index 0) and is stored at binding index 2 as
        // its own binding.
        includes.setIncludes(0
                , new String[]{"view_widget_header"}
                , new int[]{2}
                , new int[]{R.layout.view_widget_header});
        viewIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ViewWidgetHeaderBinding headerBinding;
    @NonNull
    private final TextView timestampView;
    // bit 0x1: lifecycleOwnerWrapper, bit 0x2: viewModel, bit 0x4: invalidate all
    private long dirtyFlags = -1;

    public ViewWidgetTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 matches the size given to IncludedLayouts and the indices 0 to 2 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ViewWidgetTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.headerBinding = (ViewWidgetHeaderBinding) bindings[2];
        setContainedBinding(this.headerBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timestampView = (TextView) bindings[1];
        this.timestampView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Also invalidates the header, so a full refresh redraws the included views too.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own bits are
        // clear.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        } else if (30 == variableId) {
            setViewModel((TestWidgetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included header observes with the same owner.
        headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public void setViewModel(@Nullable TestWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        final LabelViewModel timestampLabelViewModel;
        TestWidgetViewModel viewModel = mViewModel;
        final WidgetHeaderViewModel headerViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                timestampLabelViewModel = viewModel.getTimestamp();
            } else {
                timestampLabelViewModel = null;
            }
        } else {
            timestampLabelViewModel = null;
        }

        // The header view model depends only on the view model, so a wrapper-only change leaves it
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                headerViewModel = viewModel.getHeader();
            } else {
                headerViewModel = null;
            }
        } else {
            headerViewModel = null;
        }
        // 0x5 passes the wrapper down on its own change or on a full refresh, independent of the
        // view model.
        if ((dirtyFlags & 0x5L) != 0) {
            headerBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);

        }
        if ((dirtyFlags & 0x6L) != 0) {
            headerBinding.setViewModel(headerViewModel);

        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.timestampView, timestampLabelViewModel, lifecycleOwnerWrapper);
        }
        // Runs the header's bindings at the end of every pass, even one with no dirty bits here,
        // so the values just set on it apply in the same pass.
        executeBindingsOn(headerBinding);
    }
}
