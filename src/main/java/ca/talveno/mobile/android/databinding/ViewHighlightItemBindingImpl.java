package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Default variant of the highlight item, with no description view.
 */
public class ViewHighlightItemBindingImpl extends ViewHighlightItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView2;

  public ViewHighlightItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four bound views are mapped: root, thumbnail, playback icon and title, indexed 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewHighlightItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Description is passed as null because this layout has no such view.
    super(bindingComponent, root, 0
        , null
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Tags are cleared after mapping so the views no longer carry the binding markers.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.thumbnail.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first frame binds both variables even if neither setter is
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means full invalidation; bits 0x1 and 0x2 track the wrapper and view model.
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
      // Ids 17 and 30 are the generated BR ids for lifecycleOwnerWrapper and viewModel; any other
      // id returns false.
      if (17 == variableId) {
        setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
      }
      else if (30 == variableId) {
        setViewModel((com.evtara.media.sdk.viewmodel.eventdetails.VideoHighlightViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      // The flag is set under the lock because executeBindings reads and clears it on another
      // pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    // Only schedules a rebind; views update on the next frame, not here.
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.eventdetails.VideoHighlightViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot then clear, so a setter firing during binding sets fresh bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.eventdetails.VideoHighlightViewModel viewModel = mViewModel;
    com.dralanor.trikot.viewmodels.LabelViewModel titleViewModel = null;
    com.dralanor.trikot.viewmodels.ImageViewModel playbackIconViewModel = null;
    com.dralanor.trikot.viewmodels.ImageViewModel thumbnailViewModel = null;

    // Mask 0x7 covers all three bits, so any change rebinds every child view.
    if ((dirtyFlags & 0x7L) != 0) {



        // With a null view model the children are bound to null view models.
        if (viewModel != null) {
            // read viewModel.title
            titleViewModel = viewModel.getTitle();
            // read viewModel.playbackIcon
            playbackIconViewModel = viewModel.getPlaybackIcon();
            // read viewModel.thumbnail
            thumbnailViewModel = viewModel.getThumbnail();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.mboundView2, playbackIconViewModel, lifecycleOwnerWrapper, true);
        ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.thumbnail, thumbnailViewModel, lifecycleOwnerWrapper, true);
        com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, titleViewModel, lifecycleOwnerWrapper);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
