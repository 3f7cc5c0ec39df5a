package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binds a grid item's root, icon and title to a TeamFavouriteGridItemViewModel. The icon
 * background is found by id and passed to the base class, but nothing is bound to it.
 */
public class ViewFavouriteOptionGridItemBindingImpl extends ViewFavouriteOptionGridItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the background needs an id entry. mapBindings puts it in slot 1, which the constructor
    // hands to the base class as the background view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.favourite_option_icon_background, 1);
  }
  @NonNull
  private final android.view.View mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll narrows them to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewFavouriteOptionGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root, 1 the icon background, 2 the icon and 3 the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewFavouriteOptionGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.view.View) bindings[1], (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.favouriteOptionIcon.setTag(null);
    this.favouriteOptionTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 forces a full pass. The setters add 0x1 for the view model and 0x2 for the wrapper,
      // and executeBindings tests 0x7, so any one of these bits rebinds all three views.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 30 and 17 must match the ids the setters pass to notifyPropertyChanged. Any other id is left
    // unset and returns false.
    if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.favourites.components.TeamFavouriteGridItemViewModel) variable);
    }
    else if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.favourites.components.TeamFavouriteGridItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the same lock the setters use. A change made while
    // binding then marks a fresh pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evtara.media.sdk.viewmodel.favourites.components.TeamFavouriteGridItemViewModel viewModel = mViewModel;
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.dralanor.trikot.viewmodels.ImageViewModel viewModelIcon = null;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
    if ((dirtyFlags & 0x7L) != 0) {
      // A null view model leaves icon and title null, and they are still handed to the binders.
      if (viewModel != null) {
        viewModelIcon = viewModel.getIcon();
        viewModelTitle = viewModel.getTitle();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
      com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.favouriteOptionIcon, viewModelIcon, lifecycleOwnerWrapper);
      com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.favouriteOptionTitle, viewModelTitle, lifecycleOwnerWrapper);
    }
  }
}
