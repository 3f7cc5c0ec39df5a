package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.R;

/**
 * Binding for the player overlay layout. It declares no variables, so it only resolves views and
 * binds nothing at runtime.
 */
public class ViewJasperPlayerOverlayBindingImpl extends ViewJasperPlayerOverlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are taken by the root
        // and the tagged background include, so ids start at 2 and run to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seek, 2);
        sViewsWithIds.put(R.id.liveIndicator, 3);
        sViewsWithIds.put(R.id.topLeftButtonsContainer, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
        sViewsWithIds.put(R.id.topRightButtonsFlowContainer, 7);
        sViewsWithIds.put(R.id.multiplexButton, 8);
        sViewsWithIds.put(R.id.pipButton, 9);
        sViewsWithIds.put(R.id.castButton, 10);
        sViewsWithIds.put(R.id.infoButton, 11);
        sViewsWithIds.put(R.id.contentTitle, 12);
        sViewsWithIds.put(R.id.playPauseButton, 13);
        sViewsWithIds.put(R.id.customBrandZone, 14);
        sViewsWithIds.put(R.id.displayOptionsContainer, 15);
        sViewsWithIds.put(R.id.describedVideoButton, 16);
        sViewsWithIds.put(R.id.displayModeButton, 17);
        sViewsWithIds.put(R.id.closedCaptionsButton, 18);
        sViewsWithIds.put(R.id.languageButton, 19);
        sViewsWithIds.put(R.id.episodesButton, 20);
        sViewsWithIds.put(R.id.fullscreenButton, 21);
        sViewsWithIds.put(R.id.settingsButton, 22);
        sViewsWithIds.put(R.id.skipForwardButton, 23);
        sViewsWithIds.put(R.id.skipBackwardButton, 24);
    }

    private final ca.zenvazo.jasper.databinding.JasperPlayerOverlayBackgroundBinding mboundView1;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public ViewJasperPlayerOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 here must equal the highest slot index plus one. A slot past the array size would
        // throw when the view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewJasperPlayerOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor order, not slot order. Swapping two
        // entries of the same type compiles but binds the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[10]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[19]
            , (ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlayLiveBinding) (bindings[3] != null ? ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlayLiveBinding.bind((android.view.View) bindings[3]) : null)
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[13]
            , (ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarBinding) (bindings[2] != null ? ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarBinding.bind((android.view.View) bindings[2]) : null)
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[7]
            );
        // Included layouts are wrapped in their own bindings. A missing include leaves the field
        // null rather than failing.
        this.mboundView1 = bindings[1] != null ? ca.zenvazo.jasper.databinding.JasperPlayerOverlayBackgroundBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker left on the view from the layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs even though there is
        // nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, standing for the whole-layout rebind.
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
        // There are no variables, so any id is reported as accepted and then ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flags only makes hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
