package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for layout view_shots_chart_notable_play. It holds the view references and two
 * bindable variables, while the concrete setters live in the subclass.
 */
public abstract class ViewShotsChartNotablePlayBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.FrameLayout playButton;
  @NonNull
  public final android.view.View playerDivider;
  @NonNull
  public final android.view.View playerDividerWhite;
  @NonNull
  public final android.widget.ImageView teamImage;
  // variables
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
  @Bindable
  protected NotablePlayViewModel mViewModel;

@Nullable
public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
}

@Nullable
public NotablePlayViewModel getViewModel() {
    return mViewModel;
}



    /**
     * _localFieldCount is the number of observed fields. The subclass passes 0 because it observes
     * none.
     */
    protected ViewShotsChartNotablePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,android.widget.FrameLayout playButton,android.view.View playerDivider,android.view.View playerDividerWhite,android.widget.ImageView teamImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.playerDivider = playerDivider;
        this.playerDividerWhite = playerDividerWhite;
        this.teamImage = teamImage;
    }
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable NotablePlayViewModel viewModel);

  @NonNull
  public static ViewShotsChartNotablePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewShotsChartNotablePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShotsChartNotablePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the layout id is fixed to this layout. root and attachToRoot
    // follow LayoutInflater rules.
    return (ViewShotsChartNotablePlayBinding)ViewDataBinding.<ViewShotsChartNotablePlayBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_shots_chart_notable_play, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewShotsChartNotablePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return (ViewShotsChartNotablePlayBinding)ViewDataBinding.<ViewShotsChartNotablePlayBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_shots_chart_notable_play, null, false, component);
  }

  /**
   * The view must be the root of a view_shots_chart_notable_play inflation.
   */
  public static ViewShotsChartNotablePlayBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShotsChartNotablePlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewShotsChartNotablePlayBinding)ViewDataBinding.<ViewShotsChartNotablePlayBinding>bind(component, view, ca.talveno.mobile.android.R.layout.view_shots_chart_notable_play);
  }
}
