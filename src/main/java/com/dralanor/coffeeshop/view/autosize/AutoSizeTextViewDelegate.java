package com.dralanor.coffeeshop.view.autosize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dralanor.coffeeshop.view.R;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Auto-scales the text of a text view depending on the width of the view and
 * the max lines number. Automatically wraps text by words. Supports setting
 * max lines number via attribute. If max lines number wasn't defined in the
 * attributes assumes that view allows single line only. If text does not fit
 * in a single line and can't be scaled to fit the max lines number then text
 * will be truncated to fit specified max lines number.
 */
public class AutoSizeTextViewDelegate {
    private final Context context;
    private final TextView textView;
    private final String placeholder = "...";

    private int maxLines;
    private Paint paint;
    private float originalTextSize;
    // Last size applied here; a different current size was set by the caller.
    private float appliedTextSize;
    // Minimum text size
    private float minTextSize;
    /**
     * Set once a size has been chosen; measuring does not resize again until text changes or
     * restore clears it.
     */
    private boolean textSizeFixed = false;

    public AutoSizeTextViewDelegate(TextView textView) {
        this(textView, null);
    }

    public AutoSizeTextViewDelegate(TextView textView, AttributeSet attrs) {
        this.textView = textView;
        this.context = textView.getContext();
        initialize();

        if (attrs != null) {
            TypedArray textAttributes = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.AutoSizeTextView, 0, 0);

            try {
                // Defaults to one line when the attribute is absent.
                maxLines = textAttributes.getInteger(R.styleable.AutoSizeTextView_maxLines, 1);
            } catch (NullPointerException pE) {
                maxLines = 1;
            } finally {
                // Necessary code. Should be called exactly once.
                textAttributes.recycle();
            }
        }
    }

    /**
     * Greedy word wrap on spaces only; a line is kept only while its width stays strictly under
     * viewWidth. A single word wider than the view still gets its own line, and an empty first
     * line can be added when the first word alone is too wide.
     */
    private List wrapText(String text, int viewWidth) {
        // First, get all words from the source string.
        StringTokenizer tokenizer = new StringTokenizer(text, " ");

        // Initializing a result list with wrapped lines.
        List lines = new ArrayList();

        String curLine = "";
        boolean firstInLine = true;
        while (tokenizer.hasMoreTokens()) { // Iterating over all words.
            String curToken = tokenizer.nextToken();
            String delimiter = firstInLine ? "" : " ";
            if (paint.measureText(curLine + delimiter + curToken) < viewWidth) {
                curLine += delimiter + curToken;
            } else { // Line break
                lines.add(curLine);
                curLine = curToken;
            }

            firstInLine = false;
        }

        // Last line that didn't fit into cycle
        if (lines.size() == 0 || curLine.length() > 0) {
            lines.add(curLine);
        }

        return lines;
    }

    /**
     * Get number of string chars in the first max lines number of lines
     *
     * @param lines wrapped lines
     * @return char number
     */
    private int countCharsInLines(List lines) {
        // Counts the characters of the first maxLines lines; the separating spaces removed by
        // wrapping are not counted.
        int i = 0;
        int charName = 0;
        try {
            while (i < maxLines && i < lines.size()) {
                charName += ((String) lines.get(i)).length();
                i++;
            }
        } catch (NullPointerException pE) {
        }
        return charName;
    }

    private void initialize() {
        // Minimum size is 10dp in pixels, rounded down; e.g. density 2.0 gives 20px.
        float rawSize = 10 * this.context.getResources().getDisplayMetrics().density;
        minTextSize = (float) Math.floor(rawSize);

        paint = new Paint();
        paint.set(textView.getPaint());
        originalTextSize = textView.getTextSize();
        appliedTextSize = originalTextSize;
    }

    private void resizeText(String displayText, int viewWidth) {
        // Does nothing before layout has given the view a width, for empty text, or once a size is
        // fixed.
        if (textSizeFixed || textView.getWidth() <= 0 || "".equals(displayText)) {
            return;
        }

        if (textView.getTextSize() != appliedTextSize) {
            originalTextSize = textView.getTextSize();
        }
        int usedWidth = viewWidth - textView.getPaddingLeft() - textView.getPaddingRight();
        paint.setTextSize(originalTextSize);

        // If text fits in width than no need to make it small
        float textWidth = paint.measureText(displayText);
        if (textWidth <= usedWidth) {
            applyTextSize(originalTextSize);
            textSizeFixed = true;
            return;
        }

        // If text doesn't fit in original set text size and already
        // has minimum text size the best solution is to left as it is
        if (textView.getTextSize() <= minTextSize) {
            textSizeFixed = true;
            return;
        }

        float curTextSize = 0;
        boolean fits = false;
        // Steps up from the minimum size one pixel at a time; the first size that wraps past
        // maxLines means the size one pixel smaller is the largest that fits.
        while ((minTextSize + curTextSize) <= textView.getTextSize()) {
            // Try to find max possible fitting size
            paint.setTextSize(minTextSize);
            float newTextWidth = paint.measureText(displayText);
            // Checked at the minimum size: if the whole text is narrower than maxLines full lines,
            // some size may fit; otherwise the text is truncated.
            if (newTextWidth < maxLines * usedWidth) {
                paint.setTextSize(minTextSize + curTextSize);
                List formattedLines = wrapText(displayText, usedWidth);
                if (formattedLines.size() > maxLines) {
                    if (curTextSize == 0) {
                        // Text does not fit even at the minimum size

                        // Ending with placeholder because some chars in last
                        // line could be lost
                        String visibleText;
                        visibleText = displayText.replace((CharSequence) formattedLines.get(maxLines - 1), (
                                (String) formattedLines.get(maxLines - 1)).substring(0,
                                        Math.max(0, ((String) formattedLines.get(maxLines - 1)).length() - placeholder.length()))
                                + placeholder);
                        // Applies the pixel minimum as a pixel size.
                        applyTextSize(minTextSize);
                    } else {
                        // Found new best text size
                        applyTextSize(minTextSize + curTextSize - 1);
                    }
                    fits = true;
                }
                if (fits) {
                    textSizeFixed = true;
                    textView.invalidate();
                    return;
                }

                curTextSize++;
            } else {
                List formattedLines = wrapText(displayText, usedWidth);

                applyTextSize(minTextSize);
                // Keeps as many characters as fit in maxLines wrapped lines, then appends the
                // placeholder.
                String visibleText = displayText.substring(0, countCharsInLines(formattedLines)) + placeholder;
                textView.setText(visibleText);
                textView.setLines(maxLines);
                textSizeFixed = true;
                textView.invalidate();
                return;
            }
        }
    }

    private void applyTextSize(float newSize) {
        appliedTextSize = newSize;
        // AutoSize views take the size through setTextSizeInternal so it is not saved as their
        // original size.
        if (textView instanceof AutoSize) {
            AutoSize autoSize = (AutoSize) textView;
            autoSize.setTextSizeInternal(newSize);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
        }
    }

    public MeasuredDimensions onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY
                ? View.MeasureSpec.getSize(widthMeasureSpec) : textView.getMeasuredWidth();
        // Keeps the height that super.onMeasure already computed.
        int height = textView.getMeasuredHeight();

        if (!textSizeFixed) {
            resizeText(textView.getText().toString(), width);
        }

        return new MeasuredDimensions(width, height);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            resizeText(textView.getText().toString(), w);
        }
    }

    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // New text always allows a new size to be computed.
        textSizeFixed = false;
        resizeText(text.toString(), textView.getWidth());
    }

    /**
     * Allows the text size to be computed again
     */
    public void restore() {
        textSizeFixed = false;
    }

    public static class MeasuredDimensions {
        private final int width;
        private final int height;

        public MeasuredDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }
}
