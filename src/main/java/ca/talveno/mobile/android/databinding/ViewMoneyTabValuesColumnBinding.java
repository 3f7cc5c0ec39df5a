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

import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for one money-tab column: a title and one value per team, each with its own label
 * model, plus a nullable boldness flag.
 */
public abstract class ViewMoneyTabValuesColumnBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTeamValue;
    @NonNull
    public final TextView secondTeamValue;
    @NonNull
    public final TextView title;
    @Bindable
    protected LabelViewModel mFirstValueViewModel;
    /**
     * A Boolean object, so null is a valid third state besides true and false.
     */
    @Bindable
    protected Boolean mIsBold;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected LabelViewModel mSecondValueViewModel;
    @Bindable
    protected LabelViewModel mTitleViewModel;

    /**
     * The three text views come from the layout, in the order the subclass maps them.
     */
    protected ViewMoneyTabValuesColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView firstTeamValue, TextView secondTeamValue, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTeamValue = firstTeamValue;
        this.secondTeamValue = secondTeamValue;
        this.title = title;
    }

    public abstract void setFirstValueViewModel(@Nullable LabelViewModel firstValueViewModel);

    @Nullable
    public LabelViewModel getFirstValueViewModel() {
        return mFirstValueViewModel;
    }

    /**
     * The implementation decides what a null value means.
     */
    public abstract void setIsBold(@Nullable Boolean isBold);

    @Nullable
    public Boolean getIsBold() {
        return mIsBold;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setSecondValueViewModel(@Nullable LabelViewModel secondValueViewModel);

    @Nullable
    public LabelViewModel getSecondValueViewModel() {
        return mSecondValueViewModel;
    }

    public abstract void setTitleViewModel(@Nullable LabelViewModel titleViewModel);

    @Nullable
    public LabelViewModel getTitleViewModel() {
        return mTitleViewModel;
    }

    /**
     * Inflates the column layout with the default binding component.
     */
    @NonNull
    public static ViewMoneyTabValuesColumnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMoneyTabValuesColumnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewMoneyTabValuesColumnBinding>inflateInternal(inflater, R.layout.view_money_tab_values_column, root, attachToRoot, component);
    }

    @NonNull
    public static ViewMoneyTabValuesColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMoneyTabValuesColumnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewMoneyTabValuesColumnBinding>inflateInternal(inflater, R.layout.view_money_tab_values_column, null, false, component);
    }

    /**
     * The view must be the root of the column layout.
     */
    public static ViewMoneyTabValuesColumnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMoneyTabValuesColumnBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ViewMoneyTabValuesColumnBinding)bind(component, view, R.layout.view_money_tab_values_column);
    }
}
