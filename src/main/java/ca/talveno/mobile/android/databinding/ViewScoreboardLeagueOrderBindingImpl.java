package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

/**
 * Index map from the layout: 0 root, 1 logo, 2 title, 3 drag handle, 4 star icon.
 */
public class ViewScoreboardLeagueOrderBindingImpl extends ViewScoreboardLeagueOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // bit 0: lifecycleOwnerWrapper, bit 1: viewModel, bit 2: full invalidation
  private long mDirtyFlags = -1L;

  public ViewScoreboardLeagueOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 5 must match the tagged views, or the casts below pick the wrong views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewScoreboardLeagueOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the superclass parameters (dragHandle, logo, starIcon, title), not the index
    // order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.dragHandle.setTag(null);
    this.logo.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.starIcon.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Forces the first bind so every view starts from the view model state, or from null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Id 17 is lifecycleOwnerWrapper and 30 is viewModel; anything else returns false.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardDraggableViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(
      @Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setViewModel(
      @Nullable com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardDraggableViewModel ViewModel) {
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
      // Snapshot and clear under the lock so a concurrent setter triggers another pass rather than
      // being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardDraggableViewModel viewModel = mViewModel;
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.dralanor.trikot.viewmodels.ImageViewModel viewModelLogo = null;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
    com.dralanor.trikot.viewmodels.ImageViewModel viewModelDragIcon = null;
    com.dralanor.trikot.viewmodels.ImageViewModel viewModelFavouriteIcon = null;

    if ((dirtyFlags & 0x7L) != 0) {
        // When the view model is null all four child models stay null and every binder receives
        // null.
        if (viewModel != null) {
          // read viewModel.logo
          viewModelLogo = viewModel.getLogo();
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
          // read viewModel.dragIcon
          viewModelDragIcon = viewModel.getDragIcon();
          // read viewModel.favouriteIcon
          viewModelFavouriteIcon = viewModel.getFavouriteIcon();
        }
    }
    // Any dirty bit rebinds all four views together; a change to one variable still refreshes
    // every view.
    if ((dirtyFlags & 0x7L) != 0) {
      ImageViewModelBinder.bind(this.dragHandle, viewModelDragIcon, lifecycleOwnerWrapper, true);
      ImageViewModelBinder.bind(this.logo, viewModelLogo, lifecycleOwnerWrapper, true);
      // The star icon shows the view model's favouriteIcon, and the drag handle its dragIcon.
      ImageViewModelBinder.bind(this.starIcon, viewModelFavouriteIcon, lifecycleOwnerWrapper, true);
      com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
    }
  }
}
