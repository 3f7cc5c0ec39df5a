package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id-bearing views of the loading placeholder row; it declares no bindable variables, so
 * it displays only static layout content.
 */
public abstract class ViewWidgetPodiumListItemLoadingBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final ImageView backgroundArrow;
    @NonNull
    public final View dividerLeft;
    @NonNull
    public final View dividerRight;
    @NonNull
    public final View firstName;
    @NonNull
    public final View lastName;
    @NonNull
    public final ImageView playerImage;
    @NonNull
    public final View position;
    @NonNull
    public final View rectangle;
    @NonNull
    public final View statName;
    @NonNull
    public final View statValue;

    /**
     * Parameter order fixes which bindings slot fills which field; the Impl constructor passes
     * slots in exactly this order.
     */
    protected ViewWidgetPodiumListItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     View background, ImageView backgroundArrow, View dividerLeft, View dividerRight,
                                                     View firstName, View lastName, ImageView playerImage, View position, View rectangle,
                                                     View statName, View statValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.backgroundArrow = backgroundArrow;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.firstName = firstName;
        this.lastName = lastName;
        this.playerImage = playerImage;
        this.position = position;
        this.rectangle = rectangle;
        this.statName = statName;
        this.statValue = statValue;
    }

    @NonNull
    public static ViewWidgetPodiumListItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetPodiumListItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the layout resource maps to this binding class; another layout
        // would throw ClassCastException here.
        return ((ViewWidgetPodiumListItemLoadingBinding) (ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_podium_list_item_loading, root, attachToRoot, component)));
    }

    @NonNull
    public static ViewWidgetPodiumListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetPodiumListItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attach, so the layout params of the row root are not
        // resolved against any parent.
        return ((ViewWidgetPodiumListItemLoadingBinding) (ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_podium_list_item_loading, null, false, component)));
    }

    public static ViewWidgetPodiumListItemLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWidgetPodiumListItemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the view must come from
        // view_widget_podium_list_item_loading or the cast fails.
        return (ViewWidgetPodiumListItemLoadingBinding) bind(component, view, ca.talveno.mobile.android.R.layout.view_widget_podium_list_item_loading);
    }
}
