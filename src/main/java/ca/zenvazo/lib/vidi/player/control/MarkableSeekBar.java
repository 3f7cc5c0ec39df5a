package ca.zenvazo.lib.vidi.player.control;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import ca.zenvazo.lib.vidi.player.R;
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle;
import ca.zenvazo.lib.vidi.util.log.Log;

import com.google.android.exoplayer2.util.Util;

/**
 * Seek bar that draws its own track, progress fill, ad markers and thumb. setStyle must run before
 * drawing, since the drawables, thumb size and padding are all set there.
 */
public class MarkableSeekBar extends AppCompatSeekBar {
  private Drawable offBackground;
  private Drawable onBackground;
  private Drawable markerBackground;
  private Drawable thumbBackground;

  private float thumbHalfWidth;
  private float thumbHalfHeight;

  private long[] adGroupTimesMs;
  private int adGroupCount;

  private int padding = 0;
  private int progressPadding;

  public MarkableSeekBar(Context context) {
    super(context);
  }

  public MarkableSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void drawMarkers(Canvas canvas) {
    if (markerBackground == null) return;

    final float centerY = getHeight()/2f;
    final float halfHeight = markerBackground.getIntrinsicHeight()/2f;
    final float halfWidth = markerBackground.getIntrinsicWidth()/2f;
    int markerX;
    float markerNormalX;
    for (int i = 0; i < adGroupCount; i++) {
      // Ad group time clamped to the seek range and converted to whole seconds
      markerNormalX = Util.constrainValue(adGroupTimesMs[i], 0, getMax()*1000)/1000;
      markerX = (int) normalizedToScreen(markerNormalX/getMax());
      // Each marker is centred on its time and on the vertical middle of the view.
      markerBackground.setBounds((int)(markerX - halfWidth), (int)(centerY - halfHeight), (int)(markerX + halfWidth), (int)(centerY + halfHeight));
      markerBackground.draw(canvas);
    }
  }

  private void drawThumb(float positionPercentage, Canvas canvas) {

    float thumbX = normalizedToScreen(positionPercentage) - thumbHalfWidth;
    // The thumb's left edge may sit half a thumb left of the padding, so the thumb centre stops at
    // the padding.
    float leftBoundary = padding - thumbHalfWidth;
    float rightBoundary = getWidth() - padding + thumbHalfWidth;

    if (thumbX < leftBoundary) {
      thumbX = leftBoundary;
    } else if (thumbX > rightBoundary) {
      thumbX = rightBoundary;
    }

    float centerY = getHeight()/2f;
    thumbBackground.setBounds((int)thumbX, (int)(centerY - thumbHalfHeight), (int)(thumbX + 2 * thumbHalfWidth), (int)(centerY + thumbHalfHeight));
    thumbBackground.draw(canvas);
  }

  private int getBottom(Drawable drawable) {
    int drawableHeight = getDrawableHeight(drawable);
    // The drawable is centred vertically. With view height 48 and drawable height 12, top is 18
    // and bottom is 30. A drawable as tall as the view or taller fills it.
    return drawableHeight >= getHeight()
        ? getHeight()
        : drawableHeight + (getHeight() - drawableHeight)/2;
  }

  private int getDrawableHeight(Drawable drawable) {
    int drawableHeight = drawable.getIntrinsicHeight();
    // An intrinsic height of -1 means the drawable has no size of its own, so it falls back to a
    // third of the view height.
    return drawableHeight == -1
        ? getHeight()/3
        : drawableHeight;
  }

  private int getTop(Drawable drawable) {
    int drawableHeight = getDrawableHeight(drawable);
    return drawableHeight >= getHeight()
        ? 0
        : (getHeight() - drawableHeight)/2;
  }

  public int getProgressBarPadding() {
    return progressPadding;
  }

  public float normalizedToScreen(float normalizedX) {
    // The 0.5 rounds the result when callers cast it to int. With width 1000, padding 20 and 0.5
    // in, this gives 0.5*960 + 0.5 + 20 = 500.5, so 500 on screen.
    return normalizedX*(getWidth() - 2*padding) + 0.5f + padding;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  @Override
  public void onDraw(Canvas canvas) {
    // setStyle has not run yet, so only a warning is logged.
    if (offBackground == null) {
      Log.getInstance(getClass().getSimpleName())
          .w(this + ": Trying to draw without a style.");
      return;
    }
    if (isIndeterminate()) {
      super.onDraw(canvas);
      return;
    }

    final float progressPoint = (float)getProgress()/(float)getMax();

    // Draw off background
    final int left = padding;
    final int top = getTop(offBackground);
    final int right = getWidth() - padding;
    final int bottom = getBottom(offBackground);

    // Keeps getProgressBarPadding in step with the padding used for this frame.
    setProgressBarPadding(padding);

    if (offBackground != null) {
      offBackground.setBounds(left, top, right, bottom);
      offBackground.draw(canvas);
    }

    if (onBackground != null) {
      int onLeft = left;
      int onTop = getTop(onBackground);
      int onRight = (int) normalizedToScreen(progressPoint);
      int onBottom = getBottom(onBackground);
      onBackground.setBounds(onLeft, onTop, onRight, onBottom);
      onBackground.draw(canvas);
    }

    drawMarkers(canvas);
    drawThumb(progressPoint, canvas);
  }

  @Override
  protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Height follows the thumb, so it is 0 until setStyle has set the thumb size.
    int height = (int)(2*thumbHalfHeight);

    setMeasuredDimension(getMeasuredWidthAndState(), SeekBar.resolveSizeAndState(height, heightMeasureSpec, 0));
  }

  public void setAdGroupTimesMs(long[] adGroupTimesMs, boolean[] hasPlayedAdGroups, int adGroupCount) {
    // A null array is ignored and the previous markers stay. The array is kept by reference. The
    // count must not exceed its length, because drawMarkers indexes up to it.
    if (adGroupTimesMs == null) return;

    this.adGroupTimesMs = adGroupTimesMs;
    this.adGroupCount = adGroupCount;
  }

  public void setBrandColor(int brandColor) {
    onBackground.setColorFilter(brandColor, PorterDuff.Mode.SRC_IN);
  }

  @Override
  public synchronized void setProgress(int progress) {
    super.setProgress(progress);
  }

  public void setProgressBarPadding(int padding) {
    this.progressPadding = padding;
  }

  public void setStyle(VideoPlayerStyle style, boolean isPortrait) {
    final Resources resources = getResources();

    // parseColor throws IllegalArgumentException if the hex string is malformed.
    int brandColor = Color.parseColor(style.getBrandColorHex());
    offBackground = resources.getDrawable(R.drawable.bml_player_seekbar_bg);
    onBackground = resources.getDrawable(R.drawable.bml_player_seekbar_progressed_bg);
    markerBackground = resources.getDrawable(R.drawable.bml_player_cuepoint);
    thumbBackground = resources.getDrawable(isPortrait ? R.drawable.bml_player_seekbar_thumb_portrait : R.drawable.bml_player_seekbar_thumb);
    thumbBackground.setColorFilter(brandColor, PorterDuff.Mode.SRC_ATOP);
    onBackground.setColorFilter(brandColor, PorterDuff.Mode.SRC_ATOP);

    thumbHalfWidth = 0.5f*(float)thumbBackground.getIntrinsicWidth();
    thumbHalfHeight = 0.5f*(float)thumbBackground.getIntrinsicHeight();
    // Rounds the pixel size, for example 15.6 becomes 16.
    padding = (int)(0.5f + getResources().getDimension(R.dimen.bml_player_seekbar_padding));
  }
}
