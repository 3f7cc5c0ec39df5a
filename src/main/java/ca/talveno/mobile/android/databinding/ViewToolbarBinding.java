package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the toolbar layout. It exposes six views and five bindable variables, and each
 * setter is implemented by the generated subclass.
 */
public abstract class ViewToolbarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.LinearLayout optionButtons;
    @NonNull
    public final ca.talveno.mobile.android.common.view.ToolbarConstraintLayout toolbar;
    @NonNull
    public final android.widget.ImageView toolbarLogo;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout toolbarTitleContainer;
    @Nullable

    @Bindable
    protected NavigationBarViewModel mViewModel;
    @Nullable

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    /**
     * The nullable boxed types let each of the three values stay unset as null. The boxed getters
     * return that null as-is.
     */
    @Nullable

    @Bindable
    protected Boolean mImageWhiteBackground;
    @Nullable

    @Bindable
    protected Float mLogoHeight;
    @Nullable

    @Bindable
    protected Integer mImageCornerRadiusDp;

    /**
     * The subclass passes the views in this fixed parameter order. Reordering the parameters
     * assigns views to the wrong fields.
     */
    protected ViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView back, android.widget.LinearLayout optionButtons, ca.talveno.mobile.android.common.view.ToolbarConstraintLayout toolbar, android.widget.ImageView toolbarLogo, android.widget.TextView toolbarTitle, androidx.constraintlayout.motion.widget.MotionLayout toolbarTitleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.optionButtons = optionButtons;
        this.toolbar = toolbar;
        this.toolbarLogo = toolbarLogo;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitleContainer = toolbarTitleContainer;
    }

    @Nullable
    public NavigationBarViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable NavigationBarViewModel viewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public Boolean getImageWhiteBackground() {
        return mImageWhiteBackground;
    }

    /**
     * Implementations store the value and request a rebind. The visible effect comes on the next
     * bindings pass.
     */
    public abstract void setImageWhiteBackground(@Nullable Boolean imageWhiteBackground);

    @Nullable
    public Float getLogoHeight() {
        return mLogoHeight;
    }

    public abstract void setLogoHeight(@Nullable Float logoHeight);

    @Nullable
    public Integer getImageCornerRadiusDp() {
        return mImageCornerRadiusDp;
    }

    public abstract void setImageCornerRadiusDp(@Nullable Integer imageCornerRadiusDp);

    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the overload that inflates view_toolbar.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from the view_toolbar layout, because the lookup is by that layout id.
     */
    public static ViewToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewToolbarBinding)androidx.databinding.ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_toolbar, root, attachToRoot, component));
    }
    @Deprecated
    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewToolbarBinding)androidx.databinding.ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_toolbar, null, false, component));
    }
    @Deprecated
    public static ViewToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewToolbarBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_toolbar);
    }
}
