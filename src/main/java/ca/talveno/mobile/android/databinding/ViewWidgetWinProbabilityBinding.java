package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.widgets.WinProbabilityGraphView;

import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the win probability layout: public view fields, the two bindable variables, and
 * the inflate/bind entry points.
 */
public abstract class ViewWidgetWinProbabilityBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomPercentage;

  @NonNull
  public final ImageView firstTeamLogo;

  @NonNull
  public final TextView firstTeamName;

  @NonNull
  public final View graphBottomLine;

  @NonNull
  public final TextView middlePercentage;

  @NonNull
  public final RecyclerView notablePlays;

  @NonNull
  public final ImageView secondTeamLogo;

  @NonNull
  public final TextView secondTeamName;

  @NonNull
  public final ViewWidgetWinProbabilityTeamDetailsBinding teamDetails;

  @NonNull
  public final TextView topPercentage;

  @NonNull
  public final ConstraintLayout winProbabilityContainer;

  @NonNull
  public final WinProbabilityGraphView winProbabilityGraph;

  /**
   * Setting this field directly does not schedule a rebind; only setLifecycleOwnerWrapper raises
   * the dirty flag.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected WinProbabilityWidgetViewModel mViewModel;

  /**
   * Subclasses pass views in the order that mapBindings assigned them; _localFieldCount is the
   * number of observed fields.
   */
  protected ViewWidgetWinProbabilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomPercentage, ImageView firstTeamLogo,
      TextView firstTeamName, View graphBottomLine, TextView middlePercentage,
      RecyclerView notablePlays, ImageView secondTeamLogo, TextView secondTeamName,
      ViewWidgetWinProbabilityTeamDetailsBinding teamDetails, TextView topPercentage,
      ConstraintLayout winProbabilityContainer, WinProbabilityGraphView winProbabilityGraph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPercentage = bottomPercentage;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamName = firstTeamName;
    this.graphBottomLine = graphBottomLine;
    this.middlePercentage = middlePercentage;
    this.notablePlays = notablePlays;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamName = secondTeamName;
    this.teamDetails = teamDetails;
    this.topPercentage = topPercentage;
    this.winProbabilityContainer = winProbabilityContainer;
    this.winProbabilityGraph = winProbabilityGraph;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable WinProbabilityWidgetViewModel viewModel);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public WinProbabilityWidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetWinProbabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a ViewGroup root, the layout params come from that parent even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetWinProbabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params from the XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetWinProbabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetWinProbabilityBinding>inflateInternal(inflater, R.layout.view_widget_win_probability,
      null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetWinProbabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetWinProbabilityBinding>inflateInternal(inflater, R.layout.view_widget_win_probability,
      root, attachToRoot, component);
  }

  /**
   * Throws if the view is not the root of view_widget_win_probability, because bind checks the
   * layout id.
   */
  public static ViewWidgetWinProbabilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetWinProbabilityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetWinProbabilityBinding)bind(component, view, R.layout.view_widget_win_probability);
  }
}
