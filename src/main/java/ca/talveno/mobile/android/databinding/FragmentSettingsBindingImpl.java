package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * The data binding implementation for the settings screen. It maps a SettingsViewModel and its
 * section view models onto views and onto eight included settings button bindings.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * Describes the included button layouts and the slots they take, for use by mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot positions for views that have ids but are bound by no expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 37 is the size of the bindings array that mapBindings fills. It must cover
        // the highest slot in use, which is 36.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // The eight button layouts are included inside the view at slot 1 and take slots 28
        // through 35 in this order. Each slot index here has to line up with a cast in the
        // constructor.
        sIncludes.setIncludes(1, 
            new String[] {"view_settings_button", "view_settings_button", "view_settings_button", "view_settings_button", "view_settings_button", "view_settings_button", "view_settings_button", "view_settings_button"},
            new int[] {28, 29, 30, 31, 32, 33, 34, 35},
            new int[] {R.layout.view_settings_button, R.layout.view_settings_button, R.layout.view_settings_button, R.layout.view_settings_button, R.layout.view_settings_button, R.layout.view_settings_button, R.layout.view_settings_button, R.layout.view_settings_button});
        // Views that have only an id, with no binding expression, are placed in the array by id.
        // The general header goes into slot 36.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_general_header, 36);
    }
    @NonNull
    private final android.widget.LinearLayout settingsLinearContainer;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding subscribeButton;
    @NonNull
    private final android.widget.FrameLayout privacySection;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding restorePurchaseButton;
    @NonNull
    private final android.widget.TextView privacySectionTitle;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding deleteAccountButton;
    @NonNull
    private final android.widget.TextView appSectionTitle;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding privacyNoticeButton;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding privacySettingButton;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding sportEventsNotificationsButton;
    @NonNull
    private final android.widget.TextView accountSectionTitle;
    @NonNull
    private final android.widget.TextView streamingOverNetworkLabel;
    @NonNull
    private final android.widget.TextView notificationsSectionTitle;
    @NonNull
    private final android.widget.TextView subscriptionsSectionTitle;
    @NonNull
    private final android.widget.TextView subscriptionSettingLabel;
    @NonNull
    private final android.widget.TextView generalSectionTitle;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All 37 binding slots, indices 0 to 36, are filled from the inflated tree. The included
        // buttons take slots 28 to 35, and the general header, found by id, takes slot 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The views are unpacked from the slot array, cast into the base class fields and into the
     * fields held here.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field observers. It matches localFieldId cases 0 and 1 in
        // onFieldChange. The slot indices cast here must match the ones mapBindings gives to the
        // same views.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (ca.talveno.mobile.android.common.view.BindableSpinner) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (ca.talveno.mobile.android.common.view.BindableSpinner) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding) bindings[32]
            , (ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            );
        // Clearing the layout tags that mapBindings used for lookup leaves each view's tag free
        // once binding starts.
        this.appAppearance.setTag(null);
        this.appAppearanceValue.setTag(null);
        this.articleFontSize.setTag(null);
        this.articleFontSizeValue.setTag(null);
        this.customizeMobilePreference.setTag(null);
        this.customizeMobilePreferenceValue.setTag(null);
        this.settingsLinearContainer = (android.widget.LinearLayout) bindings[1];
        this.settingsLinearContainer.setTag(null);
        // The included binding is kept and registered with setContainedBinding. Without that
        // registration it would not be treated as a child of this binding.
        @Nullable ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding bindingsubscribeButton = (ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding) bindings[29];
        this.subscribeButton = bindingsubscribeButton;
        setContainedBinding(this.subscribeButton);
        this.privacySection = (android.widget.FrameLayout) bindings[11];
        this.privacySection.setTag(null);
        @Nullable ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding bindingrestorePurchaseButton = (ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding) bindings[30];
        this.restorePurchaseButton = bindingrestorePurchaseButton;
        setContainedBinding(this.restorePurchaseButton);
        this.privacySectionTitle = (android.widget.TextView) bindings[12];
        this.privacySectionTitle.setTag(null);
        @Nullable ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding binding0 = (ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding) bindings[31];
        this.deleteAccountButton = binding0;
        setContainedBinding(this.deleteAccountButton);
        this.appSectionTitle = (android.widget.TextView) bindings[13];
        this.appSectionTitle.setTag(null);
        @Nullable ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding binding1 = (ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding) bindings[33];
        this.privacyNoticeButton = binding1;
        setContainedBinding(this.privacyNoticeButton);
        @Nullable ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding binding2 = (ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding) bindings[34];
        this.privacySettingButton = binding2;
        setContainedBinding(this.privacySettingButton);
        @Nullable ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding binding3 = (ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding) bindings[35];
        this.sportEventsNotificationsButton = binding3;
        setContainedBinding(this.sportEventsNotificationsButton);
        this.accountSectionTitle = (android.widget.TextView) bindings[2];
        this.accountSectionTitle.setTag(null);
        this.streamingOverNetworkLabel = (android.widget.TextView) bindings[21];
        this.streamingOverNetworkLabel.setTag(null);
        this.notificationsSectionTitle = (android.widget.TextView) bindings[23];
        this.notificationsSectionTitle.setTag(null);
        this.subscriptionsSectionTitle = (android.widget.TextView) bindings[25];
        this.subscriptionsSectionTitle.setTag(null);
        this.subscriptionSettingLabel = (android.widget.TextView) bindings[27];
        this.subscriptionSettingLabel.setTag(null);
        this.generalSectionTitle = (android.widget.TextView) bindings[7];
        this.generalSectionTitle.setTag(null);
        this.scrollView.setTag(null);
        this.settingsAccountCommentsHeader.setTag(null);
        setContainedBinding(this.settingsAccountCommentsSignInButton);
        setContainedBinding(this.settingsAccountSignInButton);
        this.settingsAppearanceLabel.setTag(null);
        this.settingsEmail.setTag(null);
        this.settingsEmailLabel.setTag(null);
        this.settingsEmailValue.setTag(null);
        this.settingsFontSizeLabel.setTag(null);
        this.settingsNotificationList.setTag(null);
        this.settingsVersion.setTag(null);
        this.settingsVersionPrefix.setTag(null);
        this.settingsVersionValue.setTag(null);
        this.subscriptionsPreference.setTag(null);
        // The root tag is set only after every field has been assigned. invalidateAll comes last
        // because it calls into all eight included bindings, and those must already be stored.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with 0x10 only. Every 0x10 block in executeBindings tests that
        // bit, so the next pass rebinds everything. Children are invalidated as well, because
        // their state is separate.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        settingsAccountSignInButton.invalidateAll();
        subscribeButton.invalidateAll();
        restorePurchaseButton.invalidateAll();
        deleteAccountButton.invalidateAll();
        settingsAccountCommentsSignInButton.invalidateAll();
        privacyNoticeButton.invalidateAll();
        privacySettingButton.invalidateAll();
        sportEventsNotificationsButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding has dirty bits or any included button still has
        // work. The check stops at the first one found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settingsAccountSignInButton.hasPendingBindings()) {
            return true;
        }
        if (subscribeButton.hasPendingBindings()) {
            return true;
        }
        if (restorePurchaseButton.hasPendingBindings()) {
            return true;
        }
        if (deleteAccountButton.hasPendingBindings()) {
            return true;
        }
        if (settingsAccountCommentsSignInButton.hasPendingBindings()) {
            return true;
        }
        if (privacyNoticeButton.hasPendingBindings()) {
            return true;
        }
        if (privacySettingButton.hasPendingBindings()) {
            return true;
        }
        if (sportEventsNotificationsButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        // The field is written before the lock is taken. Only the flag update is guarded, which
        // matches the snapshot in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingsAccountSignInButton.setLifecycleOwner(lifecycleOwner);
        subscribeButton.setLifecycleOwner(lifecycleOwner);
        restorePurchaseButton.setLifecycleOwner(lifecycleOwner);
        deleteAccountButton.setLifecycleOwner(lifecycleOwner);
        settingsAccountCommentsSignInButton.setLifecycleOwner(lifecycleOwner);
        privacyNoticeButton.setLifecycleOwner(lifecycleOwner);
        privacySettingButton.setLifecycleOwner(lifecycleOwner);
        sportEventsNotificationsButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstButtonChanged((ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding) object, fieldId);
            case 1 :
                return onSecondButtonChanged((ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFirstButtonChanged(ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding FirstButton, int fieldId) {
        // Only fieldId 0 marks this binding dirty, with bit 0x1. Other field changes return false,
        // and nothing is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondButtonChanged(ca.talveno.mobile.android.databinding.ViewSettingsButtonBinding SecondButton, int fieldId) {
        // Same rule as the first handler, but this one sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending view updates for this screen and its eight included buttons. Each block is
     * gated on dirty bits: 0x4 means the lifecycle owner wrapper changed, 0x8 means the view model
     * changed, and 0x10 means everything was invalidated. Bits 0x1 and 0x2 are set by the field
     * change handlers, but no block here tests them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take a snapshot of the flags and clear them under the same lock the setters use. A
        // setter that runs while binding is in progress then sets fresh bits for the next pass
        // instead of having its change wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.settings.SettingsViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.settings.sections.NotificationSettingsSectionViewModel notificationsSettings = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel customizeMobilePreferenceValueViewModel = null;
        com.evtara.media.sdk.viewmodel.components.SportsPickerViewModel appAppearanceValueViewModel = null;
        com.evtara.media.sdk.viewmodel.settings.components.ToggleButtonSettingViewModel streamingOverNetworkButton = null;
        com.evtara.media.sdk.viewmodel.components.SportsPickerViewModel articleFontSizeValueViewModel = null;
        com.evtara.media.sdk.viewmodel.settings.sections.SubscriptionsSettingsSectionViewModel subscriptionsSettings = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel customizeMobilePreferenceViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel appSectionTitleLabelViewModel = null;
        com.evtara.media.sdk.viewmodel.settings.sections.AppSettingsSectionViewModel appSettings = null;
        com.dralanor.trikot.viewmodels.LabelViewModel streamingOverNetworkLabelViewModel = null;
        com.evtara.media.sdk.viewmodel.settings.components.PickerSettingViewModel fontSizeButton = null;
        com.evtara.media.sdk.viewmodel.settings.components.LabelSettingViewModel versionButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel versionValueLabelViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel notificationsSectionTitleLabelViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel generalSectionTitleLabelViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel versionPrefixLabelViewModel = null;
        com.evtara.media.sdk.viewmodel.settings.components.PickerSettingViewModel appearanceButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel subscriptionsSectionTitleViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel accountSectionTitleLabelViewModel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel restorePurchaseButtonViewModel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel settingsAccountSignInButtonViewModel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel deleteAccountButtonViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel appearanceLabelViewModel = null;
        com.evtara.media.sdk.viewmodel.settings.components.LabelSettingViewModel emailLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel emailValueLabelViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel subscriptionSettingViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel fontSizeLabelViewModel = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.settings.components.ToggleButtonSettingViewModel> alertTopics = null;
        com.evtara.media.sdk.viewmodel.settings.sections.PrivacySettingsSectionViewModel privacySettings1 = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel subscribeButtonViewModel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel privacySectionTitleLabelViewModel1 = null;
        com.dralanor.trikot.viewmodels.LabelViewModel emailLabelViewModel1 = null;
        com.evtara.media.sdk.viewmodel.settings.sections.AccountSettingsSectionViewModel accountSettings1 = null;
        com.dralanor.trikot.viewmodels.LabelViewModel commentsSectionTitleLabelViewModel = null;
        com.evtara.media.sdk.viewmodel.settings.sections.GeneralSettingsSectionViewModel generalSettings1 = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel privacyNoticeButtonViewModel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel privacySettingButtonViewModel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel sportEventsNotificationsViewModel = null;
        com.evtara.media.sdk.viewmodel.settings.sections.CommentsAccountSettingsSectionViewModel commentsSettings1 = null;

        // 0x1c is 0x4 | 0x8 | 0x10. Section view models are read again when the wrapper alone
        // changes, because every binder in the matching block below takes both the wrapper and
        // these values.
        if ((dirtyFlags & 0x1cL) != 0) {



                // When the view model is null, every local here stays null. The binders below then
                // receive null and the section views are bound to nothing.
                if (viewModel != null) {
                    // read viewModel.subscriptionsSettings
                    subscriptionsSettings = viewModel.getSubscriptionsSettings();
                    // read viewModel.appSettings
                    appSettings = viewModel.getAppSettings();
                    // read viewModel.commentsSettings
                    commentsSettings1 = viewModel.getCommentsSettings();
                    // read viewModel.generalSettings
                    generalSettings1 = viewModel.getGeneralSettings();
                    // read viewModel.privacySettings
                    privacySettings1 = viewModel.getPrivacySettings();
                    // read viewModel.accountSettings
                    accountSettings1 = viewModel.getAccountSettings();
                    // read viewModel.notificationsSettings
                    notificationsSettings = viewModel.getNotificationsSettings();
                }


                // Each nested read is guarded, so a missing section leaves its dependent locals
                // null rather than throwing.
                if (subscriptionsSettings != null) {
                    // read viewModel.subscriptionsSettings.subscriptionSetting
                    subscriptionSettingViewModel = subscriptionsSettings.getSubscriptionSetting();
                    // read viewModel.subscriptionsSettings.sectionTitle
                    subscriptionsSectionTitleViewModel = subscriptionsSettings.getSectionTitle();
                }
                if (appSettings != null) {
                    // read viewModel.appSettings.sectionTitle
                    appSectionTitleLabelViewModel = appSettings.getSectionTitle();
                    // read viewModel.appSettings.fontSizeButton
                    fontSizeButton = appSettings.getFontSizeButton();
                    // read viewModel.appSettings.appearanceButton
                    appearanceButton = appSettings.getAppearanceButton();
                    // read viewModel.appSettings.streamingOverNetworkButton
                    streamingOverNetworkButton = appSettings.getStreamingOverNetworkButton();
                }
                if (commentsSettings1 != null) {
                    // read viewModel.commentsSettings.sectionTitle
                    commentsSectionTitleLabelViewModel = commentsSettings1.getSectionTitle();
                }
                if (generalSettings1 != null) {
                    // read viewModel.generalSettings.sectionTitle
                    generalSectionTitleLabelViewModel = generalSettings1.getSectionTitle();
                    // read viewModel.generalSettings.versionButton
                    versionButton = generalSettings1.getVersionButton();
                }
                if (privacySettings1 != null) {
                    // read viewModel.privacySettings.sectionTitle
                    privacySectionTitleLabelViewModel1 = privacySettings1.getSectionTitle();
                }
                if (accountSettings1 != null) {
                    // read viewModel.accountSettings.emailLabel
                    emailLabel = accountSettings1.getEmailLabel();
                    // read viewModel.accountSettings.sectionTitle
                    accountSectionTitleLabelViewModel = accountSettings1.getSectionTitle();
                }
                if (notificationsSettings != null) {
                    // read viewModel.notificationsSettings.alertTopics
                    alertTopics = notificationsSettings.getAlertTopics();
                    // read viewModel.notificationsSettings.sectionTitle
                    notificationsSectionTitleLabelViewModel = notificationsSettings.getSectionTitle();
                }

                // These nested reads depend on the app section reads above. When that section is
                // null, these pickers and labels stay null.
                if (fontSizeButton != null) {
                    // read viewModel.appSettings.fontSizeButton.name
                    fontSizeLabelViewModel = fontSizeButton.getName();
                    // read viewModel.appSettings.fontSizeButton.picker
                    articleFontSizeValueViewModel = fontSizeButton.getPicker();
                }

                if (appearanceButton != null) {
                    // read viewModel.appSettings.appearanceButton.name
                    appearanceLabelViewModel = appearanceButton.getName();
                    // read viewModel.appSettings.appearanceButton.picker
                    appAppearanceValueViewModel = appearanceButton.getPicker();
                }

                if (streamingOverNetworkButton != null) {
                    // read viewModel.appSettings.streamingOverNetworkButton.toggleButton
                    customizeMobilePreferenceValueViewModel = streamingOverNetworkButton.getToggleButton();
                    // read viewModel.appSettings.streamingOverNetworkButton.label
                    streamingOverNetworkLabelViewModel = streamingOverNetworkButton.getLabel();
                }

                if (versionButton != null) {
                    // read viewModel.generalSettings.versionButton.name
                    versionPrefixLabelViewModel = versionButton.getName();
                    // read viewModel.generalSettings.versionButton.value
                    versionValueLabelViewModel = versionButton.getValue();
                }

                if (emailLabel != null) {
                    // read viewModel.accountSettings.emailLabel.name
                    emailLabelViewModel1 = emailLabel.getName();
                    // read viewModel.accountSettings.emailLabel.value
                    emailValueLabelViewModel = emailLabel.getValue();
                }
        }
        // 0x18 is 0x8 | 0x10, which is a subset of 0x1c. Whenever this block runs, the block above
        // has already filled in the section locals it reads, so the two blocks must keep this
        // order and these masks.
        if ((dirtyFlags & 0x18L) != 0) {



                // The comments sign-in button is read into customizeMobilePreferenceViewModel and
                // later passed to settingsAccountCommentsSignInButton. Its name does not match the
                // view it feeds.
                if (commentsSettings1 != null) {
                    // read viewModel.commentsSettings.commentsSignInButton
                    customizeMobilePreferenceViewModel = commentsSettings1.getCommentsSignInButton();
                }
                if (privacySettings1 != null) {
                    // read viewModel.privacySettings.privacyNoticeButton
                    privacyNoticeButtonViewModel = privacySettings1.getPrivacyNoticeButton();
                    // read viewModel.privacySettings.privacySettingButton
                    privacySettingButtonViewModel = privacySettings1.getPrivacySettingButton();
                }
                if (accountSettings1 != null) {
                    // read viewModel.accountSettings.subscribeButton
                    subscribeButtonViewModel = accountSettings1.getSubscribeButton();
                    // read viewModel.accountSettings.signInButton
                    settingsAccountSignInButtonViewModel = accountSettings1.getSignInButton();
                    // read viewModel.accountSettings.restorePurchaseButton
                    restorePurchaseButtonViewModel = accountSettings1.getRestorePurchaseButton();
                    // read viewModel.accountSettings.deleteAccountButton
                    deleteAccountButtonViewModel = accountSettings1.getDeleteAccountButton();
                }
                if (notificationsSettings != null) {
                    // read viewModel.notificationsSettings.sportEventsNotifications
                    sportEventsNotificationsViewModel = notificationsSettings.getSportEventsNotifications();
                }
        }
        // Same 0x1c mask as the read block above. Each view is bound with the values just read and
        // the current wrapper, so a wrapper change alone still rebinds all of them.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.appAppearance, appearanceButton, lifecycleOwnerWrapper);
            // The spinner rows use the settings_spinner_item layout. The three trailing arguments
            // are passed as null.
            ca.talveno.mobile.android.binding.PickerBinding.bind(this.appAppearanceValue, appAppearanceValueViewModel, lifecycleOwnerWrapper, R.layout.settings_spinner_item, null, null, null);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.articleFontSize, fontSizeButton, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.PickerBinding.bind(this.articleFontSizeValue, articleFontSizeValueViewModel, lifecycleOwnerWrapper, R.layout.settings_spinner_item, null, null, null);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.customizeMobilePreference, streamingOverNetworkButton, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.SwitchBinding.bindSwitch(this.customizeMobilePreferenceValue, customizeMobilePreferenceValueViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.privacySectionTitle, privacySectionTitleLabelViewModel1, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.appSectionTitle, appSectionTitleLabelViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.accountSectionTitle, accountSectionTitleLabelViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.streamingOverNetworkLabel, streamingOverNetworkLabelViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.notificationsSectionTitle, notificationsSectionTitleLabelViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.subscriptionsSectionTitle, subscriptionsSectionTitleViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.subscriptionSettingLabel, subscriptionSettingViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.generalSectionTitle, generalSectionTitleLabelViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.settingsAccountCommentsHeader, commentsSectionTitleLabelViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.settingsAppearanceLabel, appearanceLabelViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.settingsEmail, emailLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.settingsEmailLabel, emailLabelViewModel1, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.settingsEmailValue, emailValueLabelViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.settingsFontSizeLabel, fontSizeLabelViewModel, lifecycleOwnerWrapper);
            // The alert topic list drives the notification RecyclerView. A null list is handed
            // through as is.
            ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.settingsNotificationList, alertTopics, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.SecretAction.bindSecretActionViewModel(this.settingsVersion, versionButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.settingsVersionPrefix, versionPrefixLabelViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.settingsVersionValue, versionValueLabelViewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.subscriptionsPreference, subscriptionSettingViewModel, lifecycleOwnerWrapper);
        }
        // 0x14 is 0x4 | 0x10. Only the wrapper is forwarded to the included buttons here; their
        // view models are handled separately under 0x18.
        if ((dirtyFlags & 0x14L) != 0) {

            this.subscribeButton.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.restorePurchaseButton.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.deleteAccountButton.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.privacyNoticeButton.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.privacySettingButton.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.sportEventsNotificationsButton.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.settingsAccountCommentsSignInButton.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.settingsAccountSignInButton.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // Included buttons receive new view models only when the view model changed or everything
        // was invalidated. A change to the wrapper alone leaves them as they are.
        if ((dirtyFlags & 0x18L) != 0) {

            this.subscribeButton.setViewModel(subscribeButtonViewModel);
            // Binds the privacy section container to the privacy section view model. This call is
            // gated only on the view model bits, with no wrapper.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.privacySection, privacySettings1);
            this.restorePurchaseButton.setViewModel(restorePurchaseButtonViewModel);
            this.deleteAccountButton.setViewModel(deleteAccountButtonViewModel);
            this.privacyNoticeButton.setViewModel(privacyNoticeButtonViewModel);
            this.privacySettingButton.setViewModel(privacySettingButtonViewModel);
            this.sportEventsNotificationsButton.setViewModel(sportEventsNotificationsViewModel);
            this.settingsAccountCommentsSignInButton.setViewModel(customizeMobilePreferenceViewModel);
            this.settingsAccountSignInButton.setViewModel(settingsAccountSignInButtonViewModel);
        }
        // Runs on every pass, whatever the flags say, so each included button flushes its own
        // pending bindings right after this screen has pushed values into it.
        executeBindingsOn(settingsAccountSignInButton);
        executeBindingsOn(subscribeButton);
        executeBindingsOn(restorePurchaseButton);
        executeBindingsOn(deleteAccountButton);
        executeBindingsOn(settingsAccountCommentsSignInButton);
        executeBindingsOn(privacyNoticeButton);
        executeBindingsOn(privacySettingButton);
        executeBindingsOn(sportEventsNotificationsButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
