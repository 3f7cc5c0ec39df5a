package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

/**
 * Binding for a season row of the season selector: the season name and the selected mark.
 */
public abstract class ViewJasperSeasonListItemBinding extends ViewDataBinding {
    /**
     * Null until setLifecycleOwnerWrapper is called.
     */
    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * Null until setViewModel is called.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonListItemViewModel mViewModel;

    protected ViewJasperSeasonListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the wrapper and schedule a rebind.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    /**
     * Implementations store the item view model and schedule a rebind. The value may be null.
     */
    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonListItemViewModel viewModel);

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewJasperSeasonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and leaves the root unattached.
     */
    @NonNull
    public static ViewJasperSeasonListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperSeasonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the given component in place of the default one.
        return ViewDataBinding.<ViewJasperSeasonListItemBinding>inflateInternal(inflater, R.layout.view_jasper_season_list_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewJasperSeasonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperSeasonListItemBinding>inflateInternal(inflater, R.layout.view_jasper_season_list_item, null, false, component);
    }

    /**
     * Binds a view that was already inflated from view_jasper_season_list_item.
     */
    public static ViewJasperSeasonListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperSeasonListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewJasperSeasonListItemBinding)bind(component, view, R.layout.view_jasper_season_list_item);
    }
}
