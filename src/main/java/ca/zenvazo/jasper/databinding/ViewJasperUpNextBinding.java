package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the view_jasper_up_next layout. All fields are final and non-null, and are
 * set once in the constructor.
 */
public abstract class ViewJasperUpNextBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatButton signInButton;
    @NonNull
    public final ConstraintLayout upNextButtonContainer;
    @NonNull
    public final MaterialCardView upNextCard;
    @NonNull
    public final ImageButton upNextCloseButton;
    @NonNull
    public final LinearLayout upNextContent;
    @NonNull
    public final TextView upNextContentSubtitle;
    @NonNull
    public final TextView upNextContentTitle;
    @NonNull
    public final LinearLayout upNextControlsContainer;
    @NonNull
    public final ImageButton upNextPlayButton;
    @NonNull
    public final ProgressBar upNextRemainingTimeProgressView;
    @NonNull
    public final ImageView upNextThumbnail;

    /**
     * The view arguments must arrive in the same order as the fields they fill.
     */
    protected ViewJasperUpNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, AppCompatButton signInButton,
        ConstraintLayout upNextButtonContainer, MaterialCardView upNextCard,
        ImageButton upNextCloseButton, LinearLayout upNextContent, TextView upNextContentSubtitle,
        TextView upNextContentTitle, LinearLayout upNextControlsContainer,
        ImageButton upNextPlayButton, ProgressBar upNextRemainingTimeProgressView,
        ImageView upNextThumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.signInButton = signInButton;
        this.upNextButtonContainer = upNextButtonContainer;
        this.upNextCard = upNextCard;
        this.upNextCloseButton = upNextCloseButton;
        this.upNextContent = upNextContent;
        this.upNextContentSubtitle = upNextContentSubtitle;
        this.upNextContentTitle = upNextContentTitle;
        this.upNextControlsContainer = upNextControlsContainer;
        this.upNextPlayButton = upNextPlayButton;
        this.upNextRemainingTimeProgressView = upNextRemainingTimeProgressView;
        this.upNextThumbnail = upNextThumbnail;
    }

    /**
     * Inflates with the default binding component. When attachToRoot is true the new view is added
     * to root.
     */
    @NonNull
    public static ViewJasperUpNextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates view_jasper_up_next with an explicit component.
     */
    @NonNull
    @Deprecated
    public static ViewJasperUpNextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperUpNextBinding>inflateInternal(inflater, R.layout.view_jasper_up_next, root, attachToRoot, component);
    }

    @NonNull
    public static ViewJasperUpNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload has no parent, so the view is inflated detached and takes no layout params
     * from a parent.
     */
    @NonNull
    @Deprecated
    public static ViewJasperUpNextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewJasperUpNextBinding>inflateInternal(inflater, R.layout.view_jasper_up_next, null, false, component);
    }

    /**
     * Binds to a view that is already inflated, using the default component.
     */
    public static ViewJasperUpNextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperUpNextBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_jasper_up_next, or the cast here fails.
        return (ViewJasperUpNextBinding)bind(component, view, R.layout.view_jasper_up_next);
    }
}
