package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.leagues.LeagueListItemSearchViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the search field layout with an input box and a clear button.
 */
public abstract class ViewSearchTextInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText searchInput;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LeagueListItemSearchViewModel mViewModel;

  protected ViewSearchTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearButton, EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.searchInput = searchInput;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The subclass binds the input text and clear button from this model, or null for both when it
   * is null.
   */
  public abstract void setViewModel(@Nullable LeagueListItemSearchViewModel viewModel);

  @Nullable
  public LeagueListItemSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSearchTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent; layout params from a container are not applied.
    return ViewDataBinding.<ViewSearchTextInputBinding>inflateInternal(inflater, R.layout.view_search_text_input, null, false, component);
  }

  @NonNull
  public static ViewSearchTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchTextInputBinding>inflateInternal(inflater, R.layout.view_search_text_input, root, attachToRoot, component);
  }

  public static ViewSearchTextInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchTextInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the search input layout.
    return (ViewSearchTextInputBinding)bind(component, view, R.layout.view_search_text_input);
  }
}
