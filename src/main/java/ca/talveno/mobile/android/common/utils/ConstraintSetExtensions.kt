package ca.talveno.mobile.android.common.utils

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * These overloads take views and pass view.id, so each view must have an id set before its
 * constraints are built.
 */
fun ConstraintSet.clear(view: View, anchor: Int) {
    this.clear(view.id, anchor)
}

fun ConstraintSet.connect(startView: View, startSide: Int, endView: View, endSide: Int) {
    this.connect(startView.id, startSide, endView.id, endSide)
}

fun ConstraintSet.connect(
    startView: View,
    startSide: Int,
    endView: View,
    endSide: Int,
    margin: Int,
) {
    this.connect(startView.id, startSide, endView.id, endSide, margin)
}
/**
 * Mixed forms for when one side is already an id, such as ConstraintSet.PARENT_ID, and the other
 * is a view.
 */
fun ConstraintSet.connect(startId: Int, startSide: Int, endView: View, endSide: Int) {
    this.connect(startId, startSide, endView.id, endSide)
}

fun ConstraintSet.connect(startId: Int, startSide: Int, endView: View, endSide: Int, margin: Int) {
    this.connect(startId, startSide, endView.id, endSide, margin)
}
fun ConstraintSet.connect(startView: View, startSide: Int, endId: Int, endSide: Int) {
    this.connect(startView.id, startSide, endId, endSide)
}

fun ConstraintSet.connect(startView: View, startSide: Int, endId: Int, endSide: Int, margin: Int) {
    this.connect(startView.id, startSide, endId, endSide, margin)
}

fun ConstraintLayout.applyConstraints(block: ConstraintSet.() -> Unit) {
    val set = ConstraintSet()
    // Copies the current constraints of this layout's children so the block edits them instead of
    // starting from an empty set, which would drop every existing constraint.
    set.clone(this)
    set.block()
    // Nothing changes on screen until this call; the block only edits the copy, so an exception
    // inside it leaves the layout untouched.
    set.applyTo(this)
}

/**
 * Same effect as ConstraintSet.clear(view, anchor) above, with the receiver and set swapped.
 */
fun View.clear(anchor: Int, constraintSet: ConstraintSet) {
    constraintSet.clear(this.id, anchor)
}

/**
 * Pins all four sides, so with equal constraints on both ends the view is centered in the parent.
 * A null margin uses the two-argument connect, which adds no margin instead of passing a zero.
 */
fun View.constrainWithParent(constraintSet: ConstraintSet, margin: Int? = null) {
    topToTopOfParent(constraintSet, margin)
    bottomToBottomOfParent(constraintSet, margin)
    startToStartOfParent(constraintSet, margin)
    endToEndOfParent(constraintSet, margin)
}

/**
 * Pins all four sides to the matching sides of the given view, so this view overlays it. Both
 * views need ids and must be children of the same layout the set is applied to.
 */
fun View.constrainWith(view: View, constraintSet: ConstraintSet, margin: Int? = null) {
    topToTopOf(view, constraintSet, margin)
    bottomToBottomOf(view, constraintSet, margin)
    startToStartOf(view, constraintSet, margin)
    endToEndOf(view, constraintSet, margin)
}

/**
 * Every edge helper below keeps one rule: a null margin calls the connect overload without a
 * margin, and a non-null margin, zero included, is passed through as given.
 */
fun View.bottomToBottomOf(view: View, constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(this.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.BOTTOM, margin)
    } else {
        constraintSet.connect(this.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.BOTTOM)
    }
}

fun View.bottomToBottomOfParent(constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(
            this.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            margin
        )
    } else {
        constraintSet.connect(
            this.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
    }
}

fun View.bottomToTopOf(view: View, constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(this.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.TOP, margin)
    } else {
        constraintSet.connect(this.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.TOP)
    }
}

/**
 * Passes the ratio string through unchanged; null is handed to setDimensionRatio as well.
 */
fun View.dimensionRatio(ratio: String?, constraintSet: ConstraintSet) {
    constraintSet.setDimensionRatio(this.id, ratio)
}

fun View.endToEndOf(view: View, constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(this.id, ConstraintSet.END, view.id, ConstraintSet.END, margin)
    } else {
        constraintSet.connect(this.id, ConstraintSet.END, view.id, ConstraintSet.END)
    }
}

