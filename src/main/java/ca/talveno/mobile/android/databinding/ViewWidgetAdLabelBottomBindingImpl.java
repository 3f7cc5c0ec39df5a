package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.ad.AdViewModel;
import com.evtara.media.sdk.viewmodel.widgets.ad.AdWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Forwards the widget view model's ad view model and the lifecycle wrapper into the included
 * ad_label_bottom binding.
 */
public class ViewWidgetAdLabelBottomBindingImpl extends ViewWidgetAdLabelBottomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // The include sits under view 0 and its binding goes to bindings slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"ad_label_bottom"},
            new int[] {1},
            new int[] {R.layout.ad_label_bottom});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public ViewWidgetAdLabelBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewWidgetAdLabelBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed: the included ad binding, tracked as field 0.
    super(bindingComponent, root, 1
        , (AdLabelBottomBinding) bindings[1]
        );
    // Registers the nested binding so its changes and pending work reach this one.
    setContainedBinding(this.ad);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate-all flag; executeBindings masks 0xc and 0xa, so this alone sets
        // neither variable.
        mDirtyFlags = 0x8L;
    }
    // The nested binding is invalidated too, otherwise it keeps stale state after a full refresh.
    ad.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here as well.
    if (ad.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 17 and 30 are the generated variable ids; any other id returns false.
      if (17 == variableId) {
          setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
      }
      else if (30 == variableId) {
          setViewModel((AdWidgetViewModel) variable);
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
      // Flag 0x2 drives only the lifecycle wrapper forwarding (mask 0xa).
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable AdWidgetViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 0x4 drives reading and forwarding the ad view model (mask 0xc).
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout must share the lifecycle owner or its live bindings won't update.
    ad.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeAd((AdLabelBottomBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAd(AdLabelBottomBinding Ad, int fieldId) {
    // Only a whole-object change of the nested binding marks it dirty.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    AdWidgetViewModel viewModel = mViewModel;
    AdViewModel viewModelAdViewModel = null;
    // Mask 0xc is viewModel or the invalidate flag; a null viewModel forwards a null ad view
    // model.
    if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
            // read viewModel.adViewModel
            viewModelAdViewModel = viewModel.getAdViewModel();
        }
    }
    // Mask 0xa is lifecycleOwnerWrapper or the invalidate flag.
    if ((dirtyFlags & 0xaL) != 0) {
        this.ad.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.ad.setViewModel(viewModelAdViewModel);
    }
    // Runs the nested binding now so both layouts settle in the same frame.
    executeBindingsOn(ad);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ad
      flag 1 (0x2L): lifecycleOwnerWrapper
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
