package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

public class ViewJasperSettingsBindingImpl extends ViewJasperSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots. Both includes hang off the root (slot 0): the main menu is at slot 1 and the
        // sub menu at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_jasper_settings_main_menu", "view_jasper_settings_sub_menu"},
            new int[] {1, 2},
            new int[] {R.layout.view_jasper_settings_main_menu,
                R.layout.view_jasper_settings_sub_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        // panelBackground has no expression, so it is found by id, at slot 3.
        sViewsWithIds.put(R.id.panelBackground, 3);
    }
    private long mDirtyFlags = -1L;

    public ViewJasperSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewJasperSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields. The sub menu is field 0 and the main menu is field 1, matching the
        // onFieldChange switch.
        super(bindingComponent, root, 2
            , (ca.zenvazo.jasper.databinding.ViewJasperSettingsMainMenuBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ca.zenvazo.jasper.databinding.ViewJasperSettingsSubMenuBinding) bindings[2]
            );
        // This ties each child to this binding. A child's rebind request is then routed here, and
        // all three bind in one pass.
        setContainedBinding(this.mainMenu);
        this.settingsLayout.setTag(null);
        setContainedBinding(this.subMenu);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means "rebind all". The other bits are 0x1 sub menu, 0x2 main menu, 0x4
                // wrapper and 0x8 view model.
                mDirtyFlags = 0x10L;
        }
        // The children keep their own dirty flags, so they must be invalidated separately.
        mainMenu.invalidateAll();
        subMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for the whole panel.
        if (mainMenu.hasPendingBindings()) {
            return true;
        }
        if (subMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onMainMenuChanged(ca.zenvazo.jasper.databinding.ViewJasperSettingsMainMenuBinding MainMenu, int fieldId) {
        // Only a whole-binding change (BR._all) marks the menu dirty. Any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubMenuChanged(ca.zenvazo.jasper.databinding.ViewJasperSettingsSubMenuBinding SubMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSubMenuChanged((ca.zenvazo.jasper.databinding.ViewJasperSettingsSubMenuBinding) object, fieldId);
            case 1 :
                return onMainMenuChanged((ca.zenvazo.jasper.databinding.ViewJasperSettingsMainMenuBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel viewModel = mViewModel;

        // 0x14 is the wrapper or all, 0x18 is the view model or all, and 0x1c is either or all.
        // For example, flags of 0x8 skip the first block only.
        if ((dirtyFlags & 0x14L) != 0) {
                this.mainMenu.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.subMenu.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                this.mainMenu.setViewModel(viewModel);
                this.subMenu.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.settingsLayout, viewModel, lifecycleOwnerWrapper);
        }
        // Runs after the new variables are pushed, so the children bind them in the same pass.
        executeBindingsOn(mainMenu);
        executeBindingsOn(subMenu);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the children observe with the same lifecycle owner as the panel.
        super.setLifecycleOwner(lifecycleOwner);
        mainMenu.setLifecycleOwner(lifecycleOwner);
        subMenu.setLifecycleOwner(lifecycleOwner);
    }
}
