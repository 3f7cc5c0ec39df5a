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
import androidx.recyclerview.widget.RecyclerView;
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonOverlayViewModel;

/**
 * Base binding for the season picker overlay; its season list is filled by SeasonOverlay.
 */
public abstract class ViewJasperSeasonOverlayBinding extends ViewDataBinding {
    /**
     * The season list. It is set once in the constructor from the inflated layout.
     */
    @NonNull
    public final RecyclerView seasonListRecyclerView;
    /**
     * Null until setLifecycleOwnerWrapper is called.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected JasperSeasonOverlayViewModel mViewModel;

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable JasperSeasonOverlayViewModel viewModel);
    @Nullable
    public JasperSeasonOverlayViewModel getViewModel() {
        return mViewModel;
    }

    protected ViewJasperSeasonOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView seasonListRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fixed for the life of the binding. The reference is not replaced when the view model
        // changes.
        this.seasonListRecyclerView = seasonListRecyclerView;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @NonNull
    public static ViewJasperSeasonOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperSeasonOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperSeasonOverlayBinding>inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_season_overlay, root, attachToRoot, component);
    }
    @NonNull
    public static ViewJasperSeasonOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperSeasonOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperSeasonOverlayBinding>inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_season_overlay, null, false, component);
    }
    public static ViewJasperSeasonOverlayBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from view_jasper_season_overlay.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewJasperSeasonOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewJasperSeasonOverlayBinding)bind(component, view, ca.zenvazo.jasper.R.layout.view_jasper_season_overlay);
    }
}
