package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the view model to the container, its title label to the title view, and the table contents
 * to the stats table, all with the same lifecycle owner.
 */
public class LayoutStatisticsTableBindingImpl extends LayoutStatisticsTableBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No view is looked up by id, because all three take part in bindings and are found by their
   * binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutStatisticsTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 entries: the container at 0, the title at 1 and the table at 2. The constructor casts them
    // in that order, not in parameter order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutStatisticsTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (ca.talveno.mobile.android.common.view.stats.StatsRecyclerView) bindings[2], (android.widget.TextView) bindings[1]);
    this.list.setTag(null);
    this.table.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit. 0x1 belongs to the view model and 0x2 to the lifecycle owner
      // wrapper.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // These ids must match the ones each setter passes to notifyPropertyChanged. Unknown ids
    // return false.
    if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel) variable);
    }
    else if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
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
      mDirtyFlags = 0;
    }
    com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel viewModel = mViewModel;
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    // Stays null when the view model is null, so the title is still bound, with null.
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelTitle = viewModel.getTitle();
      }
    }
    // All three helpers run on any change, because each one takes the lifecycle owner wrapper.
    // With a null view model they still run and receive null.
    if ((dirtyFlags & 0x7L) != 0) {
      com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.list, viewModel, lifecycleOwnerWrapper);
      com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
      ca.talveno.mobile.android.binding.StatsTableBindingKt.bindStatsTable(this.table, viewModel, lifecycleOwnerWrapper);
    }
  }
}
