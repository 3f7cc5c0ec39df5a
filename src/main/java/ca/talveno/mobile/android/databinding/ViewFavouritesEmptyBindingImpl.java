package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewFavouritesEmptyBindingImpl extends ViewFavouritesEmptyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // bit 0x1: lifecycleOwnerWrapper, bit 0x2: viewModel, bit 0x4: initial binding of constant attributes
  private long mDirtyFlags = -1L;

  public ViewFavouritesEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 5 covers the root ConstraintLayout plus the four bound views, indexed 0 to 4 in
    // the bindings array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewFavouritesEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0 because no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Tags are cleared after mapping so the tags written by the layout do not linger on the views.
    this.button.setTag(null);
    this.description.setTag(null);
    this.icon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the constant-attribute bit is set, yet executeBindings still rebinds every variable
        // because it tests the 0x7 mask.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 17 and 30 are the generated BR ids for lifecycleOwnerWrapper and viewModel; any other id
    // returns false so callers know the variable is not part of this layout.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.newsfeed.EmptyFavouritesFeedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.newsfeed.EmptyFavouritesFeedViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock so a setter running during binding schedules
      // a fresh pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.newsfeed.EmptyFavouritesFeedViewModel viewModel = mViewModel;
    com.dralanor.trikot.viewmodels.LabelViewModel descriptionLabel = null;
    com.dralanor.trikot.viewmodels.ImageViewModel viewModelIcon = null;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitleLabel = null;
    com.dralanor.trikot.viewmodels.ButtonViewModel viewModelAddFavouritesButton = null;

    if ((dirtyFlags & 0x7L) != 0) {



            // A null view model leaves every child view model null, so the binders below receive
            // null and must handle it.
            if (viewModel != null) {
              // read viewModel.descriptionLabel
              descriptionLabel = viewModel.getDescriptionLabel();
              // read viewModel.icon
              viewModelIcon = viewModel.getIcon();
              // read viewModel.titleLabel
              viewModelTitleLabel = viewModel.getTitleLabel();
              // read viewModel.addFavouritesButton
              viewModelAddFavouritesButton = viewModel.getAddFavouritesButton();
            }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The 5dp corner radius is constant and applied only on the first pass or after
      // invalidateAll.
      com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadiusDp(this.button, (float) 5);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.button, viewModelAddFavouritesButton, lifecycleOwnerWrapper);
      com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.description, descriptionLabel, lifecycleOwnerWrapper);
      ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.icon, viewModelIcon, lifecycleOwnerWrapper, true);
      // The root is bound to the whole view model, while each child view gets its own sub-model.
      com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
      com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, viewModelTitleLabel, lifecycleOwnerWrapper);
    }
  }
}
