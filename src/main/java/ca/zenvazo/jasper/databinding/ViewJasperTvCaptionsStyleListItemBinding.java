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
 * Binding for one option of the TV captions styler: its title drawn in the style it stands for, the selected mark and the tooltip.
 */
public abstract class ViewJasperTvCaptionsStyleListItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvCaptionsStyleItemContainer;

    @NonNull
    public final android.widget.ImageView tvCaptionsStyleItemSelectedIndicator;

    /**
     * The text container has an id but no binding expression. It is passed in so callers can reach
     * it like the other views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvCaptionsStyleItemTextContainer;

    @NonNull
    public final ca.zenvazo.jasper.common.ui.overlay.JasperCaptionsStylingTextView tvCaptionsStyleItemTitle;

    @NonNull
    public final android.widget.TextView tvCaptionsStyleItemTooltip;

    /**
     * This is null until setLifecycleOwnerWrapper runs. The getter returns whatever was last
     * stored.
     */
    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * Because of the wildcard, an item view model with any type argument can be bound.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingListItemViewModel<?> mViewModel;

    /**
     * The implementation casts each view from its mapped slot and passes the views in this
     * parameter order. Reordering the parameters without changing the casts would assign the wrong
     * views.
     */
    protected ViewJasperTvCaptionsStyleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout tvCaptionsStyleItemContainer, android.widget.ImageView tvCaptionsStyleItemSelectedIndicator, androidx.constraintlayout.widget.ConstraintLayout tvCaptionsStyleItemTextContainer, ca.zenvazo.jasper.common.ui.overlay.JasperCaptionsStylingTextView tvCaptionsStyleItemTitle, android.widget.TextView tvCaptionsStyleItemTooltip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCaptionsStyleItemContainer = tvCaptionsStyleItemContainer;
        this.tvCaptionsStyleItemSelectedIndicator = tvCaptionsStyleItemSelectedIndicator;
        this.tvCaptionsStyleItemTextContainer = tvCaptionsStyleItemTextContainer;
        this.tvCaptionsStyleItemTitle = tvCaptionsStyleItemTitle;
        this.tvCaptionsStyleItemTooltip = tvCaptionsStyleItemTooltip;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingListItemViewModel<?> viewModel);

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingListItemViewModel<?> getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewJasperTvCaptionsStyleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses whatever component DataBindingUtil holds as the default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewJasperTvCaptionsStyleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All the non-deprecated inflate overloads end up here. The component is accepted as a plain
     * Object.
     */
    @NonNull
    @Deprecated
    public static ViewJasperTvCaptionsStyleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperTvCaptionsStyleListItemBinding>inflateInternal(inflater, R.layout.view_jasper_tv_captions_style_list_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvCaptionsStyleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout params of the root element are not applied and the
        // inflated view is not attached anywhere.
        return ViewDataBinding.<ViewJasperTvCaptionsStyleListItemBinding>inflateInternal(inflater, R.layout.view_jasper_tv_captions_style_list_item, null, false, component);
    }

    public static ViewJasperTvCaptionsStyleListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperTvCaptionsStyleListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binder which binding class to build for the given view.
        return (ViewJasperTvCaptionsStyleListItemBinding)bind(component, view, R.layout.view_jasper_tv_captions_style_list_item);
    }
}
