package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.BellMotionLayout;
import ca.talveno.mobile.android.common.view.CrossfadeImageView;
import ca.talveno.mobile.android.main.activity.LeaguesBottomSheet;
import ca.talveno.mobile.android.main.view.BottomNavigationView;
import ca.talveno.mobile.android.main.view.SwipeUpIndicator;

import com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the main activity layout, with ten view fields and the leagues view model plus
 * lifecycle wrapper as variables.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CrossfadeImageView backgroundImage;

  @NonNull
  public final ComposeView betSlipComposable;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FragmentContainerView fragmentMiniControllerContainer;

  @NonNull
  public final LeaguesBottomSheet leaguesBottomSheet;

  @NonNull
  public final FrameLayout leaguesBottomSheetOverlay;

  @NonNull
  public final BellMotionLayout motionLayout;

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final SwipeUpIndicator swipeIndicator;

  /**
   * Stays null until set; the bound bottom sheet and swipe indicator then receive null.
   */
  @Bindable
  protected LeaguesViewModel mLeaguesViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CrossfadeImageView backgroundImage, ComposeView betSlipComposable,
      BottomNavigationView bottomNavigation, FrameLayout contentFrame,
      FragmentContainerView fragmentMiniControllerContainer, LeaguesBottomSheet leaguesBottomSheet,
      FrameLayout leaguesBottomSheetOverlay, BellMotionLayout motionLayout,
      CoordinatorLayout root, SwipeUpIndicator swipeIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.betSlipComposable = betSlipComposable;
    this.bottomNavigation = bottomNavigation;
    this.contentFrame = contentFrame;
    this.fragmentMiniControllerContainer = fragmentMiniControllerContainer;
    this.leaguesBottomSheet = leaguesBottomSheet;
    this.leaguesBottomSheetOverlay = leaguesBottomSheetOverlay;
    this.motionLayout = motionLayout;
    this.root = root;
    this.swipeIndicator = swipeIndicator;
  }

  /**
   * Implementations mark the value dirty and rebind later, not synchronously.
   */
  public abstract void setLeaguesViewModel(@Nullable LeaguesViewModel leaguesViewModel);

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LeaguesViewModel getLeaguesViewModel() {
    return mLeaguesViewModel;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the returned root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_main layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
