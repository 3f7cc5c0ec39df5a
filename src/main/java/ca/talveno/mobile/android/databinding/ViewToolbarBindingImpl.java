package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binds the toolbar layout's variables to its views. Each setter marks one dirty bit, and
 * executeBindings reads and clears all bits before touching any view.
 */
public class ViewToolbarBindingImpl extends ViewToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar title container gets no tag, so it is found by id and stored at binding slot
        // 5, one past the five tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.toolbar_title_container, 5);
    }

    // Constructor
    public ViewToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, cover the five tagged views plus the id-only title container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow the tags in the layout: slot 0 is the root toolbar, 1 the logo, 2
        // the title, 3 back, 4 the option buttons and 5 the title container.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (ca.talveno.mobile.android.common.view.ToolbarConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[5]
        );
        // Tags are cleared after mapping, so the views no longer carry the binding markers that
        // mapBindings used.
        this.back.setTag(null);
        this.optionButtons.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarLogo.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x20, which every guard in executeBindings includes, so the first pass binds
        // every view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The bit layout is 0x1 logoHeight, 0x2 imageWhiteBackground, 0x4 lifecycleOwnerWrapper,
        // 0x8 viewModel, 0x10 imageCornerRadiusDp and 0x20 invalidateAll. Bits 0x40 to 0x200 are
        // added only inside this pass.
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float logoHeight = mLogoHeight;
        java.lang.Boolean imageWhiteBackground = mImageWhiteBackground;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel viewModel = mViewModel;
        java.lang.Integer imageCornerRadiusDp = mImageCornerRadiusDp;
        float viewLogoHeight = 0.0f;
        boolean viewImageWhiteBackground = false;
        boolean viewLogoHeightNull = false;
        int viewImageWhiteBackgroundPrimaryImageTintColorToolbarLogoAndroidColorTransparent = 0;
        java.util.List<com.evtara.media.sdk.viewmodel.components.NavigationBarItemViewModel> viewRightButtons = null;
        org.reactivestreams.Publisher<com.dralanor.trikot.viewmodels.properties.StateSelector<com.dralanor.trikot.viewmodels.properties.Color>> viewBackgroundColor = null;
        int safeUnboxImageCornerRadiusDp = 0;
        com.evtara.media.sdk.viewmodel.components.NavigationBarImageViewModel viewBackButton = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewImage = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewTitle = null;

        // 0x21 is logoHeight or invalidateAll. The null check adds 0x80 when an explicit height is
        // used, or 0x40 when the default dimension is used. Later blocks test only that added bit.
        if ((dirtyFlags & 0x21L) != 0) {
            // read logo_height != null
            viewLogoHeightNull = (logoHeight) != (null);
            if ((dirtyFlags & 0x21L) != 0) {
                if (viewLogoHeightNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // A null Boolean unboxes to false, so a missing value adds 0x100, the transparent branch.
        if ((dirtyFlags & 0x22L) != 0) {
            // read boolean(imageWhiteBackground)
            viewImageWhiteBackground = androidx.databinding.ViewDataBinding.safeUnbox(imageWhiteBackground);
            if ((dirtyFlags & 0x22L) != 0) {
                if (viewImageWhiteBackground) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // 0x2c is viewModel, lifecycleOwnerWrapper or invalidateAll. When the view model is null,
        // every child value stays null and is still passed to the binders below.
        if ((dirtyFlags & 0x2cL) != 0) {

            if (viewModel != null) {
                // read viewModel.image
                viewImage = viewModel.getImage();
                // read viewModel.backButton
                viewBackButton = viewModel.getBackButton();
                // read viewModel.title
                viewTitle = viewModel.getTitle();
                // read viewModel.rightButtons
                viewRightButtons = viewModel.getRightButtons();
                // read viewModel.backgroundColor
                viewBackgroundColor = viewModel.getBackgroundColor();
            }
        }

        // A null radius unboxes to 0.
        if ((dirtyFlags & 0x30L) != 0) {

            // read int(imageCornerRadiusDp)
            safeUnboxImageCornerRadiusDp = androidx.databinding.ViewDataBinding.safeUnbox(imageCornerRadiusDp);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // read boolean(imageWhiteBackground) ? @color/primaryImageTintColor : @android:color/transparent
            viewImageWhiteBackgroundPrimaryImageTintColorToolbarLogoAndroidColorTransparent = viewImageWhiteBackground ? getColorFromResource(toolbarLogo, R.color.primaryImageTintColor) : getColorFromResource(toolbarLogo, android.R.color.transparent);
        }
        // The fallback height is read in pixels from the logo's own resources. It applies only
        // when logoHeight was null.
        if ((dirtyFlags & 0x40L) != 0) {
            // read toolbarLogo.getResources().getDimension(@dimen/toolbar_default_logo_size)
            viewLogoHeight = ViewDataBinding.safeUnbox(toolbarLogo.getResources().getDimension(R.dimen.toolbar_default_logo_size));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // read logo_height
            viewLogoHeight = ViewDataBinding.safeUnbox(logoHeight);
        }

        // All five view-model bindings rerun together whenever the view model or the lifecycle
        // wrapper changes.
        if ((dirtyFlags & 0x2cL) != 0) {

            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.back, viewBackButton, lifecycleOwnerWrapper, true);
            ca.talveno.mobile.android.common.binding.ListBinding.bindNavigationBarItems(this.optionButtons, viewRightButtons, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.ViewBinding.bindBackgroundStateSelector(this.toolbar, viewBackgroundColor, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.toolbarLogo, viewImage, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.toolbarTitle, viewTitle, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbarLogo, androidx.databinding.adapters.Converters.convertColorToDrawable(viewImageWhiteBackgroundPrimaryImageTintColorToolbarLogoAndroidColorTransparent));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadiusDp(this.toolbarLogo, safeUnboxImageCornerRadiusDp);
        }
        // This runs on 0x21, not on 0x40 or 0x80, so the height is reapplied whenever logoHeight
        // changes, whether the value came from the explicit height or the default.
        if ((dirtyFlags & 0x21L) != 0) {

            ca.talveno.mobile.android.binding.ViewBinding.bindHeight(this.toolbarLogo, viewLogoHeight);
        }
    }

    @Override
    public void setLogoHeight(@Nullable java.lang.Float LogoHeight) {
        this.mLogoHeight = LogoHeight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 18 is the id this class uses for logoHeight, and it matches the branch in setVariable.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setImageWhiteBackground(@Nullable java.lang.Boolean ImageWhiteBackground) {
        this.mImageWhiteBackground = ImageWhiteBackground;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Reports true until executeBindings clears the flags, including the all-ones start value
     * before the constructor calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setLogoHeight((java.lang.Float) variable);
        } else if (11 == variableId) {
            setImageWhiteBackground((java.lang.Boolean) variable);
        } else if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        } else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel) variable);
        } else if (9 == variableId) {
            setImageCornerRadiusDp((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setImageCornerRadiusDp(@Nullable java.lang.Integer ImageCornerRadiusDp) {
        this.mImageCornerRadiusDp = ImageCornerRadiusDp;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing. Pending variable bits are dropped, but 0x20 matches
            // every guard, so the next pass still rebinds everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
