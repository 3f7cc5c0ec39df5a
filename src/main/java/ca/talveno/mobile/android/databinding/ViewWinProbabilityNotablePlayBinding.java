package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityNotablePlayViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for a notable-play row: images, text, a divider and an included video thumbnail binding.
 */
public abstract class ViewWinProbabilityNotablePlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView competitorImage;

  @NonNull
  public final TextView content;

  @NonNull
  public final View playerDivider;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final Barrier rightBarrier;

  /**
   * An included layout exposed as its own binding, not a plain view.
   */
  @NonNull
  public final ViewVideoHighlightThumbnailBinding thumbnail;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected WinProbabilityNotablePlayViewModel mViewModel;

  /**
   * Stores views resolved by the subclass; the thumbnail binding is passed in already created.
   */
  protected ViewWinProbabilityNotablePlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowRight, ImageView competitorImage, TextView content,
      View playerDivider, ImageView playerImage, Barrier rightBarrier,
      ViewVideoHighlightThumbnailBinding thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRight = arrowRight;
    this.competitorImage = competitorImage;
    this.content = content;
    this.playerDivider = playerDivider;
    this.playerImage = playerImage;
    this.rightBarrier = rightBarrier;
    this.thumbnail = thumbnail;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwner);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Abstract so the subclass can flag the change and request a rebind.
   */
  public abstract void setViewModel(@Nullable WinProbabilityNotablePlayViewModel viewModel);

  @Nullable
  public WinProbabilityNotablePlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWinProbabilityNotablePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWinProbabilityNotablePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWinProbabilityNotablePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the notable-play layout; attachment follows attachToRoot.
    return ViewDataBinding.<ViewWinProbabilityNotablePlayBinding>inflateInternal(inflater, R.layout.view_win_probability_notable_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWinProbabilityNotablePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returned root is detached; the caller must add it.
    return ViewDataBinding.<ViewWinProbabilityNotablePlayBinding>inflateInternal(inflater, R.layout.view_win_probability_notable_play, null, false, component);
  }

  public static ViewWinProbabilityNotablePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWinProbabilityNotablePlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the notable-play layout for this cast to hold.
    return (ViewWinProbabilityNotablePlayBinding)bind(component, view, R.layout.view_win_probability_notable_play);
  }
}
