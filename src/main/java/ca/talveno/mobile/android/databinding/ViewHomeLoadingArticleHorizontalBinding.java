package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Loading placeholder for a horizontal article: an image box and two title lines, with no bindable
 * variables.
 */
public abstract class ViewHomeLoadingArticleHorizontalBinding extends ViewDataBinding {

    @NonNull
    public final View image;
    @NonNull
    public final View titleLine1;
    @NonNull
    public final View titleLine2;
    /**
     * The three views are fixed at construction. The Impl passes 0 observed fields.
     */
    protected ViewHomeLoadingArticleHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View image, View titleLine1, View titleLine2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleLine1 = titleLine1;
        this.titleLine2 = titleLine2;
    }
    @NonNull
    public static ViewHomeLoadingArticleHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHomeLoadingArticleHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of view_home_loading_article_horizontal.
     */
    public static ViewHomeLoadingArticleHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component goes to inflateInternal together with this layout id.
     */
    @Deprecated
    @NonNull
    public static ViewHomeLoadingArticleHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeLoadingArticleHorizontalBinding>inflateInternal(inflater, R.layout.view_home_loading_article_horizontal, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewHomeLoadingArticleHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeLoadingArticleHorizontalBinding>inflateInternal(inflater, R.layout.view_home_loading_article_horizontal, null, false, component);
    }
    @Deprecated
    public static ViewHomeLoadingArticleHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHomeLoadingArticleHorizontalBinding)bind(component, view, R.layout.view_home_loading_article_horizontal);
    }
}
