package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

public class ViewHomeWidgetBindingImpl extends ViewHomeWidgetBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 background, 1 content, 2 the included header, 3 items_container.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The header is included inside slot 1 (content) and fills slot 2 with its own binding.
    sIncludes.setIncludes(1, 
            new String[] {"view_home_widget_header"},
            new int[] {2},
            new int[] {R.layout.view_home_widget_header});
    sViewsWithIds = new SparseIntArray();
    // items_container has an id but no expressions, so it is mapped here only to be exposed.
    sViewsWithIds.put(R.id.items_container, 3);
  }

  public ViewHomeWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }
  private ViewHomeWidgetBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    super(bindingComponent, roots[0], 1
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (ca.talveno.mobile.android.databinding.ViewHomeWidgetHeaderBinding) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    this.backgroundImage.setTag(null);
    this.content.setTag(null);
    // Registers the header so its changes reach onFieldChange as local field 0 and its lifecycle
    // follows this binding.
    setContainedBinding(this.header);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // Invalidating the parent must also invalidate the included header, or the header keeps stale
    // values.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts as pending here, so a caller waiting on hasPendingBindings
    // also waits for the header.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((ca.talveno.mobile.android.databinding.ViewHomeWidgetHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(ca.talveno.mobile.android.databinding.ViewHomeWidgetHeaderBinding Header, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole header binding changed; that sets bit 0x1, which no mask in
      // executeBindings tests.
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header is a separate binding, so it needs the same owner to observe LiveData.
    header.setLifecycleOwner(lifecycleOwner);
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
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel viewModel = mViewModel;
    com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetHeaderViewModel viewModelHeader = null;
    // Mask 0xc is viewModel (0x4) or full invalidation (0x8); in either case the header model is
    // read again.
    if ((dirtyFlags & 0xcL) != 0) {
      if(viewModel != null) {
        // read viewModel.header
        viewModelHeader = viewModel.getHeader();
      }
    }
    // Mask 0xa is lifecycleOwnerWrapper (0x2) or full invalidation (0x8).
    if ((dirtyFlags & 0xaL) != 0) {
      this.header.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // A null viewModel pushes a null header model, clearing the header's previous model.
      this.header.setViewModel(viewModelHeader);
    }
    // Runs the header's own pending bindings now, so it updates in the same pass as the parent.
    executeBindingsOn(header);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): lifecycleOwnerWrapper
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
