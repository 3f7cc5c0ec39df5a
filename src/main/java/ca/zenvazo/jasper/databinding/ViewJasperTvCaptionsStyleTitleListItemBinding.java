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
 * Binding for a section title of the TV captions styler list.
 */
public abstract class ViewJasperTvCaptionsStyleTitleListItemBinding extends ViewDataBinding {
    /**
     * This is null until setLifecycleOwnerWrapper runs.
     */
    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * There are no public view fields. The root text view is the only view, and the implementation
     * holds it privately.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingTitleListItemViewModel mViewModel;

    /**
     * No views are passed in, only the local field count.
     */
    protected ViewJasperTvCaptionsStyleTitleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingTitleListItemViewModel viewModel);

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingTitleListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewJasperTvCaptionsStyleTitleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewJasperTvCaptionsStyleTitleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvCaptionsStyleTitleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperTvCaptionsStyleTitleListItemBinding>inflateInternal(inflater, R.layout.view_jasper_tv_captions_style_title_list_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvCaptionsStyleTitleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout params are not applied and the view is
        // not attached.
        return ViewDataBinding.<ViewJasperTvCaptionsStyleTitleListItemBinding>inflateInternal(inflater, R.layout.view_jasper_tv_captions_style_title_list_item, null, false, component);
    }

    public static ViewJasperTvCaptionsStyleTitleListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperTvCaptionsStyleTitleListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binder which binding class to build for the view.
        return (ViewJasperTvCaptionsStyleTitleListItemBinding)bind(component, view, R.layout.view_jasper_tv_captions_style_title_list_item);
    }
}
