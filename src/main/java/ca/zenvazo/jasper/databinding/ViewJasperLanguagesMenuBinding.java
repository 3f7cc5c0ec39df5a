package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for view_jasper_languages_menu. It exposes the layout's views as non-null fields
 * and holds the two bindable variables that the generated implementation reads.
 */
public abstract class ViewJasperLanguagesMenuBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView audioOptions;
    @NonNull
    public final TextView audioTitle;
    @NonNull
    public final RecyclerView ccOptions;
    @NonNull
    public final TextView ccTitle;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ConstraintLayout languageOverlayPanelView;
    @NonNull
    public final ConstraintLayout languagesOverlayRootView;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout titleContainer;
    @NonNull
    public final ImageView titleIcon;
    /**
     * Set through the abstract setter so that the implementation can flag a rebind. Direct writes
     * would not refresh the views.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected JasperLanguageOverlayViewModel mViewModel;

    /**
     * Subclasses pass the views in this exact parameter order, matched against slots in their
     * bindings array.
     */
    protected ViewJasperLanguagesMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RecyclerView audioOptions, TextView audioTitle, RecyclerView ccOptions,
                                             TextView ccTitle, ImageButton closeButton, ConstraintLayout languageOverlayPanelView,
                                             ConstraintLayout languagesOverlayRootView, View separator, TextView title,
                                             ConstraintLayout titleContainer, ImageView titleIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioOptions = audioOptions;
        this.audioTitle = audioTitle;
        this.ccOptions = ccOptions;
        this.ccTitle = ccTitle;
        this.closeButton = closeButton;
        this.languageOverlayPanelView = languageOverlayPanelView;
        this.languagesOverlayRootView = languagesOverlayRootView;
        this.separator = separator;
        this.title = title;
        this.titleContainer = titleContainer;
        this.titleIcon = titleIcon;
    }

    public static ViewJasperLanguagesMenuBinding bind(@NonNull View view) {
        // Uses the app-wide default binding component. The variant with an explicit component is
        // deprecated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    /**
     * Implementations must mark their dirty bit and request a rebind, not just store the value.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public JasperLanguageOverlayViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable JasperLanguageOverlayViewModel viewModel);

    @NonNull
    public static ViewJasperLanguagesMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewJasperLanguagesMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperLanguagesMenuBinding bind(@NonNull View view,
                                                      @Nullable Object bindingComponent) {
        // Fails if the view was not inflated from view_jasper_languages_menu, since the layout id
        // is fixed here.
        return (ViewJasperLanguagesMenuBinding) bind(bindingComponent, view, R.layout.view_jasper_languages_menu);
    }

    @Deprecated
    @NonNull
    public static ViewJasperLanguagesMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewJasperLanguagesMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_jasper_languages_menu, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewJasperLanguagesMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so no layout params from a parent are
        // applied.
        return (ViewJasperLanguagesMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_jasper_languages_menu, null, false, bindingComponent);
    }
}
