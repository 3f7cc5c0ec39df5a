package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Only exposes views. With no variables, a binding pass just clears the dirty flag.
 */
public class MultiplexPlayerItemBindingImpl extends MultiplexPlayerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The root container is index 0. The player and the title overlay are found by id at 1 and 2,
    // matching the constructor casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.jasper_player, 1);
    sViewsWithIds.put(R.id.title_overlay, 2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public MultiplexPlayerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 entries: the container, the player and the title overlay.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MultiplexPlayerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ca.talveno.mobile.android.common.view.MultiplexPlayerItemView) bindings[0], (ca.zenvazo.jasper.common.ui.JasperMobilePlayerView) bindings[1], (android.widget.TextView) bindings[2]);
    // Only the root's tag is cleared, because the other two views are mapped by id rather than by
    // tag.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag.
      mDirtyFlags = 0x1L;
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
    return variableSet;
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
  }
}
