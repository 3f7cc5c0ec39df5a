package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for a two-line text layout: title and value text views bound from the two texts of
 * a DoubleTextViewModel.
 */
public abstract class ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView value;
    /**
     * Both bindable fields start null and are assigned only through the subclass setters.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass passes; the implementation
     * passes 0.
     */
    protected ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.widget.TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
    }

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel viewModel);

    @NonNull
    public static ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * An explicit binding component picks alternate binding adapters; the shorter overloads pass
     * the default component.
     */
    @Deprecated
    @NonNull
    public static ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_comparative_stats_featured_expected_goals_double_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent with attachToRoot false returns a detached root view.
        return (ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_comparative_stats_featured_expected_goals_double_text, null, false, bindingComponent);
    }
    public static ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from the double-text layout; the cast matches only that
        // layout.
        return (ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding)bind(bindingComponent, view, R.layout.view_comparative_stats_featured_expected_goals_double_text);
    }
}
