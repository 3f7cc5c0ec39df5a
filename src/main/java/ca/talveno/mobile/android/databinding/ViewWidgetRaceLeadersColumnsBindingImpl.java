package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderHeaderViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Dirty bits: 0x1 lifecycleOwnerWrapper, 0x2 viewModel, 0x4 full rebind. Mask 0x7 means any change
 * rebinds all four labels.
 */
public class ViewWidgetRaceLeadersColumnsBindingImpl extends ViewWidgetRaceLeadersColumnsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the separator needs an id lookup; the other views are found by binding tag. Slot 5 must
    // match bindings[5] in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.separator, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // bits: 0x1 lifecycleOwnerWrapper, 0x2 viewModel, 0x4 full rebind
  private long mDirtyFlags = -1L;

  public ViewWidgetRaceLeadersColumnsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 root, 1 position, 2 driver, 3 leadingLaps, 4 totalLeadingLaps, 5 separator.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewWidgetRaceLeadersColumnsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the superclass parameters, not the slot order; position comes
    // from slot 1 but is passed third.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (View) bindings[5]
        , (TextView) bindings[4]
        );
    this.driver.setTag(null);
    this.leadingLaps.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.position.setTag(null);
    this.totalLeadingLaps.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags with full rebind, so the first bind sets every label even while the
      // variables are null.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // There are no included bindings here, so the only pending work is this binding's own dirty
    // bits.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 17 and 30 have to match the ones used by the parent binding's setVariable.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    } else if (30 == variableId) {
      setViewModel((RaceLeaderHeaderViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setViewModel(
      @Nullable RaceLeaderHeaderViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing under the lock keeps a concurrent setter's bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    RaceLeaderHeaderViewModel viewModel = mViewModel;
    LabelViewModel viewModelDriver = null;
    LabelViewModel viewModelLap = null;
    LabelViewModel viewModelPosition = null;
    LabelViewModel viewModelTotal = null;

    // Any dirty bit rereads all four labels; a change to the wrapper alone also rebinds them.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.driver
        viewModelDriver = viewModel.getDriver();
        // read viewModel.lap
        viewModelLap = viewModel.getLap();
        // read viewModel.position
        viewModelPosition = viewModel.getPosition();
        // read viewModel.total
        viewModelTotal = viewModel.getTotal();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // With a null view model each label is bound to null, which clears whatever it showed
      // before.
      LabelViewModelBinder.bind(this.driver, viewModelDriver, lifecycleOwnerWrapper);
      LabelViewModelBinder.bind(this.leadingLaps, viewModelLap, lifecycleOwnerWrapper);
      LabelViewModelBinder.bind(this.position, viewModelPosition, lifecycleOwnerWrapper);
      LabelViewModelBinder.bind(this.totalLeadingLaps, viewModelTotal, lifecycleOwnerWrapper);
    }
  }
}
