package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainer;
import ca.zenvazo.jasper.viewmodels.cast.ads.JasperCastAdsViewModel;
import ca.zenvazo.jasper.viewmodels.cast.skip.JasperCastSkipViewModel;
import ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Implementation that pushes the container view model's three child view models into the three
 * included banner bindings.
 */
public class ViewJasperCastBannerContainerBindingImpl extends ViewJasperCastBannerContainerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    // Four bound views: the root at index 0 and the three includes at indices 1 to 3, in the same
    // order as the arrays below.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"view_jasper_cast_ads_banner", "view_jasper_cast_up_next_banner", "view_jasper_cast_skip_banner"},
        new int[] {1, 2, 3},
        new int[] {R.layout.view_jasper_cast_ads_banner,
            R.layout.view_jasper_cast_up_next_banner,
            R.layout.view_jasper_cast_skip_banner});
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1;

  public ViewJasperCastBannerContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 4, and the private constructor reads its fixed indices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewJasperCastBannerContainerBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 3 is the number of observed local fields, one per included binding; onFieldChange ids 0 to 2
    // refer to them.
    super(bindingComponent, root, 3
        , (ca.zenvazo.jasper.databinding.ViewJasperCastAdsBannerBinding) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (ca.zenvazo.jasper.databinding.ViewJasperCastSkipBannerBinding) bindings[3]
        , (ca.zenvazo.jasper.databinding.ViewJasperCastUpNextBannerBinding) bindings[2]
        );
    // Registering each nested binding lets its changes be reported back to this one through
    // onFieldChange.
    setContainedBinding(this.adsBannerView);
    this.castBannerContainerRoot.setTag(null);
    setContainedBinding(this.skipBannerView);
    setContainedBinding(this.upNextBannerView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all flag 0x20, which both masks in executeBindings include, so
        // a full pass rebinds everything.
        mDirtyFlags = 0x20L;
    }
    // Nested banners are invalidated too, so their own bindings run again after this one.
    adsBannerView.invalidateAll();
    upNextBannerView.invalidateAll();
    skipBannerView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (adsBannerView.hasPendingBindings()) {
        return true;
    }
    if (upNextBannerView.hasPendingBindings()) {
        return true;
    }
    if (skipBannerView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.lifecycleOwnerWrapper == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((JasperCastBannerContainer) variable);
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
      // 0x8 is the flag for lifecycleOwnerWrapper; it is part of mask 0x28 in executeBindings.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.lifecycleOwnerWrapper);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable JasperCastBannerContainer ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is the flag for viewModel; it is part of mask 0x30 in executeBindings.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    adsBannerView.setLifecycleOwner(lifecycleOwner);
    upNextBannerView.setLifecycleOwner(lifecycleOwner);
    skipBannerView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 2 follow the flag mapping below: up next, skip, ads.
    switch (localFieldId) {
      case 0 :
        return onChangeUpNextBannerView((ca.zenvazo.jasper.databinding.ViewJasperCastUpNextBannerBinding) object, fieldId);
      case 1 :
        return onChangeSkipBannerView((ca.zenvazo.jasper.databinding.ViewJasperCastSkipBannerBinding) object, fieldId);
      case 2 :
        return onChangeAdsBannerView((ca.zenvazo.jasper.databinding.ViewJasperCastAdsBannerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUpNextBannerView(ca.zenvazo.jasper.databinding.ViewJasperCastUpNextBannerBinding UpNextBannerView,
      int fieldId) {
    // Only a change of the whole nested binding sets a flag; other field ids are ignored and
    // return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSkipBannerView(ca.zenvazo.jasper.databinding.ViewJasperCastSkipBannerBinding SkipBannerView,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdsBannerView(ca.zenvazo.jasper.databinding.ViewJasperCastAdsBannerBinding AdsBannerView,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared together under the lock, so a change that arrives during the
      // pass sets a fresh flag and starts another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    JasperCastUpNextViewModel UpNextBannerVM = null;
    JasperCastAdsViewModel AdsBannerVM = null;
    JasperCastSkipViewModel SkipBannerVM = null;
    JasperCastBannerContainer viewModel = mViewModel;

    // 0x30 means viewModel (0x10) or invalidate-all (0x20) changed; only then are the child view
    // models read again.
    if ((dirtyFlags & 0x30L) != 0) {



        if (viewModel != null) {
          // read viewModel.upNextBannerView
          UpNextBannerVM = viewModel.getUpNextBannerView();
          // read viewModel.adsBannerView
          AdsBannerVM = viewModel.getAdsBannerView();
          // read viewModel.skipViewModel
          SkipBannerVM = viewModel.getSkipViewModel();
        }
    }
    // 0x28 means lifecycleOwnerWrapper (0x8) or invalidate-all (0x20) changed.
    if ((dirtyFlags & 0x28L) != 0) {

        this.adsBannerView.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        this.skipBannerView.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        this.upNextBannerView.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        this.adsBannerView.setViewModel(AdsBannerVM);
        this.skipBannerView.setViewModel(SkipBannerVM);
        this.upNextBannerView.setViewModel(UpNextBannerVM);
    }
    // Runs the nested bindings right away, so the values set above appear in the same pass.
    executeBindingsOn(adsBannerView);
    executeBindingsOn(upNextBannerView);
    executeBindingsOn(skipBannerView);
  }
  /* flag mapping
      flag 0 (0x1L): upNextBannerView
      flag 1 (0x2L): skipBannerView
      flag 2 (0x4L): adsBannerView
      flag 3 (0x8L): lifecycleOwnerWrapper
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
