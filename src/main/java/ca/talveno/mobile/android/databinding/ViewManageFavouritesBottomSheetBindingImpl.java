package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.favourites.components.DraggableFavouriteItemViewModel;
import com.evtara.media.sdk.viewmodel.favourites.components.FavouritesFloatingPanelViewModel;
import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;
import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListViewModel;

/**
 * Binding for the favourites bottom sheet; it owns one included handle binding, which it
 * invalidates, rebinds and hands the lifecycle owner to along with its own views.
 */
public class ViewManageFavouritesBottomSheetBindingImpl extends ViewManageFavouritesBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six view slots; slot 4 is filled by the included handle layout rather than by a plain
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"view_bottom_sheet_handle"},
            new int[] {4},
            new int[] {R.layout.view_bottom_sheet_handle});
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is an id-only view with no bound expressions, so its tag is never cleared below.
        sViewsWithIds.put(R.id.bottom_sheet_favourites_color, 5);
    }

    public ViewManageFavouritesBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewManageFavouritesBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included handle is observed as local field 0, which
        // onFieldChange relies on.
        super(bindingComponent, root, 1
            , (ca.talveno.mobile.android.common.view.ClickBlockerConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.view.View) bindings[5]
            , (ca.talveno.mobile.android.databinding.ViewBottomSheetHandleBinding) bindings[4]
            , (ca.talveno.mobile.android.common.view.ScrollingEnabledRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.bottomSheetFavourites.setTag(null);
        this.bottomSheetFavouritesButton.setTag(null);
        // Registers the handle as a child binding so its changes reach onFieldChange and its
        // bindings run with ours.
        setContainedBinding(this.bottomSheetFavouritesHeader);
        this.bottomSheetFavouritesList.setTag(null);
        this.bottomSheetFavouritesTitle.setTag(null);
        setRootTag(root);
        // Forces a full first bind, including the constant corner radius and touch area.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set, yet executeBindings tests 0xe, so the view model parts still
                // bind on a full invalidate.
                mDirtyFlags = 0x8L;
        }
        // The handle has its own dirty state, so it must be invalidated separately.
        bottomSheetFavouritesHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the handle counts as pending here too.
        if (bottomSheetFavouritesHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the ids of the two variables; any other id returns false and changes
        // nothing.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            // A view model of another type fails here with a ClassCastException.
            setViewModel((FavouritesFloatingPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Marks flag 1 only, but both variables feed one group of binders, so all three
            // rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FavouritesFloatingPanelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheetFavouritesHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBottomSheetHandleChanged((ca.talveno.mobile.android.databinding.ViewBottomSheetHandleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field 0 of the handle marks flag 0; other field ids are reported as not handled.
     */
    private boolean onBottomSheetHandleChanged(ViewBottomSheetHandleBinding BottomSheetHandle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during binding
        // leaves its flag for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        FavouritesFloatingPanelViewModel viewModel = mViewModel;
        ButtonViewModel viewModelExpandCollapseButton = null;
        LabelViewModel viewModelTitle = null;
        ListViewModel<DraggableFavouriteItemViewModel> viewModelFavourites = null;

        // 0xe covers flags 1 to 3: a new owner wrapper, a new view model or a full invalidate.
        if ((dirtyFlags & 0xeL) != 0) {



                // With a null view model the three children stay null and are passed to the
                // binders as null.
                if (viewModel != null) {
                    // read viewModel.expandCollapseButton
                    viewModelExpandCollapseButton = viewModel.getExpandCollapseButton();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.favourites
                    viewModelFavourites = viewModel.getFavourites();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // Constant values, applied only on a full invalidate, not on every variable
                // change.
                BindingAdapterPropertyCustom.bindCornerRadiusDp(this.bottomSheetFavourites, 5.0f);
                BindingAdapterPropertyCustom.bindTouchAreaExtraSpaceDp(this.bottomSheetFavouritesButton, 20);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.bottomSheetFavouritesButton, viewModelExpandCollapseButton, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.bottomSheetFavouritesList, viewModelFavourites, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.bottomSheetFavouritesTitle, viewModelTitle, lifecycleOwnerWrapper);
        }
        // The handle always binds last, after this layout's own views.
        executeBindingsOn(bottomSheetFavouritesHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomSheetFavouritesHeader
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
