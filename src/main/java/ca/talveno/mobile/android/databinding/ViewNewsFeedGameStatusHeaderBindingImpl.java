package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.gamestatus.FeedGameStatusHeaderViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Generated binding that pushes the view model's league title and logo into the header views on
 * each rebind.
 */
public class ViewNewsFeedGameStatusHeaderBindingImpl extends ViewNewsFeedGameStatusHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every bound view is found through its binding tag, not through an android:id
   * lookup table.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // Dirty bits: 0x1 lifecycleOwnerWrapper, 0x2 viewModel, 0x4 invalidate all
  private long mDirtyFlags = -1L;

  public ViewNewsFeedGameStatusHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Three slots: logo, league name and live button, in the index order the private constructor
    // reads them.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private ViewNewsFeedGameStatusHeaderBindingImpl(DataBindingComponent bindingComponent,
      View[] roots, Object[] bindings) {
      // Index 2 goes to liveButton and index 1 to textViewLeagueName; swapping them would bind the
      // wrong TextView.
      super(bindingComponent, roots[0], 0
      , (android.widget.ImageView) bindings[0]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    // Clears the binding tags once the views are mapped, so a later lookup cannot mistake them for
    // unbound layout views.
    this.leagueLogo.setTag(null);
    this.liveButton.setTag(null);
    this.textViewLeagueName.setTag(null);
    setRootTag(roots);
    // Starts fully dirty, so the first executeBindings writes every view even if no variable is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces, not ORs, the flags: 0x4 alone is enough because every bind check masks with
        // 0x7.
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
    // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; any other id
    // returns false so the caller can tell it was not handled.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((FeedGameStatusHeaderViewModel) variable);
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable FeedGameStatusHeaderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and clear under the lock so a setter racing with this pass marks its change for the
      // next rebind rather than losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    com.dralanor.trikot.viewmodels.LabelViewModel leagueTitle = null;
    com.evtara.media.sdk.viewmodel.gamestatus.FeedGameStatusHeaderViewModel viewModel = mViewModel;
    com.dralanor.trikot.viewmodels.ImageViewModel leagueLogo = null;

    // Mask 0x7 covers both variables and invalidate-all, so changing only the lifecycle wrapper
    // still rereads the model.
    if ((dirtyFlags & 0x7L) != 0) {



        // A null model leaves title and logo null, and those nulls are still passed to the binders
        // below.
        if (viewModel != null) {
          // read viewModel.leagueTitle
          leagueTitle = viewModel.getLeagueTitle();
          // read viewModel.leagueLogo
          leagueLogo = viewModel.getLeagueLogo();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Views are rebound together whenever any bit is set, because both binders also take the
      // lifecycle wrapper.
      ImageViewModelBinder.bind(this.leagueLogo, leagueLogo, lifecycleOwnerWrapper, true);
      LabelViewModelBinder.bind(this.textViewLeagueName, leagueTitle, lifecycleOwnerWrapper);
    }
  }
}
