package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Owns articleContent as a contained binding; invalidation, pending state and the lifecycle owner
 * are all passed down to it.
 */
public class ViewHomeArticleVerticalBindingImpl extends ViewHomeArticleVerticalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // Two views: the root FrameLayout at index 0 and the included content at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0
        , new String[] {"view_article_vertical_content"}
        , new int[] {1}
        , new int[] {R.layout.view_article_vertical_content});
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout mboundView0;

  // bit 0: articleContent, bit 1: lifecycleOwnerWrapper, bit 2: viewModel, bit 3: invalidate all
  private long mDirtyFlags = -1L;

  public ViewHomeArticleVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewHomeArticleVerticalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the included binding, so a change in it reaches onFieldChange with id 0.
    super(bindingComponent, root, 1
        , (ViewArticleVerticalContentBinding) bindings[1]
        );
    // Registering the child lets its changes reach onChangeArticleContent.
    setContainedBinding(this.articleContent);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The child is invalidated too, so a full refresh redraws the included content.
    articleContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if the child still has unbound changes, even when this binding has
    // none.
    if (articleContent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Shares the same owner so that LiveData in the child is observed for the same lifecycle.
    articleContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17: lifecycleOwnerWrapper, 30: viewModel
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((ArticleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ArticleViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeArticleContent((ViewArticleVerticalContentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeArticleContent(ViewArticleVerticalContentBinding ArticleContent, int fieldId) {
    switch (fieldId) {
      // 0: any property of the included binding
      case 0: {
        synchronized(this) {
            // Only marks bit 0, which no mask in executeBindings tests, so a child change alone
            // only leads to executeBindingsOn.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    ArticleViewModel viewModel = mViewModel;

    // 0xa is bits 1 and 3: the wrapper changed or everything was invalidated.
    if ((dirtyFlags & 0xaL) != 0) {
      this.articleContent.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    // 0xc is bits 2 and 3: the view model changed or everything was invalidated.
    if ((dirtyFlags & 0xcL) != 0) {
      this.articleContent.setViewModel(viewModel);
    }

    // 0xe covers the wrapper, the view model and invalidate-all, since the root binding depends on
    // both variables.
    if ((dirtyFlags & 0xeL) != 0) {

          ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
    }

    // Runs after the child setters so the child binds the values it has just received.
    executeBindingsOn(articleContent);
  }
}
