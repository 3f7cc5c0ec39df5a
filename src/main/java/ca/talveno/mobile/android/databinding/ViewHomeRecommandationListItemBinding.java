package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the recommendation list item layout; the Impl subclass supplies the setters and the
 * dirty-flag bookkeeping, this type only holds the view references and the bindable variables.
 */
public abstract class ViewHomeRecommandationListItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout articleAuthorBlock;

    @NonNull
    public final ImageView articleAuthorImage;

    @NonNull
    public final TextView articleAuthorName;

    @NonNull
    public final View bottomGradient;

    /**
     * Included header layout, exposed as its own binding so its variables can be driven by this
     * one.
     */
    @NonNull
    public final ViewHomeFeedLeagueHeaderBinding category;

    @NonNull
    public final FrameLayout categoryContainer;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected HomeFeedArticleViewModel mViewModel;

    /**
     * Views arrive already resolved by the Impl from the inflated tree; this constructor only
     * stores them, so the order of parameters must match the Impl's call.
     */
    protected ViewHomeRecommandationListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout articleAuthorBlock, ImageView articleAuthorImage,
            TextView articleAuthorName, View bottomGradient,
            ViewHomeFeedLeagueHeaderBinding category, FrameLayout categoryContainer,
            TextView description, ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleAuthorBlock = articleAuthorBlock;
        this.articleAuthorImage = articleAuthorImage;
        this.articleAuthorName = articleAuthorName;
        this.bottomGradient = bottomGradient;
        this.category = category;
        this.categoryContainer = categoryContainer;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind, so a new wrapper reaches
     * the views on the next frame rather than immediately.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public HomeFeedArticleViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * A null view model is allowed; bound views then receive null sub-models.
     */
    public abstract void setViewModel(@Nullable HomeFeedArticleViewModel viewModel);

    @NonNull
    public static ViewHomeRecommandationListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHomeRecommandationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHomeRecommandationListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always inflates unattached with no parent, so layout params from a parent are not
        // applied.
        return ((ViewHomeRecommandationListItemBinding)ViewDataBinding.<ViewHomeRecommandationListItemBinding>inflateInternal(inflater, R.layout.view_home_recommandation_list_item, null, false, component));
    }

    @NonNull
    @Deprecated
    public static ViewHomeRecommandationListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewHomeRecommandationListItemBinding)ViewDataBinding.<ViewHomeRecommandationListItemBinding>inflateInternal(inflater, R.layout.view_home_recommandation_list_item, root, attachToRoot, component));
    }

    public static ViewHomeRecommandationListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHomeRecommandationListItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Fails if the view was not inflated from view_home_recommandation_list_item.
        return (ViewHomeRecommandationListItemBinding)bind(component, view, R.layout.view_home_recommandation_list_item);
    }
}
