package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.scoreboard.listitems.EventDateViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Dirty bits: 0x1 is lifecycleOwnerWrapper, 0x2 is viewModel, 0x4 is full invalidation. Both
 * labels are re-bound on any of them.
 */
public class ViewScoreboardDateBindingImpl extends ViewScoreboardDateBinding {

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
  private final ConstraintLayout mboundView0;
  // dirty flags: one bit per variable, plus one bit for a full invalidation
  private long mDirtyFlags = -1L;

  public ViewScoreboardDateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views are tracked: index 0 is the root ConstraintLayout, 1 is title, and 2 is
    // subtitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewScoreboardDateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the constructor (subtitle, then title), which is the reverse of
    // their binding indices.
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (TextView) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Forces the initial bind, so both labels are bound with null label models until a viewModel
    // is set.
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
    // The BR ids 17 and 30 must stay in step with the generated BR class.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((EventDateViewModel) variable);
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
      // Setting the bit under the lock pairs with the atomic read-and-clear in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable EventDateViewModel ViewModel) {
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
      // The flags are snapshotted and cleared together, so a concurrent setter's bit is not wiped
      // without a further rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    EventDateViewModel viewModel = mViewModel;
    LabelViewModel viewModelSubtitle = null;
    LabelViewModel viewModelTitle = null;

    if ((dirtyFlags & 0x7L) != 0) {
        // With no viewModel, both label models stay null and the labels are bound with null.
        if (viewModel != null) {
          // read viewModel.subtitle
          viewModelSubtitle = viewModel.getSubtitle();
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
    }
    // Both labels are always re-bound together. For example, changing only the lifecycle owner
    // (0x1) still re-binds title and subtitle.
    if ((dirtyFlags & 0x7L) != 0) {
      LabelViewModelBinder.bind(this.subtitle, viewModelSubtitle, lifecycleOwnerWrapper);
      LabelViewModelBinder.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
    }
  }
}
