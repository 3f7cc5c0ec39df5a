package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;
import ca.talveno.mobile.android.widgets.CarouselScalableContainer;

import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleMainGameViewModel;
import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Dirty bits are 0x1 for the lifecycle wrapper, 0x2 for the view model and 0x4 for full
 * invalidation. Any of them rebinds every view, but only 0x4 reapplies the corner radius.
 */
public class ViewWidgetScheduleMainGameBindingImpl extends ViewWidgetScheduleMainGameBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the barrier is looked up by id, and the other views are found through their binding
    // tags. It takes slot 10, the last of the 11 slots.
    sViewsWithIds.put(R.id.center_text_barrier, 10);
  }
  @Nullable
  private final FrameLayout mboundView0;
  @Nullable
  private final TextView mboundView2;
  @Nullable
  private final ImageView mboundView3;
  private long mDirtyFlags = -1L;

  public ViewWidgetScheduleMainGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 slots are 0 the root FrameLayout, 1 container, 2 date label, 3 broadcaster logo, 4
    // game time, 5 status, 6 score, 7 left logo, 8 right logo, 9 page label and 10 the barrier.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ViewWidgetScheduleMainGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (Barrier) bindings[10]
      , (CarouselScalableContainer) bindings[1]
      , (TextView) bindings[9]
      , (TextView) bindings[6]
      , (TextView) bindings[5]
      , (TextView) bindings[4]
      , (ImageView) bindings[7]
      , (ImageView) bindings[8]
      );
    // Tags used while mapping are cleared once each view is held in a field. The barrier is found
    // by id and has none to clear.
    this.container.setTag(null);
    this.gamePageLabel.setTag(null);
    this.gameScore.setTag(null);
    this.gameStatus.setTag(null);
    this.gameTime.setTag(null);
    this.leftTeamLogo.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.rightTeamLogo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces any pending bits with the invalidation bit, and the 0x7 mask still catches
        // it, so all views rebind as well.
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
    // 17 is the lifecycleOwnerWrapper variable id, 30 the viewModel one
    if (17 == variableId) {
      setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((ScheduleMainGameViewModel) variable);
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
      // OR keeps bits already pending from the other setter until the next pass clears them.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ScheduleMainGameViewModel ViewModel) {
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
    // Copy then clear under the lock, so a setter that runs during binding leaves its bit for the
    // following pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so every binder in this pass sees the same pair, even if a setter swaps one of
    // them mid-pass.
    final LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    final ScheduleMainGameViewModel viewModel = mViewModel;
    ImageViewModel viewModelLeftTeamLogoGetValue = null;
    LabelViewModel viewModelGamePageLabelGetValue = null;
    ImageViewModel viewModelBroadcasterLogoGetValue = null;
    LabelViewModel viewModelGameTimeGetValue = null;
    LabelViewModel viewModelDateGetValue = null;
    LabelViewModel viewModelGameStatusGetValue = null;
    LabelViewModel viewModelGameScoreGetValue = null;
    ImageViewModel viewModelRightTeamLogoGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // With a null view model every sub-value stays null, and those nulls are still passed to
        // the binders below.
        if (viewModel != null) {
            // read viewModel.leftTeamLogo
            viewModelLeftTeamLogoGetValue = viewModel.getLeftTeamLogo();
            // read viewModel.gamePageLabel
            viewModelGamePageLabelGetValue = viewModel.getGamePageLabel();
            // read viewModel.broadcasterLogo
            viewModelBroadcasterLogoGetValue = viewModel.getBroadcasterLogo();
            // read viewModel.gameTime
            viewModelGameTimeGetValue = viewModel.getGameTime();
            // read viewModel.date
            viewModelDateGetValue = viewModel.getDate();
            // read viewModel.gameStatus
            viewModelGameStatusGetValue = viewModel.getGameStatus();
            // read viewModel.gameScore
            viewModelGameScoreGetValue = viewModel.getGameScore();
            // read viewModel.rightTeamLogo
            viewModelRightTeamLogoGetValue = viewModel.getRightTeamLogo();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Round the container's corners once after invalidation
        BindingAdapterPropertyCustom.bindCornerRadius(this.container, container.getResources().getDimension(R.dimen.schedule_game_corner_radius));
    }
    // Every view is rebound whichever bit is set, since there is no per-view dirty tracking.
    if ((dirtyFlags & 0x7L) != 0) {

            // The container receives the whole view model rather than one of its properties.
            ViewModelBinderKt.bindViewModel(
                this.container, 
                viewModel, 
                lifecycleOwnerWrapper
            );

            LabelViewModelBinder.bind(
                this.gamePageLabel, 
                viewModelGamePageLabelGetValue, 
                lifecycleOwnerWrapper
            );

            LabelViewModelBinder.bind(
                this.gameScore, 
                viewModelGameScoreGetValue, 
                lifecycleOwnerWrapper
            );

            LabelViewModelBinder.bind(
                this.gameStatus, 
                viewModelGameStatusGetValue, 
                lifecycleOwnerWrapper
            );

            LabelViewModelBinder.bind(
                this.gameTime, 
                viewModelGameTimeGetValue, 
                lifecycleOwnerWrapper
            );

            ImageViewModelBinder.bind(
                this.leftTeamLogo, 
                viewModelLeftTeamLogoGetValue, 
                lifecycleOwnerWrapper, 
                true
            );

            LabelViewModelBinder.bind(
                this.mboundView2, 
                viewModelDateGetValue, 
                lifecycleOwnerWrapper
            );

            ImageViewModelBinder.bind(
                this.mboundView3, 
                viewModelBroadcasterLogoGetValue, 
                lifecycleOwnerWrapper, 
                true
            );

            ImageViewModelBinder.bind(
                this.rightTeamLogo, 
                viewModelRightTeamLogoGetValue, 
                lifecycleOwnerWrapper, 
                true
            );
    }
  }

}
