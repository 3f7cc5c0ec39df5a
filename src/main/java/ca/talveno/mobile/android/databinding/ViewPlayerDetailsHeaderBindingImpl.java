package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.PickerBinding;

import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoViewModel;
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.PickerViewModel;

/**
 * Generated binding that drives the player picker spinner and forwards state into the included
 * info binding.
 */
public class ViewPlayerDetailsHeaderBindingImpl extends ViewPlayerDetailsHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots; the include at index 2 sits under the root at index 0, and index 1 is the
    // spinner.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"view_player_details_header_info"},
            new int[] {2},
            new int[] {R.layout.view_player_details_header_info});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.Spinner playerPickerSpinner;

  // Dirty bits: 0x1 info, 0x2 lifecycleOwnerWrapper, 0x4 viewModel, 0x8 invalidate all
  private long mDirtyFlags = -1L;

  public ViewPlayerDetailsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewPlayerDetailsHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Local field count 1 reserves the slot that onFieldChange handles as case 0 for the info
      // binding.
      super(bindingComponent, root, 1
      , (ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoBinding) bindings[2]
      );
    // Registers info as a child, so its changes reach onFieldChange and its pending work counts as
    // this binding's.
    setContainedBinding(this.info);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.playerPickerSpinner = (android.widget.Spinner) bindings[1];
    this.playerPickerSpinner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // Invalidates the child too; otherwise hasPendingBindings and the rebind would skip the
    // included views.
    info.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, even when this binding has no dirty bits.
    if (info.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((PlayerDetailsHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    info.setLifecycleOwner(lifecycleOwner);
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
  public void setViewModel(@Nullable PlayerDetailsHeaderViewModel ViewModel) {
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
        return onInfoFieldChanged((ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoBinding) object, fieldId);
    }
    return false;
  }
  private boolean onInfoFieldChanged(ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoBinding InfoBinding, int fieldId) {
    switch (fieldId) {
      // Field 0 is the child's whole-object change; it sets bit 0x1, which no mask below reads.
      case 0: {
        synchronized(this) {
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
      // Read and clear under the lock so a setter racing with this pass marks its change for the
      // next rebind rather than losing it.
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoViewModel infoViewModel = null;
    com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderViewModel viewModel = mViewModel;
    com.dralanor.trikot.viewmodels.PickerViewModel playerPickerViewModel = null;

    // 0xe is wrapper, model or invalidate-all; the picker needs both the model and the wrapper.
    if ((dirtyFlags & 0xeL) != 0) {



        if (viewModel != null) {
          // read viewModel.playerPicker
          playerPickerViewModel = viewModel.getPlayerPicker();
        }
        // 0xc is model or invalidate-all; info needs rereading only when the model changed, not
        // for a wrapper-only change.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                  // read viewModel.info
                  infoViewModel = viewModel.getInfo();
                }
        }
    }
    // 0xa is wrapper or invalidate-all.
    if ((dirtyFlags & 0xaL) != 0) {

      this.info.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.info.setViewModel(infoViewModel);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Text size 12 and the primary text color are passed straight to PickerBinding; null model
      // clears the picker the same way.
      PickerBinding.bind(this.playerPickerSpinner, playerPickerViewModel, lifecycleOwnerWrapper, null, 12, null, getColorFromResource(this.playerPickerSpinner, R.color.primaryTextColor), ca.talveno.mobile.android.binding.PickerBinding.FontFamily.ALTERNATE_CONDENSED_BOLD);
    }
    // Runs the child's pending bindings now, so the included views update in the same pass as the
    // spinner.
    executeBindingsOn(info);
  }
}
