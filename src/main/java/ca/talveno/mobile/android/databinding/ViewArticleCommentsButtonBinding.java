package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Exposes only the count TextView; the root and the label view stay private to the subclass.
 */
public abstract class ViewArticleCommentsButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView articleCommentsButtonCount;

  protected ViewArticleCommentsButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView articleCommentsButtonCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleCommentsButtonCount = articleCommentsButtonCount;
  }

  @NonNull
  public static ViewArticleCommentsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewArticleCommentsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewArticleCommentsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewArticleCommentsButtonBinding>inflateInternal(inflater, R.layout.view_article_comments_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewArticleCommentsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root's layout params are not applied until it is added.
    return ViewDataBinding.<ViewArticleCommentsButtonBinding>inflateInternal(inflater, R.layout.view_article_comments_button, null, false, component);
  }

  /**
   * The view must be the root of view_article_comments_button.
   */
  public static ViewArticleCommentsButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewArticleCommentsButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewArticleCommentsButtonBinding)bind(component, view, R.layout.view_article_comments_button);
  }
}
