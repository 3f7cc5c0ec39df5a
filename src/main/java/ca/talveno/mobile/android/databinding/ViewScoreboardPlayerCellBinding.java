package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.scoreboard.listitems.PlayerListViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Holds the views of the scoreboard player cell layout and its two bindable variables. The setters
 * are abstract and implemented by the concrete binding; the getters only return the stored fields.
 */
public abstract class ViewScoreboardPlayerCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout driverInfo;

  @NonNull
  public final View driverMargin;

  @NonNull
  public final TextView playerDataColumn1;

  @NonNull
  public final TextView playerDataColumn2;

  /**
   * The included flag layout is exposed as its own binding, so its images are driven through that
   * binding's variables, not through views here.
   */
  @NonNull
  public final ViewScoreboardPlayerFlagBinding playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPosition;

  @NonNull
  public final TextView playerSubName;

  /**
   * Null until a setter runs; the getter returns whatever was last set, including null.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected PlayerListViewModel mViewModel;

  protected ViewScoreboardPlayerCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout driverInfo, View driverMargin,
      TextView playerDataColumn1, TextView playerDataColumn2,
      ViewScoreboardPlayerFlagBinding playerImage, TextView playerName, TextView playerPosition,
      TextView playerSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverInfo = driverInfo;
    this.driverMargin = driverMargin;
    this.playerDataColumn1 = playerDataColumn1;
    this.playerDataColumn2 = playerDataColumn2;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerPosition = playerPosition;
    this.playerSubName = playerSubName;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable PlayerListViewModel viewModel);

  @Nullable
  public PlayerListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ViewScoreboardPlayerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardPlayerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardPlayerCellBinding>inflateInternal(inflater, R.layout.view_scoreboard_player_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved until the view is
   * added somewhere.
   */
  @NonNull
  public static ViewScoreboardPlayerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardPlayerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardPlayerCellBinding>inflateInternal(inflater, R.layout.view_scoreboard_player_cell, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewScoreboardPlayerCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScoreboardPlayerCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewScoreboardPlayerCellBinding)bind(component, view, R.layout.view_scoreboard_player_cell);
  }
}
