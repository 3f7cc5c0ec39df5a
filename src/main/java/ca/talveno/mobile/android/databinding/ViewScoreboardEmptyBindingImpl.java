package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

/**
 * Fills the empty-state layout: bindings[0] is the root ConstraintLayout, bindings[1] the image,
 * bindings[2] the title text view.
 */
public class ViewScoreboardEmptyBindingImpl extends ViewScoreboardEmptyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView2;

  // bit 0: lifecycleOwnerWrapper, bit 1: viewModel, bit 2: full invalidation
  private long mDirtyFlags = -1L;

  public ViewScoreboardEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 3 must match the number of tagged views in the layout, or the bindings array
    // indexing below breaks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewScoreboardEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    // Clearing the tags removes the layout-time binding markers so they cannot be mistaken for app
    // tags later.
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Forces a first bind so the views show the empty/null state before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 2 alone is enough, since executeBindings tests the combined mask 0x7 rather than
          // single bits.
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
    // Ids 17 and 30 are the binding variable ids for lifecycleOwnerWrapper and viewModel; any
    // other id is reported as not handled.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.scoreboard.listitems.ScoreboardEmptyListItemViewModel) variable);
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
    // Notifies observers of this binding before the rebind is scheduled.
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setViewModel(
      @Nullable com.evtara.media.sdk.viewmodel.scoreboard.listitems.ScoreboardEmptyListItemViewModel ViewModel) {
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
      // Flags are read and cleared under the lock so a setter racing with this pass marks a fresh
      // rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evtara.media.sdk.viewmodel.scoreboard.listitems.ScoreboardEmptyListItemViewModel viewModel = mViewModel;
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
    com.dralanor.trikot.viewmodels.ImageViewModel viewModelImage = null;

    // Any of the three bits rebinds everything; there is no per-variable partial update here.
    if ((dirtyFlags & 0x7L) != 0) {
        // With no view model both children stay null, so the binders receive null and show the
        // empty state.
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
          // read viewModel.image
          viewModelImage = viewModel.getImage();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ImageViewModelBinder.bind(this.image, viewModelImage, lifecycleOwnerWrapper, true);
      com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView2, viewModelTitle, lifecycleOwnerWrapper);
    }
  }
}
