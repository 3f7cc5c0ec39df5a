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
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.home.HomeFeedScoreboardViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the scoreboard layout; the Impl supplies setters and dirty tracking, this type holds
 * views and the two bindable variables.
 */
public abstract class ViewHomeScoreboardBinding extends ViewDataBinding {
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected HomeFeedScoreboardViewModel mViewModel;

    @NonNull
    public final RecyclerView events;

    @NonNull
    public final TextView title;

    /**
     * The local field count is passed through; the scoreboard Impl passes 0 since it observes no
     * fields.
     */
    protected ViewHomeScoreboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView events, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.events = events;
        this.title = title;
    }

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    /**
     * Implementations mark the binding dirty and defer view updates to the next rebind.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public HomeFeedScoreboardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Null is allowed; the list, title and error container then receive null sub-models.
     */
    public abstract void setViewModel(@Nullable HomeFeedScoreboardViewModel viewModel);

    @NonNull
    public static ViewHomeScoreboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHomeScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHomeScoreboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and unattached.
        return ((ViewHomeScoreboardBinding)ViewDataBinding.<ViewHomeScoreboardBinding>inflateInternal(inflater, R.layout.view_home_scoreboard, null, false, component));
    }

    @NonNull
    @Deprecated
    public static ViewHomeScoreboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewHomeScoreboardBinding)ViewDataBinding.<ViewHomeScoreboardBinding>inflateInternal(inflater, R.layout.view_home_scoreboard, root, attachToRoot, component));
    }

    public static ViewHomeScoreboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHomeScoreboardBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view did not come from view_home_scoreboard.
        return (ViewHomeScoreboardBinding)bind(component, view, R.layout.view_home_scoreboard);
    }
}
