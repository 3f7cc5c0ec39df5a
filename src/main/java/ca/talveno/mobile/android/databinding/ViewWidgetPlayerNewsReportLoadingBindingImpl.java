package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Indices into the bindings array are fixed: 0 is the shimmer root, 1 the item column, and 2 to 6
 * the five included item bindings.
 */
public class ViewWidgetPlayerNewsReportLoadingBindingImpl extends ViewWidgetPlayerNewsReportLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots cover the two own views plus the five includes; this count must match the
        // value passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // All five includes sit inside index 1, the item column, in display order: header, body,
        // header, body, footer.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_player_news_report_header_list_item_loading", "view_widget_player_news_report_body_list_item_loading", "view_widget_player_news_report_header_list_item_loading", "view_widget_player_news_report_body_list_item_loading", "view_widget_player_news_report_footer_list_item_loading"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.view_widget_player_news_report_header_list_item_loading, 
                R.layout.view_widget_player_news_report_body_list_item_loading, 
                R.layout.view_widget_player_news_report_header_list_item_loading, 
                R.layout.view_widget_player_news_report_body_list_item_loading, 
                R.layout.view_widget_player_news_report_footer_list_item_loading});
        sViewsWithIds = null;
    }
    @NonNull
    private final ShimmerFrameLayout shimmerLayout;
    @NonNull
    private final LinearLayout itemsLayout;
    @NonNull
    private final ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding firstHeaderItem;
    @NonNull
    private final ViewWidgetPlayerNewsReportBodyListItemLoadingBinding firstBodyItem;
    @NonNull
    private final ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding secondHeaderItem;
    @NonNull
    private final ViewWidgetPlayerNewsReportBodyListItemLoadingBinding secondBodyItem;
    @NonNull
    private final ViewWidgetPlayerNewsReportFooterListItemLoadingBinding footerItem;

    public ViewWidgetPlayerNewsReportLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the seven slots used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewWidgetPlayerNewsReportLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this layout observes no observable expressions, so
        // onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            );
        this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
        // Clearing the tags drops the binding markers so they are not left on the views after
        // mapping.
        this.shimmerLayout.setTag(null);
        this.itemsLayout = (LinearLayout) bindings[1];
        this.itemsLayout.setTag(null);
        this.firstHeaderItem = (ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding) bindings[2];
        // Registering each include lets its pending work run from this binding's executeBindings.
        setContainedBinding(this.firstHeaderItem);
        this.firstBodyItem = (ViewWidgetPlayerNewsReportBodyListItemLoadingBinding) bindings[3];
        setContainedBinding(this.firstBodyItem);
        this.secondHeaderItem = (ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding) bindings[4];
        setContainedBinding(this.secondHeaderItem);
        this.secondBodyItem = (ViewWidgetPlayerNewsReportBodyListItemLoadingBinding) bindings[5];
        setContainedBinding(this.secondBodyItem);
        this.footerItem = (ViewWidgetPlayerNewsReportFooterListItemLoadingBinding) bindings[6];
        setContainedBinding(this.footerItem);
        setRootTag(root);
        // Starts with every flag set, so the first frame binds even if no variable was ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the single-variable flags, because 0x4
                // already forces every expression in executeBindings.
                mDirtyFlags = 0x4L;
        }
        firstHeaderItem.invalidateAll();
        firstBodyItem.invalidateAll();
        secondHeaderItem.invalidateAll();
        secondBodyItem.invalidateAll();
        footerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any include still has work, so a caller waiting for
            // idle views also waits for the items.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstHeaderItem.hasPendingBindings()) {
            return true;
        }
        if (firstBodyItem.hasPendingBindings()) {
            return true;
        }
        if (secondHeaderItem.hasPendingBindings()) {
            return true;
        }
        if (secondBodyItem.hasPendingBindings()) {
            return true;
        }
        if (footerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: lifecycleOwnerWrapper, 30: viewModel
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The field is written before the flag so that a rebind reading the flag also sees the new
        // value.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every include receives the same owner, so LiveData in the item layouts observes the same
        // lifecycle as this view.
        super.setLifecycleOwner(lifecycleOwner);
        firstHeaderItem.setLifecycleOwner(lifecycleOwner);
        firstBodyItem.setLifecycleOwner(lifecycleOwner);
        secondHeaderItem.setLifecycleOwner(lifecycleOwner);
        secondBodyItem.setLifecycleOwner(lifecycleOwner);
        footerItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter that runs during the bind sets a fresh
            // flag and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LoadingViewModel viewModel = mViewModel;

        // The mask 0x7 covers the wrapper, the view model and invalidate-all, so any change at all
        // rebinds the shimmer; a null model is passed on as is.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewModelBinderKt.bindViewModel(this.shimmerLayout, viewModel, lifecycleOwnerWrapper);
        }
        // Includes are executed after this view, in layout order, even when no flag of this
        // binding was set.
        executeBindingsOn(firstHeaderItem);
        executeBindingsOn(firstBodyItem);
        executeBindingsOn(secondHeaderItem);
        executeBindingsOn(secondBodyItem);
        executeBindingsOn(footerItem);
    }
    /**
     * All bits set, so a pass that happens before invalidateAll still treats everything as dirty.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
