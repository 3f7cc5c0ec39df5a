package androidx.constraintlayout.motion.widget;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * A motion scene read from its XML resource without a MotionLayout, so that a plain ConstraintLayout can apply
 * the scene's constraint sets (MotionScene's reading constructor and id lookup are package-private, hence the
 * package).
 */
public class BellMotionScene extends MotionScene {

    public BellMotionScene(Context context, int sceneResourceId) {
        // No MotionLayout is passed; the scene is read only to hand its constraint sets to a plain
        // ConstraintLayout.
        super(context, null, sceneResourceId);
    }

    /** The constraint set that the scene declares under {@code constraintSetId}, or null. */
    public ConstraintSet getConstraintSetFromResourceId(int constraintSetId) {
        // Looks the id up among the sets parsed from the scene's XML.
        return getConstraintSet(constraintSetId);
    }
}
