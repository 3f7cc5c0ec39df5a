package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleSpecialEventViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds one image and the root ConstraintLayout; the dirty-flag bits are listed above mDirtyFlags.
 */
public class ViewHomeArticleSpecialEventBindingImpl extends ViewHomeArticleSpecialEventBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // bit 0: lifecycleOwnerWrapper, bit 1: viewModel, bit 2: invalidate all
  private long mDirtyFlags = -1L;

  public ViewHomeArticleSpecialEventBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two bound views: index 0 is the root ConstraintLayout and index 1 is the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewHomeArticleSpecialEventBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.imageViewSpecialEvent.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with every bit set, so the first executeBindings call pushes both variables even when
    // they are null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, because the invalidate-all bit already covers both variable
        // bits.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means a rebind is scheduled but executeBindings has not yet consumed the
      // flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17: lifecycleOwnerWrapper, 30: viewModel
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((HomeFeedArticleSpecialEventViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    // The field is written before the flag, so the rebind always reads the new value.
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable HomeFeedArticleSpecialEventViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
    }
    // With no observable local fields, a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter running during the binding marks
      // a fresh rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    HomeFeedArticleSpecialEventViewModel viewModel = mViewModel;
    ImageViewModel viewModelImage = null;

    // 0x7 is bits 0, 1 and 2, meaning any change rebinds both the image and the root.
    if ((dirtyFlags & 0x7L) != 0) {

        // With a null view model the image binder gets a null image.
        if (viewModel != null) {
          // read viewModel.image
          viewModelImage = viewModel.getImage();
        }

          ImageViewModelBinder.bind(this.imageViewSpecialEvent, viewModelImage, lifecycleOwnerWrapper, true);

          ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
    }
  }
}
