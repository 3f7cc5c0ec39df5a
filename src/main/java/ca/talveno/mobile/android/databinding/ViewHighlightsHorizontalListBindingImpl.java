package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binds a list of highlight items and picks vertical padding from the cell style.
 */
public class ViewHighlightsHorizontalListBindingImpl extends ViewHighlightsHorizontalListBinding {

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
  private final androidx.recyclerview.widget.RecyclerView mboundView0;

  public ViewHighlightsHorizontalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Only one view is mapped, the list at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewHighlightsHorizontalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starting fully dirty guarantees padding and list are bound on the first frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidation bit; 0x1 and 0x2 track wrapper and view model.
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
      // Ids 17 and 30 map to lifecycleOwnerWrapper and viewModel; other ids return false.
      if (17 == variableId) {
        setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
      }
      else if (30 == variableId) {
        setViewModel((com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      // The wrapper bit alone does not recompute padding, which only reads the view model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel ViewModel) {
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
      // Flags are taken and cleared under the lock so concurrent setters are kept for the next
      // pass.
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    float cellStylePaddingVertical = 0.0f;
    com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel.CellStyle cellStyle = null;
    com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel viewModel = mViewModel;
    boolean cellStyleBoolean = false;
    com.dralanor.trikot.viewmodels.ListViewModel listViewModel = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // A null view model binds a null list.
        if (viewModel != null) {
            // read viewModel.list
            listViewModel = viewModel.getList();
        }

        // Padding depends only on the view model, so a wrapper-only change skips it.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.cellStyle
                cellStyle = viewModel.getCellStyle();
            }


            // read viewModel.cellStyle == VideoHighlightItemViewModel.CellStyle.COMPACT
            cellStyleBoolean = (cellStyle) == (com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel.CellStyle.COMPACT);
            if((dirtyFlags & 0x6L) != 0) {
                if(cellStyleBoolean) {
                        // Bits 0x10 and 0x8 record which branch was taken; nothing else reads
                        // them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.cellStyle == VideoHighlightItemViewModel.CellStyle.COMPACT ? @dimen/video_highlight_compact_cell_padding_vertical : @dimen/video_highlight_regular_cell_padding_vertical
            cellStylePaddingVertical = cellStyleBoolean ? mboundView0.getResources().getDimension(R.dimen.video_highlight_compact_cell_padding_vertical) : mboundView0.getResources().getDimension(R.dimen.video_highlight_regular_cell_padding_vertical);
        }
    }
    // Padding applies only when the view model or full-invalidation bit is set.
    if ((dirtyFlags & 0x6L) != 0) {

        ca.talveno.mobile.android.binding.ViewBinding.bindPaddingVertical(this.mboundView0, cellStylePaddingVertical);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Each list row inflates view_highlights_horizontal_list_item.
        ca.talveno.mobile.android.common.binding.ListBinding.bindListWithAdapter(this.mboundView0, listViewModel, ca.talveno.mobile.android.R.layout.view_highlights_horizontal_list_item, lifecycleOwnerWrapper);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
