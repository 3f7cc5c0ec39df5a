package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Base for fragment_calendar: twelve views with no bindable variables. It only replaces view
 * lookups by id.
 */
public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final Button calendarCloseButton;

  @NonNull
  public final ConstraintLayout calendarContainer;

  @NonNull
  public final Guideline calendarContainerTopGuideline;

  @NonNull
  public final LinearLayout calendarContents;

  @NonNull
  public final ConstraintLayout calendarHeaderContainer;

  @NonNull
  public final Guideline calendarHeaderLeftGuideline;

  @NonNull
  public final TextView calendarHeaderMonth;

  @NonNull
  public final ImageView calendarHeaderNextMonth;

  @NonNull
  public final ImageView calendarHeaderPreviousMonth;

  @NonNull
  public final Guideline calendarHeaderRightGuideline;

  @NonNull
  public final ConstraintLayout calendarOutsideArea;

  @NonNull
  public final TextView calendarTodayButton;

  /**
   * The parameter order must match the order in which the concrete class casts its binding slots.
   * A mismatch causes a ClassCastException or binds the wrong view.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button calendarCloseButton, ConstraintLayout calendarContainer,
      Guideline calendarContainerTopGuideline, LinearLayout calendarContents,
      ConstraintLayout calendarHeaderContainer, Guideline calendarHeaderLeftGuideline,
      TextView calendarHeaderMonth, ImageView calendarHeaderNextMonth,
      ImageView calendarHeaderPreviousMonth, Guideline calendarHeaderRightGuideline,
      ConstraintLayout calendarOutsideArea, TextView calendarTodayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarCloseButton = calendarCloseButton;
    this.calendarContainer = calendarContainer;
    this.calendarContainerTopGuideline = calendarContainerTopGuideline;
    this.calendarContents = calendarContents;
    this.calendarHeaderContainer = calendarHeaderContainer;
    this.calendarHeaderLeftGuideline = calendarHeaderLeftGuideline;
    this.calendarHeaderMonth = calendarHeaderMonth;
    this.calendarHeaderNextMonth = calendarHeaderNextMonth;
    this.calendarHeaderPreviousMonth = calendarHeaderPreviousMonth;
    this.calendarHeaderRightGuideline = calendarHeaderRightGuideline;
    this.calendarOutsideArea = calendarOutsideArea;
    this.calendarTodayButton = calendarTodayButton;
  }

  /**
   * These overloads use the default binding component and pass it to the deprecated variants
   * below.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached and drops the root's layout
    // params.
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_calendar.
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
