package ca.talveno.mobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.ViewBinding;
import ca.talveno.mobile.android.scoreboard.ScoreboardSectionHelper;

import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardSectionViewModel;
import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModel;

/**
 * Binds the scoreboard section layout: the root ScoreboardSection, four tagged text or animation
 * views and an untagged bottom divider.
 */
public class ViewScoreboardSectionBindingImpl extends ViewScoreboardSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The bottom divider has an id but no binding expression, so it sits at slot 6, after the
        // six tagged views in slots 0 to 5.
        sViewsWithIds.put(R.id.bottom_divider, 6);
    }
    // views
    @NonNull
    private final ca.talveno.mobile.android.common.view.ScoreboardSection mboundView0;

    // dirty flags: 0x1 lifecycleOwnerWrapper, 0x2 helper, 0x4 viewModel, 0x8 full rebind
    private  long mDirtyFlags = -1L;

    public ViewScoreboardSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the tagged views at 1 to 5 and the id-only divider at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewScoreboardSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (TextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clearing the tags removes the layout markers mapBindings read, so the views keep no
        // binding placeholder tag.
        this.brandImage.setTag(null);
        this.collapsedIndicator.setTag(null);
        this.deepLink.setTag(null);
        this.mboundView0 = (ca.talveno.mobile.android.common.view.ScoreboardSection) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitleScoreboard.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts every binding dirty so the first frame applies the view model and the touch-area
        // padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x8 alone still hits every mask in
                // executeBindings (0x8 & 0xd and 0x8 & 0xf are nonzero).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a flag set on another thread is not
            // missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 17, 8 and 30 must match the generated BR constants; any other id returns
        // false and leaves state untouched.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (8 == variableId) {
            setHelper((ScoreboardSectionHelper) variable);
        }
        else if (30 == variableId) {
            setViewModel((ScoreboardSectionViewModel) variable);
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
            // Flag is set before the rebind request so the scheduled pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ScoreboardSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setHelper(@Nullable ScoreboardSectionHelper Helper) {
        this.mHelper = Helper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared atomically; a setter racing this pass marks a fresh flag
        // and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapperJavaLangObjectNull = mLifecycleOwnerWrapper;
        ca.talveno.mobile.android.scoreboard.ScoreboardSectionHelper helper = mHelper;
        com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardSectionViewModel viewModelJavaLangObjectNull = mViewModel;
        if ((dirtyFlags & 0x8L) != 0) {
            // The 20 dp extra touch area does not depend on any variable, so it runs only on a
            // full rebind (0x8).
            BindingAdapterPropertyCustom.bindTouchAreaExtraSpaceDp(this.brandImage, 20);
            BindingAdapterPropertyCustom.bindTouchAreaExtraSpaceDp(this.deepLink, 20);
        }
        // 0xd is owner, view model or full rebind; a helper-only change (0x2) skips these child
        // bindings.
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null view model every child binder receives null rather than throwing.
            ViewModel viewModelCollapsedIndicator = viewModelJavaLangObjectNull != null ? viewModelJavaLangObjectNull.getCollapsedIndicator() : null;

            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.brandImage, viewModelJavaLangObjectNull != null ? viewModelJavaLangObjectNull.getBrandButton() : null, lifecycleOwnerWrapperJavaLangObjectNull);
            ViewBinding.bindVisibility(this.collapsedIndicator, viewModelCollapsedIndicator != null ? viewModelCollapsedIndicator.getHidden() : null, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.deepLink, viewModelJavaLangObjectNull != null ? viewModelJavaLangObjectNull.getDeepLinkButton() : null, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.subTitleScoreboard, viewModelJavaLangObjectNull != null ? viewModelJavaLangObjectNull.getSubTitle() : null, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, viewModelJavaLangObjectNull != null ? viewModelJavaLangObjectNull.getTitle() : null, lifecycleOwnerWrapperJavaLangObjectNull);
        }
        // 0xf covers every flag, because the root bind takes the view model, the owner and the
        // helper together.
        if ((dirtyFlags & 0xfL) != 0) {

            ca.talveno.mobile.android.common.view.ScoreboardSectionKt.bind(this.mboundView0, viewModelJavaLangObjectNull, lifecycleOwnerWrapperJavaLangObjectNull, helper);
        }
    }
}
