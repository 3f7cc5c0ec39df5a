package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGameWidgetResultViewModel;
import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGameWidgetResultsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Watches the two included result bindings and passes down the wrapper and the split results.
 */
public class ViewWidgetLastGamesListItemBindingImpl extends ViewWidgetLastGamesListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 root container, 1 first result, 2 second result. Both results use the same
    // layout, so slot order alone picks which one is first.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"view_widget_last_game_result", "view_widget_last_game_result"},
        new int[] {1, 2},
        new int[] {R.layout.view_widget_last_game_result,
            R.layout.view_widget_last_game_result});
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout container;
  // Dirty flags: 0x1 firstGameResult, 0x2 secondGameResult, 0x4 lifecycleOwnerWrapper,
  // 0x8 viewModel, 0x10 invalidate all
  private long mDirtyFlags = -1L;

  public ViewWidgetLastGamesListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewWidgetLastGamesListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2: the included bindings are tracked as local fields 0 and 1 and routed
    // through onFieldChange.
    super(bindingComponent, root, 2
      , (ViewWidgetLastGameResultBinding) bindings[1]
      , (ViewWidgetLastGameResultBinding) bindings[2]
      );
    setContainedBinding(this.firstGameResult);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    setContainedBinding(this.secondGameResult);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 appears in every mask tested in executeBindings, so this forces a full rebind.
        mDirtyFlags = 0x10L;
    }
    firstGameResult.invalidateAll();
    secondGameResult.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (firstGameResult.hasPendingBindings()) {
        return true;
    }
    if (secondGameResult.hasPendingBindings()) {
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
      setViewModel((LastGameWidgetResultsViewModel) variable);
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
      // 0x4 is the wrapper bit tested by the 0x14 mask.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable LastGameWidgetResultsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is the view-model bit tested by the 0x18 mask.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    firstGameResult.setLifecycleOwner(lifecycleOwner);
    secondGameResult.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFirstGameResult((ViewWidgetLastGameResultBinding) object, fieldId);
      case 1 :
        return onChangeSecondGameResult((ViewWidgetLastGameResultBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFirstGameResult(ViewWidgetLastGameResultBinding FirstGameResult, int fieldId) {
    // Field id 0 is the "all properties" signal from the child; any other field change is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        // Bits 0x1 and 0x2 only make hasPendingBindings return true. No mask in executeBindings
        // tests them.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondGameResult(ViewWidgetLastGameResultBinding SecondGameResult, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    LastGameWidgetResultViewModel viewModelSecondResult = null;
    LastGameWidgetResultViewModel viewModelFirstResult = null;
    LastGameWidgetResultsViewModel viewModel = mViewModel;

    // When viewModel is null, both results stay null and the included bindings are cleared.
    if ((dirtyFlags & 0x18L) != 0) {
        if (viewModel != null) {
          // read viewModel.secondResult
          viewModelSecondResult = viewModel.getSecondResult();
          // read viewModel.firstResult
          viewModelFirstResult = viewModel.getFirstResult();
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.firstGameResult.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
      this.secondGameResult.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.firstGameResult.setViewModel(viewModelFirstResult);
      this.secondGameResult.setViewModel(viewModelSecondResult);
    }
    executeBindingsOn(firstGameResult);
    executeBindingsOn(secondGameResult);
  }
}
