package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Data-binding base for a TV settings panel with title, icon, extra option button and a list.
 */
public abstract class ViewJasperTvPanelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton tvPanelExtraOptionButton;
    @NonNull
    public final RecyclerView tvPanelRecyclerView;
    @NonNull
    public final ConstraintLayout tvPanelRootView;
    @NonNull
    public final View tvPanelSeparator;
    @NonNull
    public final TextView tvPanelTitle;
    @NonNull
    public final ImageView tvPanelTitleIcon;
    @NonNull
    public final ConstraintLayout tvPanelView;
    /**
     * Bindable fields written by the setters in the implementation; the getters return them
     * without any refresh.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected JasperTvPanelOverlayViewModel mViewModel;
    /**
     * Parameter order here must match the casts in the implementation's constructor; each slot is
     * cast to the type in this position.
     */
    protected ViewJasperTvPanelBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull AppCompatButton tvPanelExtraOptionButton, RecyclerView tvPanelRecyclerView, ConstraintLayout tvPanelRootView, View tvPanelSeparator, TextView tvPanelTitle, ImageView tvPanelTitleIcon, ConstraintLayout tvPanelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPanelExtraOptionButton = tvPanelExtraOptionButton;
        this.tvPanelRecyclerView = tvPanelRecyclerView;
        this.tvPanelRootView = tvPanelRootView;
        this.tvPanelSeparator = tvPanelSeparator;
        this.tvPanelTitle = tvPanelTitle;
        this.tvPanelTitleIcon = tvPanelTitleIcon;
        this.tvPanelView = tvPanelView;
    }
    /**
     * Setting either variable marks the binding dirty in the implementation, so the views rebind
     * on the next frame.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable JasperTvPanelOverlayViewModel viewModel);
    @Nullable
    public JasperTvPanelOverlayViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewJasperTvPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewJasperTvPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperTvPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The layout id must be view_jasper_tv_panel, since the returned binding is cast to this
        // type.
        return (ViewJasperTvPanelBinding)inflateInternal(inflater, R.layout.view_jasper_tv_panel, root, attachToRoot, _bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ViewJasperTvPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ViewJasperTvPanelBinding)inflateInternal(inflater, R.layout.view_jasper_tv_panel, null, false, _bindingComponent);
    }
    /**
     * Uses the default component; views not inflated from this layout fail the cast.
     */
    public static ViewJasperTvPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewJasperTvPanelBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        return (ViewJasperTvPanelBinding)bind(_bindingComponent, view, R.layout.view_jasper_tv_panel);
    }
}
