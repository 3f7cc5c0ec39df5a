package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the article list item. It exposes no views itself. Its content is the included
 * author style layout, which gets both variables forwarded.
 */
public abstract class ViewHomeArticleAuthorListItemBinding extends ViewDataBinding {
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected HomeFeedArticleViewModel mViewModel;

    /**
     * There are no view fields to pass. Only the local field count reaches the base class.
     */
    protected ViewHomeArticleAuthorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViewHomeArticleAuthorListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHomeArticleAuthorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHomeArticleAuthorListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_home_article_author_list_item.
        return (ViewHomeArticleAuthorListItemBinding)bind(component, view, R.layout.view_home_article_author_list_item);
    }

    @Deprecated
    @NonNull
    public static ViewHomeArticleAuthorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeArticleAuthorListItemBinding>inflateInternal(inflater, R.layout.view_home_article_author_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewHomeArticleAuthorListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHomeArticleAuthorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached and with no parent.
        return ViewDataBinding.<ViewHomeArticleAuthorListItemBinding>inflateInternal(inflater, R.layout.view_home_article_author_list_item, null, false, component);
    }

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public HomeFeedArticleViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    /**
     * The type matches the style binding's view model, so the value can be forwarded unchanged.
     */
    public abstract void setViewModel(@Nullable HomeFeedArticleViewModel viewModel);
}
