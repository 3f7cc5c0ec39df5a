package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleAuthorViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Layout binding for view_home_article_author. It exposes the author image and name views and
 * three bindable variables whose setters a subclass implements.
 */
public abstract class ViewHomeArticleAuthorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView articleAuthorImage;
    @NonNull
    public final TextView articleAuthorName;
    /**
     * This is a boxed Boolean, so null is possible and is not the same as false.
     */
    @Bindable
    protected Boolean mInvisible;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected HomeFeedArticleAuthorViewModel mViewModel;

    protected ViewHomeArticleAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView articleAuthorImage, TextView articleAuthorName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleAuthorImage = articleAuthorImage;
        this.articleAuthorName = articleAuthorName;
    }

    /**
     * Uses the default binding component. The view must be the root of view_home_article_author.
     */
    public static ViewHomeArticleAuthorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHomeArticleAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHomeArticleAuthorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHomeArticleAuthorBinding)bind(component, view, R.layout.view_home_article_author);
    }

    @Deprecated
    @NonNull
    public static ViewHomeArticleAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeArticleAuthorBinding>inflateInternal(inflater, R.layout.view_home_article_author, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout_ attributes of the root view are not resolved against
     * a parent.
     */
    @NonNull
    public static ViewHomeArticleAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHomeArticleAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeArticleAuthorBinding>inflateInternal(inflater, R.layout.view_home_article_author, null, false, component);
    }

    @Nullable
    public Boolean getInvisible() {
        return mInvisible;
    }

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public HomeFeedArticleAuthorViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the value, mark a dirty bit and schedule a rebind.
     */
    public abstract void setInvisible(@Nullable Boolean invisible);

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable HomeFeedArticleAuthorViewModel viewModel);
}
