package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.scoreboard.ScoreboardSectionHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardSectionViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the scoreboard section layout. The view fields are always set; the three variables
 * stay null until a setter runs.
 */
public abstract class ViewScoreboardSectionBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView brandImage;

  @NonNull
  public final LottieAnimationView collapsedIndicator;

  @NonNull
  public final TextView deepLink;

  @NonNull
  public final TextView subTitleScoreboard;

  @NonNull
  public final TextView title;

  /**
   * Besides the view model and wrapper, the section takes a helper object as a third variable.
   */
  @Bindable
  protected ScoreboardSectionHelper mHelper;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ScoreboardSectionViewModel mViewModel;

  protected ViewScoreboardSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, TextView brandImage,
      LottieAnimationView collapsedIndicator, TextView deepLink, TextView subTitleScoreboard,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.brandImage = brandImage;
    this.collapsedIndicator = collapsedIndicator;
    this.deepLink = deepLink;
    this.subTitleScoreboard = subTitleScoreboard;
    this.title = title;
  }

  /**
   * Abstract; views are not touched here, and each getter only returns the last stored value.
   */
  public abstract void setHelper(@Nullable ScoreboardSectionHelper helper);

  @Nullable
  public ScoreboardSectionHelper getHelper() {
    return mHelper;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable ScoreboardSectionViewModel viewModel);

  @Nullable
  public ScoreboardSectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ViewScoreboardSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardSectionBinding>inflateInternal(inflater, R.layout.view_scoreboard_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters are resolved only once the view is added.
   */
  @NonNull
  public static ViewScoreboardSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardSectionBinding>inflateInternal(inflater, R.layout.view_scoreboard_section, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewScoreboardSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScoreboardSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewScoreboardSectionBinding)bind(component, view, R.layout.view_scoreboard_section);
  }
}
