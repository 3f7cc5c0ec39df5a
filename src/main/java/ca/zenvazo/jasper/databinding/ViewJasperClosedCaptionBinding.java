package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.texttrack.JasperTextTrackViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the closed-caption layout. It exposes the caption TextView and two bindable
 * variables, and subclasses implement the setters.
 */
public abstract class ViewJasperClosedCaptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView closedCaptions;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected JasperTextTrackViewModel mViewModel;
    protected ViewJasperClosedCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView closedCaptions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closedCaptions = closedCaptions;
    }
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable JasperTextTrackViewModel viewModel);
    @Nullable
    public JasperTextTrackViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewJasperClosedCaptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperClosedCaptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_jasper_closed_caption. When attachToRoot is false, root only supplies
        // layout params.
        return ViewDataBinding.<ViewJasperClosedCaptionBinding>inflateInternal(inflater, R.layout.view_jasper_closed_caption, root, attachToRoot, component);
    }
    @NonNull
    public static ViewJasperClosedCaptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperClosedCaptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view comes back unattached and without parent layout params.
        return ViewDataBinding.<ViewJasperClosedCaptionBinding>inflateInternal(inflater, R.layout.view_jasper_closed_caption, null, false, component);
    }
    public static ViewJasperClosedCaptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewJasperClosedCaptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_jasper_closed_caption for this cast to match.
        return (ViewJasperClosedCaptionBinding)bind(component, view, R.layout.view_jasper_closed_caption);
    }
}
