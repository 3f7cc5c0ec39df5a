package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.widgets.leaders.LeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Dirty bits: 0x1 is the wrapper, 0x2 is the view model and 0x4 is a full rebind. The field starts
 * at -1 (all bits set) until the constructor's invalidateAll narrows it to 4.
 */
public class ViewWidgetLeadersListItemBindingImpl extends ViewWidgetLeadersListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These views have ids but no binding expressions. Their slots, 11 to 15, sit after the tagged
   * views at 0 to 10.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.background, 11);
    sViewsWithIds.put(R.id.background_arrow, 12);
    sViewsWithIds.put(R.id.divider_left, 13);
    sViewsWithIds.put(R.id.divider_right, 14);
    sViewsWithIds.put(R.id.stat, 15);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final ImageView tintImage;

  // dirty flags: 0x1L lifecycleOwnerWrapper, 0x2L viewModel, 0x4L full rebind
  private long mDirtyFlags = -1;

  public ViewWidgetLeadersListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the bindings array size. It must exceed the highest index used, which is 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ViewWidgetLeadersListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match the superclass parameter it feeds. For example, index 11 is
    // background, 1 is playerImage and 2 is teamLogo.
    super(bindingComponent, root, 0, (android.view.View) bindings[11],
        (android.widget.ImageView) bindings[12], (android.view.View) bindings[13],
        (android.view.View) bindings[14], (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6],
        (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[5],
        (android.view.View) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
        (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10],
        (android.widget.ImageView) bindings[2]
        );
    // Clears the tags that were used to find these views while mapping, so they are not left on
    // the views.
    this.firstName.setTag(null);
    this.lastName.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tintImage = (android.widget.ImageView) bindings[4];
    this.tintImage.setTag(null);
    this.number.setTag(null);
    this.playerImage.setTag(null);
    this.position.setTag(null);
    this.rectangle.setTag(null);
    this.statName.setTag(null);
    this.statValue.setTag(null);
    this.teamLogo.setTag(null);
    // Links this binding to the root view so that bind() on the same view can find it again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than OR-ing them. Bit 4 falls inside both the 0x7 and 0x6
        // masks, so every view is rebound.
        mDirtyFlags = 4L;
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
    // 17 and 30 are the same ids sent to notifyPropertyChanged in the setters. An unknown id
    // returns false. A value of the wrong type throws ClassCastException from the cast.
    if (17 == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (30 == variableId) {
      setViewModel((com.evtara.media.sdk.viewmodel.widgets.leaders.LeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    // Stored before the dirty bit is set, so a pass triggered by that bit reads the new value.
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    // Requests can pile up before the pass runs, but each pass handles all bits set up to then.
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable LeaderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so no field change ever
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock. A setter called during this pass sets a fresh
    // bit and gets another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.ImageViewModel viewModelImage = null;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelLastName = null;
    com.dralanor.trikot.viewmodels.ImageViewModel viewModelTeamLogo = null;
    com.dralanor.trikot.viewmodels.properties.Color viewModelColor = null;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelStatName = null;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelPlayerNumber = null;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelPosition = null;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelStatValue = null;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelFirstName = null;
    com.evtara.media.sdk.viewmodel.widgets.leaders.LeaderViewModel viewModel = mViewModel;
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;

    // 0x7 means the wrapper, the view model or a full rebind. A change to the wrapper alone still
    // rebinds the labels, because every binder receives it.
    if ((dirtyFlags & 0x7L) != 0) {
        // With a null view model, every child model stays null and each binder below receives
        // null.
        if (viewModel != null) {
          // read viewModel.lastName
          viewModelLastName = viewModel.getLastName();
          // read viewModel.statName
          viewModelStatName = viewModel.getStatName();
          // read viewModel.image
          viewModelImage = viewModel.getImage();
          // read viewModel.firstName
          viewModelFirstName = viewModel.getFirstName();
          // read viewModel.teamLogo
          viewModelTeamLogo = viewModel.getTeamLogo();
          // read viewModel.position
          viewModelPosition = viewModel.getPosition();
          // read viewModel.statValue
          viewModelStatValue = viewModel.getStatValue();
          // read viewModel.playerNumber
          viewModelPlayerNumber = viewModel.getPlayerNumber();
        }
    }
    // 0x6 leaves out the wrapper bit, since the color does not depend on it. A change to the
    // wrapper alone leaves the tint as it is.
    if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel.color
            viewModelColor = (viewModel != null) ? viewModel.getColor() : null;
    }
    if ((dirtyFlags & 0x7L) != 0) {
          com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.firstName, viewModelFirstName, lifecycleOwnerWrapper);
          com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.lastName, viewModelLastName, lifecycleOwnerWrapper);
          com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
          com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.number, viewModelPlayerNumber, lifecycleOwnerWrapper);
          ImageViewModelBinder.bind(this.playerImage, viewModelImage, lifecycleOwnerWrapper, true);
          com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.position, viewModelPosition, lifecycleOwnerWrapper);
          com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.statName, viewModelStatName, lifecycleOwnerWrapper);
          com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.statValue, viewModelStatValue, lifecycleOwnerWrapper);
          ImageViewModelBinder.bind(this.teamLogo, viewModelTeamLogo, lifecycleOwnerWrapper, true);
    }
    if ((dirtyFlags & 0x6L) != 0) {
          // One color drives both the tint and the rectangle background. It is null when the view
          // model is null.
          ImageViewModelBinder.setTint(this.tintImage, viewModelColor);
          ca.talveno.mobile.android.binding.ViewBinding.bindBackground(this.rectangle, viewModelColor, null);
    }
  }
}
