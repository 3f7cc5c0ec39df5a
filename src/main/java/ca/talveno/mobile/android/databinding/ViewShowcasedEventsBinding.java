package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.leagues.ShowcasedEventsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for layout view_showcased_events. It exposes the events RecyclerView plus a lifecycle
 * owner and view model variable.
 */
public abstract class ViewShowcasedEventsBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView events;
  // variables
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
  @Bindable
  protected ShowcasedEventsViewModel mViewModel;

@Nullable
public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
}

@Nullable
public ShowcasedEventsViewModel getViewModel() {
    return mViewModel;
}



    /**
     * _localFieldCount is the number of observed fields supplied by the concrete subclass.
     */
    protected ViewShowcasedEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,androidx.recyclerview.widget.RecyclerView events) {
        super(_bindingComponent, _root, _localFieldCount);
        this.events = events;
    }
    /**
     * Marking the binding dirty and scheduling a rebind is left to the subclass. Both getters
     * return whatever was last set, possibly null.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable ShowcasedEventsViewModel viewModel);

  @NonNull
  public static ViewShowcasedEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewShowcasedEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShowcasedEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the layout id is fixed to view_showcased_events. root and
    // attachToRoot follow LayoutInflater rules.
    return (ViewShowcasedEventsBinding)ViewDataBinding.<ViewShowcasedEventsBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_showcased_events, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewShowcasedEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return (ViewShowcasedEventsBinding)ViewDataBinding.<ViewShowcasedEventsBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_showcased_events, null, false, component);
  }

  public static ViewShowcasedEventsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShowcasedEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_showcased_events inflation.
    return (ViewShowcasedEventsBinding)ViewDataBinding.<ViewShowcasedEventsBinding>bind(component, view, ca.talveno.mobile.android.R.layout.view_showcased_events);
  }
}
