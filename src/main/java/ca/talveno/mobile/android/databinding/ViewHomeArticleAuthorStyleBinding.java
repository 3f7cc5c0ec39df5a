package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Layout binding for view_home_article_author_style. It exposes author name, container, category,
 * image and title views plus the wrapper and view model variables.
 */
public abstract class ViewHomeArticleAuthorStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView articleAuthorName;
    /**
     * A ConstraintLayout that holds the article views.
     */
    @NonNull
    public final ConstraintLayout articleContainer;
    @NonNull
    public final TextView category;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected HomeFeedArticleViewModel mViewModel;

    /**
     * Subclasses must pass the views in this parameter order. All five must be non-null.
     */
    protected ViewHomeArticleAuthorStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView articleAuthorName, ConstraintLayout articleContainer, TextView category, ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleAuthorName = articleAuthorName;
        this.articleContainer = articleContainer;
        this.category = category;
        this.image = image;
        this.title = title;
    }

    public static ViewHomeArticleAuthorStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHomeArticleAuthorStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHomeArticleAuthorStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_home_article_author_style.
        return (ViewHomeArticleAuthorStyleBinding)bind(component, view, R.layout.view_home_article_author_style);
    }

    @Deprecated
    @NonNull
    public static ViewHomeArticleAuthorStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeArticleAuthorStyleBinding>inflateInternal(inflater, R.layout.view_home_article_author_style, root, attachToRoot, component);
    }

    @NonNull
    public static ViewHomeArticleAuthorStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHomeArticleAuthorStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ViewHomeArticleAuthorStyleBinding>inflateInternal(inflater, R.layout.view_home_article_author_style, null, false, component);
    }

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public HomeFeedArticleViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When this layout is included, the list item binding calls these setters from its own
     * executeBindings, before running this binding's pass.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable HomeFeedArticleViewModel viewModel);
}
