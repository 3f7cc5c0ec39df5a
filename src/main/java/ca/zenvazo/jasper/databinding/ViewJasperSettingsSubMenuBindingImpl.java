package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

/**
 * Binds the back button and forwards parts of JasperSettingsViewModel to two included layouts.
 */
public class ViewJasperSettingsSubMenuBindingImpl extends ViewJasperSettingsSubMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots. Both includes sit under slot 0 (the root): playback speed at slot 2 and
        // advanced settings at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_jasper_player_settings_playback_speed", "view_jasper_player_settings_advanced_settings"},
            new int[] {2, 3},
            new int[] {R.layout.view_jasper_player_settings_playback_speed, R.layout.view_jasper_player_settings_advanced_settings});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewJasperSettingsSubMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, backButton, and the two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewJasperSettingsSubMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: id 0 is advancedSettings and id 1 is playbackSpeedSettings,
        // matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsAdvancedSettingsBinding) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsPlaybackSpeedBinding) bindings[2]
            );
        // Registers the included binding so its changes reach onFieldChange here.
        setContainedBinding(this.advancedSettings);
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.playbackSpeedSettings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The children are invalidated too. Otherwise the included layouts would keep
                // their old bindings after a full rebind.
                mDirtyFlags = 0x10L;
        }
        playbackSpeedSettings.invalidateAll();
        advancedSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The sub menu counts as pending while either included layout still has work.
        if (playbackSpeedSettings.hasPendingBindings()) {
            return true;
        }
        if (advancedSettings.hasPendingBindings()) {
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

    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same lifecycle owner as this binding.
        playbackSpeedSettings.setLifecycleOwner(lifecycleOwner);
        advancedSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdvancedSettings((ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsAdvancedSettingsBinding) object, fieldId);
            case 1 :
                return onChangePlaybackSpeedSettings((ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsPlaybackSpeedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdvancedSettings(ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsAdvancedSettingsBinding AdvancedSettings, int fieldId) {
        // Only BR._all marks this binding dirty. Flag 0x1 is outside every mask in
        // executeBindings, so it just makes this binding pending and leads to the children being
        // rebound through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackSpeedSettings(ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsPlaybackSpeedBinding PlaybackSpeedSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        ca.zenvazo.jasper.viewmodels.player.settings.JasperAdvancedSettingsViewModel viewModelSettingsAdvancedSettings = null;
        ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel viewModel = mViewModel;
        ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeedsViewModel viewModelSettingsPlaybackSpeeds = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelSettingsPlaybackSpeedsBackButton = null;

        // 0x1c = lifecycleOwnerWrapper, viewModel or invalidateAll. Only child change flags 0x1
        // and 0x2 skip this block.
        if ((dirtyFlags & 0x1cL) != 0) {


                // 0x18 = viewModel or invalidateAll. advancedSettings is only reread when the view
                // model may have changed.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.advancedSettings
                        viewModelSettingsAdvancedSettings = viewModel.getAdvancedSettings();
                    }
                }
                // playbackSpeeds is read under the wider 0x1c mask because the back button is
                // rebound on a lifecycle-only change too.
                if (viewModel != null) {
                    // read viewModel.playbackSpeeds
                    viewModelSettingsPlaybackSpeeds = viewModel.getPlaybackSpeeds();
                }


                // The back button's model comes from playbackSpeeds. A null viewModel or
                // playbackSpeeds leaves it null.
                if (viewModelSettingsPlaybackSpeeds != null) {
                    // read viewModel.playbackSpeeds.backButton
                    viewModelSettingsPlaybackSpeedsBackButton = viewModelSettingsPlaybackSpeeds.getBackButton();
                }
        }
        // 0x14 = lifecycleOwnerWrapper or invalidateAll.
        if ((dirtyFlags & 0x14L) != 0) {

            this.advancedSettings.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.playbackSpeedSettings.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // Each included layout receives only its slice of the view model, not the whole
        // JasperSettingsViewModel.
        if ((dirtyFlags & 0x18L) != 0) {

            this.advancedSettings.setViewModel(viewModelSettingsAdvancedSettings);
            this.playbackSpeedSettings.setViewModel(viewModelSettingsPlaybackSpeeds);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.backButton, viewModelSettingsPlaybackSpeedsBackButton, lifecycleOwnerWrapper);
        }
        // Children run after the new variables are pushed to them above, so they bind with the
        // values just set.
        executeBindingsOn(playbackSpeedSettings);
        executeBindingsOn(advancedSettings);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advancedSettings
        flag 1 (0x2L): playbackSpeedSettings
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
