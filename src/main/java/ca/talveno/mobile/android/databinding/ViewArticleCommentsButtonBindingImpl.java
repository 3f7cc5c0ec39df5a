package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.KwordBindingAdapter;

import com.evtara.media.localization.KWordTranslation;

public class ViewArticleCommentsButtonBindingImpl extends ViewArticleCommentsButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The count view is found by its id rather than a binding tag and lands at index 2; no
        // pass writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.article_comments_button_count, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewArticleCommentsButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the ConstraintLayout root at 0, the label TextView at 1, the count at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewArticleCommentsButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit. With no variables, the label is set once after construction
                // and again only when invalidateAll is called.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so an invalidateAll during the pass schedules another one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // setContentDescription exists only from API 4; the guard keeps the call off older
            // platforms.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(KwordBindingAdapter.convertLocalizedString(KWordTranslation.ARTICLE_COMMENTS_BUTTON));
            }
            // Same translation key as the content description, so the accessibility text and the
            // visible label always match.
            TextViewBindingAdapter.setText(this.mboundView1, KwordBindingAdapter.convertLocalizedString(KWordTranslation.ARTICLE_COMMENTS_BUTTON));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
