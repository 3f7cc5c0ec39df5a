package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for the breaking news layout: a close button, a description and a title, with no
 * variables.
 */
public abstract class BreakingNewsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView breakingNewsCloseButton;

    @NonNull
    public final TextView breakingNewsDescription;

    @NonNull
    public final TextView breakingNewsTitle;

    /**
     * Views are passed in already located by the implementation.
     */
    protected BreakingNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView breakingNewsCloseButton, TextView breakingNewsDescription, TextView breakingNewsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breakingNewsCloseButton = breakingNewsCloseButton;
        this.breakingNewsDescription = breakingNewsDescription;
        this.breakingNewsTitle = breakingNewsTitle;
    }

    @NonNull
    public static BreakingNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Overloads without a component use the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BreakingNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        // Passing attachToParent true adds the inflated root to parent; parent may be null only
        // when not attaching.
        return ViewDataBinding.<BreakingNewsBinding>inflateInternal(inflater, R.layout.breaking_news, parent, attachToParent, component);
    }

    @NonNull
    public static BreakingNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BreakingNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BreakingNewsBinding>inflateInternal(inflater, R.layout.breaking_news, null, false, component);
    }

    public static BreakingNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BreakingNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails with a cast error if the view was not inflated from the breaking_news layout.
        return (BreakingNewsBinding)bind(component, view, R.layout.breaking_news);
    }
}
