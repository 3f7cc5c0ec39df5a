package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

/**
 * Composes three included bindings (header, vertical list and loading placeholder) under a
 * LinearLayout root. Each include is fed from the same list view model.
 */
public class ViewWidgetPlayerNewsReportBindingImpl extends ViewWidgetPlayerNewsReportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the four binding slots. The includes sit under the root at index 0 and fill slots 1
    // to 3 in the order header, list, loading.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"view_widget_header", "view_widget_vertical_list", "view_widget_player_news_report_loading"},
        new int[] {1, 2, 3},
        new int[] {R.layout.view_widget_header, R.layout.view_widget_vertical_list, R.layout.view_widget_player_news_report_loading});
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final ViewWidgetHeaderBinding headerBinding;
  @NonNull
  private final ViewWidgetPlayerNewsReportLoadingBinding loadingBinding;

  /**
   * Dirty bits are 0x1 for the view model, 0x2 for the wrapper and 0x4 for a full invalidate. The
   * field starts as all ones until invalidateAll sets it to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewWidgetPlayerNewsReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewWidgetPlayerNewsReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the vertical list, passed up so the base can expose it as content.
    super(bindingComponent, root, 0, (ViewWidgetVerticalListBinding) bindings[2]);
    // Each include is registered as a contained binding, so its rebind requests run through this
    // parent.
    setContainedBinding(this.content);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.headerBinding = (ViewWidgetHeaderBinding) bindings[1];
    setContainedBinding(this.headerBinding);
    this.loadingBinding = (ViewWidgetPlayerNewsReportLoadingBinding) bindings[3];
    setContainedBinding(this.loadingBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidating cascades to every include, so a full refresh reaches them even if their own
    // variables are unchanged.
    headerBinding.invalidateAll();
    content.invalidateAll();
    loadingBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This reports pending work when any include has pending bindings, not only when this binding
    // has.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    if (content.hasPendingBindings()) {
      return true;
    }
    if (loadingBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel) variable);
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
  public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel ViewModel) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Propagated to each include so any observation inside them follows the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    content.setLifecycleOwner(lifecycleOwner);
    loadingBinding.setLifecycleOwner(lifecycleOwner);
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
    com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel viewModel = mViewModel;
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel viewModelHeader = null;
    com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoading = null;
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // With a null view model the header and loading models stay null and are pushed down as
        // null.
        viewModelHeader = viewModel.getHeader();
        viewModelLoading = viewModel.getLoading();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The variables are set before the executeBindingsOn calls below, so the includes bind the
      // new values in this same pass.
      this.headerBinding.setViewModel(viewModelHeader);
      this.headerBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
      this.content.setViewModel(viewModel);
      this.content.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
      this.loadingBinding.setViewModel(viewModelLoading);
      this.loadingBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    // These run on every pass, dirty or not. Each include decides from its own flags whether
    // anything needs updating.
    executeBindingsOn(headerBinding);
    executeBindingsOn(content);
    executeBindingsOn(loadingBinding);
  }
}
