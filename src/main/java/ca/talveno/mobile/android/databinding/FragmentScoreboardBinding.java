package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView;

import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController;
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Holds the views of fragment_scoreboard that have ids, plus three bindable variables. Subclasses
 * set the variables and push them into the views when pending bindings run.
 */
public abstract class FragmentScoreboardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView calendarIcon;

    @NonNull
    public final ConstraintLayout dateContainer;

    @NonNull
    public final RecyclerView dates;

    @NonNull
    public final RecyclerView events;

    @NonNull
    public final RecyclerView leagues;

    @NonNull
    public final RecyclerView scoreboardReorderList;

    @NonNull
    public final SwipeRefreshLayoutWithEmptyView swipeRefreshLayout;

    /**
     * The setters store these fields and mark them dirty. The getters return whatever was last
     * set, which may be null.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected RefreshPageViewModelController mRefreshPageViewModelController;

    @Bindable
    protected ScoreboardViewModel mViewModel;

    /**
     * Every view argument must already be cast from the mapped bindings array. The fields are
     * final, so they cannot be rebound after construction.
     */
    protected FragmentScoreboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView calendarIcon, ConstraintLayout dateContainer, RecyclerView dates,
            RecyclerView events, RecyclerView leagues, RecyclerView scoreboardReorderList,
            SwipeRefreshLayoutWithEmptyView swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarIcon = calendarIcon;
        this.dateContainer = dateContainer;
        this.dates = dates;
        this.events = events;
        this.leagues = leagues;
        this.scoreboardReorderList = scoreboardReorderList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Passing null is allowed. The bindings then receive a null wrapper on the next rebind.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setRefreshPageViewModelController(@Nullable RefreshPageViewModelController refreshPageViewModelController);

    @Nullable
    public RefreshPageViewModelController getRefreshPageViewModelController() {
        return mRefreshPageViewModelController;
    }

    public abstract void setViewModel(@Nullable ScoreboardViewModel viewModel);

    @Nullable
    public ScoreboardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * params.
     */
    @NonNull
    public static FragmentScoreboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends here or at the parentless variant, always with the
     * fragment_scoreboard layout.
     */
    @NonNull
    @Deprecated
    public static FragmentScoreboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentScoreboardBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.fragment_scoreboard, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScoreboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentScoreboardBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.fragment_scoreboard, null, false, component);
    }

    /**
     * The view must be the root of an already inflated fragment_scoreboard layout, or the cast in
     * the overload below fails.
     */
    public static FragmentScoreboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScoreboardBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentScoreboardBinding)bind(component, view, ca.talveno.mobile.android.R.layout.fragment_scoreboard);
    }
}
