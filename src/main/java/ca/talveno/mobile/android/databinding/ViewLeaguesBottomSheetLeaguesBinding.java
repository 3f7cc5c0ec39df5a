package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the leagues bottom sheet, made of an included handle header and a recycler view that
 * no expression binds.
 */
public abstract class ViewLeaguesBottomSheetLeaguesBinding extends ViewDataBinding {
    @NonNull
    public final ViewBottomSheetHandleBinding leaguesHeader;
    @NonNull
    public final RecyclerView leaguesRecyclerView;

    protected ViewLeaguesBottomSheetLeaguesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewBottomSheetHandleBinding leaguesHeader, RecyclerView leaguesRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leaguesHeader = leaguesHeader;
        this.leaguesRecyclerView = leaguesRecyclerView;
    }

    @NonNull
    public static ViewLeaguesBottomSheetLeaguesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use the default DataBindingComponent and delegate to
        // the deprecated variants.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLeaguesBottomSheetLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLeaguesBottomSheetLeaguesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLeaguesBottomSheetLeaguesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating with a null root and attachToRoot false leaves the layout parameters
        // unresolved until the caller adds the view.
        return ViewDataBinding.<ViewLeaguesBottomSheetLeaguesBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_leagues_bottom_sheet_leagues, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewLeaguesBottomSheetLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewLeaguesBottomSheetLeaguesBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_leagues_bottom_sheet_leagues, null, false, component);
    }

    @Deprecated
    public static ViewLeaguesBottomSheetLeaguesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from view_leagues_bottom_sheet_leagues.
        return (ViewLeaguesBottomSheetLeaguesBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_leagues_bottom_sheet_leagues);
    }
}
