package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.favourites.components.DraggableFavouriteItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for one draggable favourite cell; fields hold views from the layout, and the
 * setters are left to the implementation.
 */
public abstract class ViewManageFavouritesBottomSheetGridCellBinding extends ViewDataBinding {
    @NonNull
    public final ImageView favouriteOptionDragHandle;
    @NonNull
    public final TextView favouriteOptionExtra;
    @NonNull
    public final ImageView favouriteOptionIcon;
    @NonNull
    public final View favouriteOptionIconBackground;
    @NonNull
    public final View favouriteOptionListBackground;
    @NonNull
    public final MotionLayout favouriteOptionMotionLayout;
    @NonNull
    public final TextView favouriteOptionTitle;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected DraggableFavouriteItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields, supplied by the subclass.
     */
    protected ViewManageFavouritesBottomSheetGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView favouriteOptionDragHandle, TextView favouriteOptionExtra, ImageView favouriteOptionIcon,
        View favouriteOptionIconBackground, View favouriteOptionListBackground,
        MotionLayout favouriteOptionMotionLayout, TextView favouriteOptionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favouriteOptionDragHandle = favouriteOptionDragHandle;
        this.favouriteOptionExtra = favouriteOptionExtra;
        this.favouriteOptionIcon = favouriteOptionIcon;
        this.favouriteOptionIconBackground = favouriteOptionIconBackground;
        this.favouriteOptionListBackground = favouriteOptionListBackground;
        this.favouriteOptionMotionLayout = favouriteOptionMotionLayout;
        this.favouriteOptionTitle = favouriteOptionTitle;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable DraggableFavouriteItemViewModel viewModel);

    @Nullable
    public DraggableFavouriteItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; attachToRoot works like in LayoutInflater.
     */
    @NonNull
    public static ViewManageFavouritesBottomSheetGridCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewManageFavouritesBottomSheetGridCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewManageFavouritesBottomSheetGridCellBinding>inflateInternal(inflater, R.layout.view_manage_favourites_bottom_sheet_grid_cell, root, attachToRoot, component);
    }

    @NonNull
    public static ViewManageFavouritesBottomSheetGridCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewManageFavouritesBottomSheetGridCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewManageFavouritesBottomSheetGridCellBinding>inflateInternal(inflater, R.layout.view_manage_favourites_bottom_sheet_grid_cell, null, false, component);
    }

    /**
     * The view must be the root of this layout, or binding fails.
     */
    public static ViewManageFavouritesBottomSheetGridCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewManageFavouritesBottomSheetGridCellBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ViewManageFavouritesBottomSheetGridCellBinding)bind(component, view, R.layout.view_manage_favourites_bottom_sheet_grid_cell);
    }
}
