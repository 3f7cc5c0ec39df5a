package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.binding.SwitchBinding;

import com.evtara.media.sdk.viewmodel.settings.components.ToggleButtonSettingViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class RowSettingsSwitchBindingImpl extends RowSettingsSwitchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public RowSettingsSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three tagged slots: root at 0, label at 1, switch at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RowSettingsSwitchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The switch is slot 2 and the label slot 1; swapping them breaks the casts.
    super(bindingComponent, root, 0
        , (SwitchCompat) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.settingsSwitch.setTag(null);
    this.settingsSwitchLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the invalidate-all bit, apart from 0x1 (owner wrapper) and 0x2 (view model); all
      // three fall under the 0x7 mask.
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
    // 17: lifecycleOwnerWrapper, 30: viewModel
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((ToggleButtonSettingViewModel) variable);
    }
    else {
      // A false return lets the caller know this layout lacks that variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      // OR keeps any other pending bits so a change is not lost before the next rebind.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the bindable property before the rebind is queued.
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ToggleButtonSettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter racing with this call
      // schedules a fresh rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once into locals so a single pass sees one consistent pair.
    LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    ToggleButtonSettingViewModel viewModel = mViewModel;
    LabelViewModel viewModelLabel = null;
    ButtonViewModel viewModelToggleButton = null;

    // Any of the three bits, e.g. 0x2 alone after setViewModel, makes both sub-models be read
    // again.
    if ((dirtyFlags & 0x7L) != 0) {



        // With a null view model the label and toggle stay null and are bound as null.
        if (viewModel != null) {
          // read viewModel.label
          viewModelLabel = viewModel.getLabel();
          // read viewModel.toggleButton
          viewModelToggleButton = viewModel.getToggleButton();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The root is bound to the whole view model, and each child to its own part.
      ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
      SwitchBinding.bindSwitch(this.settingsSwitch, viewModelToggleButton, lifecycleOwnerWrapper);
      LabelViewModelBinder.bind(this.settingsSwitchLabel, viewModelLabel, lifecycleOwnerWrapper);
    }
  }
}
