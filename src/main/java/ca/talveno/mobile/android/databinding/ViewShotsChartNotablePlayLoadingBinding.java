package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for layout view_shots_chart_notable_play_loading. It declares no variables, only view
 * references with the same names as the non-loading layout.
 */
public abstract class ViewShotsChartNotablePlayLoadingBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.FrameLayout playButton;
  @NonNull
  public final android.view.View playerDivider;
  @NonNull
  public final android.view.View playerDividerWhite;
  @NonNull
  public final android.widget.ImageView teamImage;


    /**
     * The subclass passes 0 for _localFieldCount since nothing is observed.
     */
    protected ViewShotsChartNotablePlayLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,android.widget.FrameLayout playButton,android.view.View playerDivider,android.view.View playerDividerWhite,android.widget.ImageView teamImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.playerDivider = playerDivider;
        this.playerDividerWhite = playerDividerWhite;
        this.teamImage = teamImage;
    }

  @NonNull
  public static ViewShotsChartNotablePlayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewShotsChartNotablePlayLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShotsChartNotablePlayLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the layout id is fixed to view_shots_chart_notable_play_loading.
    return (ViewShotsChartNotablePlayLoadingBinding)ViewDataBinding.<ViewShotsChartNotablePlayLoadingBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_shots_chart_notable_play_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewShotsChartNotablePlayLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return (ViewShotsChartNotablePlayLoadingBinding)ViewDataBinding.<ViewShotsChartNotablePlayLoadingBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_shots_chart_notable_play_loading, null, false, component);
  }

  public static ViewShotsChartNotablePlayLoadingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShotsChartNotablePlayLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_shots_chart_notable_play_loading inflation.
    return (ViewShotsChartNotablePlayLoadingBinding)ViewDataBinding.<ViewShotsChartNotablePlayLoadingBinding>bind(component, view, ca.talveno.mobile.android.R.layout.view_shots_chart_notable_play_loading);
  }
}
