package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Data-binding base for one panel list row: title, selection indicator and a layout guideline.
 */
public abstract class ViewJasperTvPanelListItemBinding extends ViewDataBinding {

    /**
     * Guideline is held only as a layout anchor; no binding logic touches it here.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ConstraintLayout tvPanelItemContainer;
    @NonNull
    public final ImageView tvPanelItemSelectedIndicator;
    @NonNull
    public final TextView tvPanelItemTitle;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected JasperOptionListItemViewModel mViewModel;
    protected ViewJasperTvPanelListItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull Guideline guideline, ConstraintLayout tvPanelItemContainer, ImageView tvPanelItemSelectedIndicator, TextView tvPanelItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.tvPanelItemContainer = tvPanelItemContainer;
        this.tvPanelItemSelectedIndicator = tvPanelItemSelectedIndicator;
        this.tvPanelItemTitle = tvPanelItemTitle;
    }
    /**
     * Row bindings get their lifecycle wrapper and item view model through these setters,
     * typically once per bind in an adapter.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable JasperOptionListItemViewModel viewModel);
    /**
     * Returns the last value set, which may be null before the first bind.
     */
    @Nullable
    public JasperOptionListItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewJasperTvPanelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewJasperTvPanelListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperTvPanelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Passing attachToRoot true with a RecyclerView parent is not allowed; adapters pass
        // false.
        return (ViewJasperTvPanelListItemBinding)inflateInternal(inflater, R.layout.view_jasper_tv_panel_list_item, root, attachToRoot, _bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ViewJasperTvPanelListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ViewJasperTvPanelListItemBinding)inflateInternal(inflater, R.layout.view_jasper_tv_panel_list_item, null, false, _bindingComponent);
    }
    public static ViewJasperTvPanelListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewJasperTvPanelListItemBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view must be inflated from view_jasper_tv_panel_list_item, otherwise the cast fails.
        return (ViewJasperTvPanelListItemBinding)bind(_bindingComponent, view, R.layout.view_jasper_tv_panel_list_item);
    }
}
