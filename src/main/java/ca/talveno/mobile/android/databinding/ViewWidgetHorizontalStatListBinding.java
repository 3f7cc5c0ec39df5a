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
 * The ViewDataBinding-derived class for the view_widget_horizontal_stat_list layout.
 *
 * @see ca.talveno.mobile.android.R.layout#view_widget_horizontal_stat_list
 */
@SuppressWarnings("unused")
public abstract class ViewWidgetHorizontalStatListBinding extends ViewDataBinding {

     @Bindable
     protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

     @Bindable
     protected ListWidgetViewModel mViewModel;

    // views
    /**
    * The corresponding view.
    */
    @SuppressWarnings("unused")
    @NonNull
    public final RecyclerView items;

    // class initialization methods

    /**
     * Bind an inflated view to this class's corresponding data binding layout resource ({@code layout/view_widget_horizontal_stat_list}).
     *
     * @param view The previously inflated view corresponding to this new
     * ViewDataBinding-derived generated Java class.
     *
     * @return The corresponding ViewDataBinding-derived class based on the {@code view} input.
     */
    public static ViewWidgetHorizontalStatListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the view hierarchy corresponding to this class's corresponding data binding layout resource
     * ({@code layout/view_widget_horizontal_stat_list}) using the provided {@code container} as the parent,
     * then bind the resulting view hierarchy.
     *
     * @param inflater layout inflater
     * @param container The parent container to attach the added view.
     * @param attachToContainer Whether to attach the added view to the given container.
     *
     * @return The corresponding ViewDataBinding-derived class based on the view
     * hierarchy that was inflated and (optionally) added to the given parent.
     */
    @NonNull
    public static ViewWidgetHorizontalStatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToContainer) {
        return inflate(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated class initialization methods
     */
    @Deprecated
    public static ViewWidgetHorizontalStatListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewWidgetHorizontalStatListBinding)bind(bindingComponent, view, R.layout.view_widget_horizontal_stat_list);
    }

    @Deprecated
    @NonNull
    public static ViewWidgetHorizontalStatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToContainer, @Nullable Object bindingComponent) {
        return (ViewWidgetHorizontalStatListBinding)inflateInternal(inflater, R.layout.view_widget_horizontal_stat_list, container, attachToContainer, bindingComponent);
    }

    @NonNull
    public static ViewWidgetHorizontalStatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetHorizontalStatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewWidgetHorizontalStatListBinding)inflateInternal(inflater, R.layout.view_widget_horizontal_stat_list, null, false, bindingComponent);
    }

    /**
     * ViewWidgetHorizontalStatListBinding constructor parameters initializer.
     *
     */
    protected ViewWidgetHorizontalStatListBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount,
                                                  RecyclerView items) {
        super(_bindingComponent, _root, _localFieldCount);
        this.items = items;
    }

    // class getters and setters
    /**
     * Returns the variable value with the name "lifecycleOwnerWrapper" in the corresponding layout resource.
     * @return {@code lifecycleOwnerWrapper} property value
     */
    @Nullable
    @SuppressWarnings("unused")
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    /**
     * Set this binding's {@code lifecycleOwnerWrapper} property value.
     *
     * @param lifecycleOwnerWrapper property's new value
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    /**
     * Returns the variable value with the name "viewModel" in the corresponding layout resource.
     * @return {@code viewModel} property value
     */
    @Nullable
    @SuppressWarnings("unused")
    public ListWidgetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Set this binding's {@code viewModel} property value.
     *
     * @param viewModel property's new value
     */
    public abstract void setViewModel(@Nullable ListWidgetViewModel viewModel);

}
