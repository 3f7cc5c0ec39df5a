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

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.survey.SurveyDialogViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the survey dialog layout; the generated subclass fills in the setters and the
 * rebind logic.
 */
public abstract class ActivitySurveyDialogBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView snoozeButton;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView subDescription;

  /**
   * Both bindable fields may be null; the generated bind skips reading the view model when it is
   * null.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected SurveyDialogViewModel mViewModel;

  /**
   * The view arguments arrive already cast from the mapped bindings array, in the order this
   * signature lists them.
   */
  protected ActivitySurveyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, TextView description, ConstraintLayout dialogContainer,
      ConstraintLayout dialogContent, TextView learnMore, ImageView logo, TextView snoozeButton,
      TextView startButton, TextView subDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.description = description;
    this.dialogContainer = dialogContainer;
    this.dialogContent = dialogContent;
    this.learnMore = learnMore;
    this.logo = logo;
    this.snoozeButton = snoozeButton;
    this.startButton = startButton;
    this.subDescription = subDescription;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable SurveyDialogViewModel viewModel);

  @Nullable
  public SurveyDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so any custom adapters must be registered there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySurveyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no layout params from
    // a parent.
    return ViewDataBinding.<ActivitySurveyDialogBinding>inflateInternal(inflater, R.layout.activity_survey_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySurveyDialogBinding>inflateInternal(inflater, R.layout.activity_survey_dialog, root, attachToRoot, component);
  }

  public static ActivitySurveyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurveyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from activity_survey_dialog, because the cast would
    // fail.
    return (ActivitySurveyDialogBinding)bind(component, view, R.layout.activity_survey_dialog);
  }
}
