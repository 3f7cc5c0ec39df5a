package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Variant for screens at least 720dp wide; it adds a description label.
 */
public class ViewHighlightItemBindingW720dpImpl extends ViewHighlightItemBinding {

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
  private final android.widget.ImageView mboundView4;

  public ViewHighlightItemBindingW720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five bound views: root, title, description, thumbnail and playback icon, indexed 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewHighlightItemBindingW720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order matches the base constructor: description at index 2, thumbnail at 3, title at 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Description is non-null here, unlike the default variant, so it can be untagged.
    this.description.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.thumbnail.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // The first bind must cover both variables, so all bits start dirty.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 forces a full rebind; 0x1 and 0x2 are the per-variable bits.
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
      // Same BR ids as the default variant, so one caller can drive either layout.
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
      // Set under the lock because executeBindings swaps the flags out concurrently.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are read and zeroed atomically so changes made mid-bind are not lost.
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.eventdetails.VideoHighlightViewModel viewModel = mViewModel;
    com.dralanor.trikot.viewmodels.LabelViewModel titleViewModel = null;
    com.dralanor.trikot.viewmodels.LabelViewModel descriptionViewModel = null;
    com.dralanor.trikot.viewmodels.ImageViewModel playbackIconViewModel = null;
    com.dralanor.trikot.viewmodels.ImageViewModel thumbnailViewModel = null;

    // Any of the three bits reloads all four child view models.
    if ((dirtyFlags & 0x7L) != 0) {



        // A null view model leaves every child bound to null.
        if (viewModel != null) {
            // read viewModel.title
            titleViewModel = viewModel.getTitle();
            // read viewModel.description
            descriptionViewModel = viewModel.getDescription();
            // read viewModel.playbackIcon
            playbackIconViewModel = viewModel.getPlaybackIcon();
            // read viewModel.thumbnail
            thumbnailViewModel = viewModel.getThumbnail();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Description is bound only in this variant.
        com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.description, descriptionViewModel, lifecycleOwnerWrapper);
        com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.mboundView4, playbackIconViewModel, lifecycleOwnerWrapper, true);
        ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.thumbnail, thumbnailViewModel, lifecycleOwnerWrapper, true);
        com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, titleViewModel, lifecycleOwnerWrapper);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