fun View.endToEndOfParent(constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(
            this.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            margin
        )
    } else {
        constraintSet.connect(
            this.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
    }
}

fun View.endToStartOf(view: View, constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(this.id, ConstraintSet.END, view.id, ConstraintSet.START, margin)
    } else {
        constraintSet.connect(this.id, ConstraintSet.END, view.id, ConstraintSet.START)
    }
}

/**
 * Links this view's end to the parent's start, which places it outside the parent on the start
 * side unless a negative margin pulls it back in.
 */
fun View.endToStartOfParent(constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(
            this.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            margin
        )
    } else {
        constraintSet.connect(
            this.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
    }
}

/**
 * Argument order differs from setGoneMargin: value comes first here, the anchor second.
 */
fun View.goneMargin(value: Int, anchor: Int, constraintSet: ConstraintSet) {
    constraintSet.setGoneMargin(this.id, anchor, value)
}

fun View.guideBegin(constraintSet: ConstraintSet, margin: Int) {
    constraintSet.setGuidelineBegin(this.id, margin)
}

fun View.guideEnd(constraintSet: ConstraintSet, margin: Int) {
    constraintSet.setGuidelineEnd(this.id, margin)
}

/**
 * Sets only the percent on this id; it has an effect only when this view is a Guideline.
 */
fun View.guidePercent(constraintSet: ConstraintSet, percent: Float) {
    constraintSet.setGuidelinePercent(this.id, percent)
}

fun View.horizontalBias(bias: Float, constraintSet: ConstraintSet) {
    constraintSet.setHorizontalBias(this.id, bias)
}

/**
 * The parameter is named width but is used as the maximum height.
 */
fun View.maxHeight(width: Int, constraintSet: ConstraintSet) {
    constraintSet.constrainMaxHeight(this.id, width)
}

fun View.maxWidth(width: Int, constraintSet: ConstraintSet) {
    constraintSet.constrainMaxWidth(this.id, width)
}

fun View.percentWidth(percent: Float, constraintSet: ConstraintSet) {
    constraintSet.constrainPercentWidth(this.id, percent)
}

fun View.startToEndOf(view: View, constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(this.id, ConstraintSet.START, view.id, ConstraintSet.END, margin)
    } else {
        constraintSet.connect(this.id, ConstraintSet.START, view.id, ConstraintSet.END)
    }
}

/**
 * Links this view's start to the parent's end, which places it beyond the parent's end edge.
 */
fun View.startToEndOfParent(constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(
            this.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            margin
        )
    } else {
        constraintSet.connect(
            this.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
    }
}

fun View.startToStartOf(view: View, constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(this.id, ConstraintSet.START, view.id, ConstraintSet.START, margin)
    } else {
        constraintSet.connect(this.id, ConstraintSet.START, view.id, ConstraintSet.START)
    }
}

fun View.startToStartOfParent(constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(
            this.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            margin
        )
    } else {
        constraintSet.connect(
            this.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
    }
}

fun View.topToBottomOf(view: View, constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(this.id, ConstraintSet.TOP, view.id, ConstraintSet.BOTTOM, margin)
    } else {
        constraintSet.connect(this.id, ConstraintSet.TOP, view.id, ConstraintSet.BOTTOM)
    }
}

/**
 * Links this view's top to the parent's bottom, which places it below the parent.
 */
fun View.topToBottomOfParent(constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(
            this.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            margin
        )
    } else {
        constraintSet.connect(
            this.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
    }
}

fun View.topToTopOf(view: View, constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(this.id, ConstraintSet.TOP, view.id, ConstraintSet.TOP, margin)
    } else {
        constraintSet.connect(this.id, ConstraintSet.TOP, view.id, ConstraintSet.TOP)
    }
}

fun View.topToTopOfParent(constraintSet: ConstraintSet, margin: Int? = null) {
    if (margin != null) {
        constraintSet.connect(
            this.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            margin
        )
    } else {
        constraintSet.connect(
            this.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
    }
}

fun View.width(width: Int, constraintSet: ConstraintSet) {
    constraintSet.constrainWidth(this.id, width)
}
