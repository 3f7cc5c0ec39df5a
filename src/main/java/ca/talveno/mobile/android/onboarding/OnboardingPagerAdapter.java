package ca.talveno.mobile.android.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.utils.ImageViewExtensionsKt;

import com.evtara.media.sdk.model.configuration.onboarding.OnboardingStep;

import java.util.List;

/**
 * Builds one page per onboarding step; the list is shared with the fragment, not copied.
 */
class OnboardingPagerAdapter extends PagerAdapter {
    private final List<OnboardingStep> steps;
    private final Context context;

    public OnboardingPagerAdapter(Context context, List<OnboardingStep> steps) {
        super();
        this.context = context;
        this.steps = steps;
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull final View view, @NonNull final Object o) {
        // Pages are keyed by their own view, which instantiateItem returns.
        return view == o;
    }

    private void bindLogo(final ImageView logoView, final OnboardingStep step) {
        OnboardingStep.Logo logo = step.getLogo();

        // With no logo the view keeps whatever the layout defines.
        if (logo == null) return;

        int drawableId;
        switch (logo) {
            case FANDUEL:
                drawableId = R.drawable.ic_fanduel_text_logo;
                break;
            case GRAND_POOL:
                drawableId = R.drawable.grandpool_logo;
                break;
            case WORLD_CUP:
                drawableId = R.drawable.ic_wc_onboarding_logo;
                break;
            case TSN_PLUS:
                drawableId = R.drawable.ic_tsnplus_logo_tagline;
                break;
            case FORMULA_1:
                drawableId = R.drawable.formula_one;
                break;
            // Any logo value not listed above falls back to the brand logo.
            default:
                drawableId = R.drawable.ic_brand_logo_onboarding;
        }

        logoView.setImageDrawable(
                ContextCompat.getDrawable(logoView.getContext(), drawableId));
    }

    /**
     * The banner is only made visible when text exists; otherwise its layout visibility stands.
     */
    private void bindPromotionalBanner(final TextView promotionalBannerView,
                                       final OnboardingStep step) {
        if (step.getPromotionalBannerText() != null) {
            promotionalBannerView.setText(step.getPromotionalBannerText());
            promotionalBannerView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container,
                                  final int position) {
        // Inflated without attaching; the view is added to the container explicitly below, as
        // PagerAdapter requires.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.onboarding_step, container, false);
        OnboardingStep step = steps.get(position);

        ImageView logoView = view.findViewById(R.id.onboardingLogo);
        TextView titleView = view.findViewById(R.id.onboardingTitle);
        TextView promotionalBannerView = view.findViewById(R.id.onboardingPromotionalBanner);
        ImageView animationView = view.findViewById(R.id.onboardingAnimationFrame);

        bindPromotionalBanner(promotionalBannerView, step);
        bindLogo(logoView, step);

        titleView.setText(step.getTitle());
        // The asset at this URL is loaded into the animation frame.
        ImageViewExtensionsKt.load(animationView, step.getAssetUrl());

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container,
                            final int position,
                            @NonNull final Object o) {
        // Removes the same view returned by instantiateItem for this position.
        container.removeView((View) o);
    }
}
