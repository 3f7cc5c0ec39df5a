package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import android.view.View;
import android.widget.TextView;

/**
 * Base binding for the TV skip-breaks button; JasperTvPlayerView binds the button and its text itself.
 */
public abstract class JasperTvSkipBreaksButtonBinding extends ViewDataBinding {
    /**
     * The views in the layout that have ids. They are looked up once when the binding is built and
     * are never null.
     */
    @NonNull
    public final View skipBreaksButton;
    @NonNull
    public final TextView skipBreaksText;
    /**
     * Stored for the layout's expressions; the subclass's setter marks it changed and asks for a
     * rebind.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * _localFieldCount is the number of observed fields, and the implementing class passes 0.
     */
    protected JasperTvSkipBreaksButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View skipBreaksButton
        , TextView skipBreaksText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skipBreaksButton = skipBreaksButton;
        this.skipBreaksText = skipBreaksText;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @NonNull
    public static JasperTvSkipBreaksButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the deprecated overloads take a component
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static JasperTvSkipBreaksButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates jasper_tv_skip_breaks_button and builds its binding. With attachToRoot false,
        // root only supplies layout params.
        return ViewDataBinding.<JasperTvSkipBreaksButtonBinding>inflateInternal(inflater, ca.zenvazo.jasper.R.layout.jasper_tv_skip_breaks_button, root, attachToRoot, component);
    }
    @NonNull
    public static JasperTvSkipBreaksButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static JasperTvSkipBreaksButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no layout params from one.
        return ViewDataBinding.<JasperTvSkipBreaksButtonBinding>inflateInternal(inflater, ca.zenvazo.jasper.R.layout.jasper_tv_skip_breaks_button, null, false, component);
    }
    public static JasperTvSkipBreaksButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static JasperTvSkipBreaksButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, which must come from
        // jasper_tv_skip_breaks_button.
        return (JasperTvSkipBreaksButtonBinding)bind(component, view, ca.zenvazo.jasper.R.layout.jasper_tv_skip_breaks_button);
    }
}
