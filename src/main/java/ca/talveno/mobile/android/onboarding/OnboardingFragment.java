package ca.talveno.mobile.android.onboarding;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.App;
import ca.talveno.mobile.android.common.activity.BaseActivity;
import ca.talveno.mobile.android.common.fragment.BaseFragment;
import ca.talveno.mobile.android.common.utility.AppSettings;
import ca.talveno.mobile.android.common.utility.LogHelper;
import ca.talveno.mobile.android.common.utility.PreferenceHelper;
import ca.talveno.mobile.android.di.components.ApplicationComponent;

import com.evtara.media.sdk.extensions.VersionExtensionsKt;
import com.evtara.media.sdk.model.configuration.onboarding.OnboardingConfiguration;
import com.evtara.media.sdk.model.configuration.onboarding.OnboardingItemConfiguration;
import com.evtara.media.sdk.model.configuration.onboarding.OnboardingStep;
import com.evtara.media.sdk.model.domain.AnalyticsContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OnboardingFragment extends BaseFragment {
    @NonNull
    public static final String TAG = LogHelper.makeLogTag(OnboardingFragment.class);

    private ViewPager viewPager;
    private ViewGroup stepIndicatorContainer;
    private Button nextButton;
    private List onboardingConfigs;

    private final List<OnboardingStep> steps = new ArrayList<>();

    /**
     * -1 means no page has been shown yet, so showPage has no previous indicator to deselect.
     */
    private int currentPosition = -1;

    /**
     * Assumes the indicator container has one child per step; with zero steps getChildAt returns
     * null and this throws.
     */
    private void showPage(int newPosition) {
        if (currentPosition != -1) {
            stepIndicatorContainer.getChildAt(currentPosition).setSelected(false);
        }

        stepIndicatorContainer.getChildAt(newPosition).setSelected(true);
        currentPosition = newPosition;

        // The last step shows "done" instead of "next", since the next button dismisses there.
        nextButton.setText(getString(newPosition == steps.size() - 1 ?
                R.string.onboarding_done : R.string.onboarding_next));
    }

    /**
     * Keyed by the minimum app version, so all items sharing a version are marked viewed together.
     */
    private static String getViewedKey(final String version) {
        return "onboarding_viewed_" + version;
    }

    private void onNextClicked(final View v) {
     // Advancing the pager fires onPageSelected, which updates currentPosition through showPage.
     if (currentPosition < steps.size() - 1) {
            viewPager.setCurrentItem(currentPosition + 1);
        } else {
            dismiss();
        }
    }

    private void onSkipClicked(final View view) {
        dismiss();
    }

    /**
     * Returns null when there is no application component or onboarding is disabled, otherwise the
     * items whose minimum version the app meets and that have not been marked viewed; the list may
     * be empty.
     */
    public static List<OnboardingItemConfiguration> getApplicableOnboardingConfigs(
            final App app, final OnboardingConfiguration onboardingConfiguration) {
        final ApplicationComponent applicationComponent = app != null ? app.getApplicationComponent() : null;
        if (applicationComponent == null) {
            return null;
        }

        final PreferenceHelper preferenceHelper = applicationComponent.getPreferenceHelper();

        if (!onboardingConfiguration.isEnabled()) {
            return null;
        }

        List<OnboardingItemConfiguration> result = new ArrayList<>();
        for (final OnboardingItemConfiguration item: onboardingConfiguration.getConfig()) {
            final String configVersion = item.getMinimumAppVersion();
            final String appVersion = AppSettings.INSTANCE.getVersionName();

            // Items requiring a newer app version than the running one are skipped.
            if (VersionExtensionsKt.isVersionNewerThan(configVersion, appVersion)) {
                continue;
            }

            if (preferenceHelper.hasPreference(getViewedKey(configVersion))) {
                continue;
            }

            result.add(item);
        }

        return result;
    }

    public static OnboardingFragment createInstance(
            final List<OnboardingItemConfiguration> onboardingConfigurations,
            final boolean isEdgeToEdgeEnabled) {
        final OnboardingFragment fragment = new OnboardingFragment();

        final Bundle bundle = new Bundle();
        // Only a Serializable list survives in the arguments; otherwise the fragment gets no
        // configs and shows no steps.
        if (onboardingConfigurations instanceof Serializable) {
            bundle.putSerializable("InstanceState.OnboardingInfo",
                    (Serializable) onboardingConfigurations);
        }

        fragment.setArguments(bundle);
        // Not cancelable, so the dialog closes only through next/done or skip.
        fragment.setCancelable(false);

        return fragment;
    }

    @Nullable
    @Override
    public AnalyticsContext getAnalyticsContext() {
        return new AnalyticsContext.PageContext(
                getParentAnalyticsContext(),
                "onboarding",
                "modal"
        );
    }

    @NonNull
    @Override
    public String getClassTag() {
        return "OnboardingFragment";
    }

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // populate onboarding info
        final Bundle arguments = getArguments();
        // Arguments are restored after recreation, so the steps are rebuilt from them here each
        // time.
        if (getArguments() != null && arguments.containsKey("InstanceState.OnboardingInfo")) {
            onboardingConfigs = (List) arguments.getSerializable("InstanceState.OnboardingInfo");
        }

        // Steps from all items are flattened into one pager, in item order.
        if (onboardingConfigs != null) {
            for (final OnboardingItemConfiguration configuration : (List<OnboardingItemConfiguration>) onboardingConfigs) {
                steps.addAll(configuration.getSteps());
            }
        }

        // Shown as a modal dialog rather than embedded.
        setShowsDialog(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_onboarding, container, false);

        viewPager = (ViewPager) v.findViewById(R.id.onboardingViewPager);
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(getContext(), steps);
        viewPager.setAdapter(adapter);
        // Keeps every page alive so step views and their loaded assets are not rebuilt while
        // swiping.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        stepIndicatorContainer = (ViewGroup) v.findViewById(R.id.onboardingStepIndicatorContainer);

        for (int i = 0; i < steps.size(); i++) {
            final View indicator = inflater.inflate(R.layout.onboarding_indicator, stepIndicatorContainer, false);
            stepIndicatorContainer.addView(indicator);
        }

        // if there are no steps to show then don't show step indicator container
        if (steps.isEmpty()) {
            stepIndicatorContainer.setVisibility(View.GONE);
        } else {
            stepIndicatorContainer.setVisibility(View.VISIBLE);
        }

        nextButton = (Button) v.findViewById(R.id.onboardingNext);
        nextButton.setOnClickListener(this::onNextClicked);

        final View skip = v.findViewById(R.id.onboardingSkip);
        skip.setOnClickListener(this::onSkipClicked);

        // Set before showPage(0) so the indicator at position 0 is treated as the previous
        // selection and cleared before being reselected.
        if (!steps.isEmpty()) {
            currentPosition = 0;
            showPage(0);
        }

        // Set background color to transparent.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        analyticsUseCase.onPageView(
                requireAnalyticsContext()
        );
    }

    @Override
    public void onStop() {
        // Runs on every stop, not only on dismissal, so backgrounding the app also marks these
        // versions as viewed.
        super.onStop();

        // Loop through each version and mark as viewed.
        if (getActivity() instanceof BaseActivity) {
            final App app = ((BaseActivity) getActivity()).getApp();

            final PreferenceHelper preferenceHelper = app.getApplicationComponent().getPreferenceHelper();

            // Throws if onboardingConfigs was never set from the arguments.
            for (final OnboardingItemConfiguration configuration : (List<OnboardingItemConfiguration>) onboardingConfigs) {
                final String version = configuration.getMinimumAppVersion();
                preferenceHelper.setPreference(getViewedKey(version), true);
            }
        }
    }
}
