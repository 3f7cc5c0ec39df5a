package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;
import ca.talveno.mobile.android.notifications.BreakingNewsView;

import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Abstract binding for the player details screen: the toolbar and header are included bindings,
 * the rest are views.
 */
public abstract class FragmentPlayerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final BreakingNewsView breakingNews;

  @NonNull
  public final DynamicTabTabLayout contentTabLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppBarLayout headerAppBar;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final ViewPlayerDetailsHeaderBinding playerHeader;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewToolbarBinding toolbarInclude;

  /**
   * Bindable, so setting it through the concrete setter triggers a rebind and a property change
   * for id 17.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Bindable view model; the concrete setter notifies id 30 and feeds the header and toolbar
   * models.
   */
  @Bindable
  protected PlayerDetailsViewModel mViewModel;

  protected FragmentPlayerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BreakingNewsView breakingNews, DynamicTabTabLayout contentTabLayout,
      CoordinatorLayout coordinator, AppBarLayout headerAppBar, FrameLayout pageContainer,
      ViewPlayerDetailsHeaderBinding playerHeader, ConstraintLayout root,
      ViewToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakingNews = breakingNews;
    this.contentTabLayout = contentTabLayout;
    this.coordinator = coordinator;
    this.headerAppBar = headerAppBar;
    this.pageContainer = pageContainer;
    this.playerHeader = playerHeader;
    this.root = root;
    this.toolbarInclude = toolbarInclude;
  }

  public static FragmentPlayerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view was not inflated from fragment_player_details.
    return (FragmentPlayerDetailsBinding)bind(component, view, R.layout.fragment_player_details);
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPlayerDetailsBinding)ViewDataBinding.<FragmentPlayerDetailsBinding>inflateInternal(inflater, R.layout.fragment_player_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPlayerDetailsBinding)ViewDataBinding.<FragmentPlayerDetailsBinding>inflateInternal(inflater, R.layout.fragment_player_details, null, false, component);
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public PlayerDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the generated subclass, which also marks the binding dirty.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable PlayerDetailsViewModel viewModel);
}
