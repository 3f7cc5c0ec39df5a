package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the leaders widget: a header, a RecyclerView of items, and loading and error
 * states.
 */
public abstract class ViewWidgetLeadersBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView items;

    @Bindable
    protected ListWidgetViewModel mViewModel;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    protected ViewWidgetLeadersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView items) {
        super(_bindingComponent, _root, _localFieldCount);
        this.items = items;
    }

    /**
     * Accepts null; the implementation then clears the items and child view models.
     */
    public abstract void setViewModel(@Nullable ListWidgetViewModel viewModel);
    @Nullable
    public ListWidgetViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @NonNull
    public static ViewWidgetLeadersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewWidgetLeadersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only for this layout, since the implementation class is picked by layout.
        return (ViewWidgetLeadersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_leaders, root, attachToRoot, component);
    }
    @NonNull
    public static ViewWidgetLeadersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewWidgetLeadersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached.
        return (ViewWidgetLeadersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_leaders, null, false, component);
    }
    public static ViewWidgetLeadersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewWidgetLeadersBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_widget_leaders.
        return (ViewWidgetLeadersBinding)bind(component, view, R.layout.view_widget_leaders);
    }
}
