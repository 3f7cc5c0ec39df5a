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
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * No views are exposed. The whole item is the root view, which the subclass binds.
 */
public abstract class ViewJasperTvBottomButtonListItemBinding extends ViewDataBinding {
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected JasperPanelButtonViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields watched.
     */
    protected ViewJasperTvBottomButtonListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Setters are abstract so the subclass can record a dirty bit and schedule a rebind. Getters
     * may return null.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable JasperPanelButtonViewModel viewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public JasperPanelButtonViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. Passing true would add the
     * view to root here.
     */
    @NonNull
    public static ViewJasperTvBottomButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root gets no layout parameters from one.
     */
    @NonNull
    public static ViewJasperTvBottomButtonListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBottomButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ViewJasperTvBottomButtonListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_jasper_tv_bottom_button_list_item, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBottomButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ViewJasperTvBottomButtonListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_jasper_tv_bottom_button_list_item, root, attachToRoot, _bindingComponent);
    }

    /**
     * view must be the root of an inflated view_jasper_tv_bottom_button_list_item layout.
     */
    public static ViewJasperTvBottomButtonListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperTvBottomButtonListItemBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        return (ViewJasperTvBottomButtonListItemBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.view_jasper_tv_bottom_button_list_item);
    }
}
