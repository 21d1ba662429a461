/*
 * Draws a word from six hand-built vector glyph paths and animates each glyph's fade and upward
 * rise. Every path is laid out in a box 100 units high. onDraw scales the paths so the whole word
 * spans 744 units across the target width, then places each glyph with the offset and width from
 * Glyphs.ALL and spreads the glyphs from the centre by the tracking factor. Per-glyph progress
 * values drive both opacity and vertical offset. Width and rise distance also feed measurement, so
 * their setters request a layout as well as a redraw.
 */
package kr.zensavan.app.ui.brand;

import graphics.PathShapes;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import app.camera.util.CameraUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import glyphs.Glyph;
import glyphs.Glyphs;

import kotlin.collections.CollectionsKt;

import java.util.Arrays;
import java.util.List;
import kr.zensavan.app.R;

public final class WordmarkView extends View {
  public final Paint glyphPaint;

  public final List<Path> glyphPaths;

  /**
   * Progress per glyph: at 0 or below the glyph is skipped, and at 1 it is fully opaque and at
   * rest.
   */
  public final float[] glyphAlphas;

  /**
   * At 1 each glyph sits at its own offset; larger values push glyph centres away from the word's
   * centre and smaller ones pull them in.
   */
  public float tracking;

  /**
   * A value of 0 or less means the padded view width is used instead.
   */
  public float wordmarkWidthPx;

  /**
   * Extra vertical space: a glyph starts this far below its rest position and rises into place as
   * its progress reaches 1.
   */
  public float riseDistancePx;

  public WordmarkView(Context context, AttributeSet attrs) {
    super(context, attrs);

    Intrinsics.checkNotNullParameter(context, "context");
    Path[] paths = new Path[6];

    // Each path is drawn at its own origin; onDraw translates it to the glyph's position.
    Path path2 = new Path();
    PathShapes.addRect(path2, 0.0f, 0.0f, 10.0f, 100.0f);
    PathShapes.addRect(path2, 74.0f, 0.0f, 84.0f, 100.0f);
    PathShapes.addQuad(path2, 0.0f, 0.0f, 12.0f, 0.0f, 84.0f, 100.0f, 72.0f, 100.0f);
    paths[0] = path2;

    int glyphCount = Glyphs.ALL.size();
    float[] alphas = new float[glyphCount];
    // All glyphs start fully shown until setAllProgress lowers them.
    for (int index = 0; index < glyphCount; index++) {
      alphas[index] = 1.0f;
    }
    this.glyphAlphas = alphas;

    // ANTI_ALIAS_FLAG smooths the curved glyph edges.
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(context.getColor(R.color.wordmark));
    this.glyphPaint = paint;
    this.tracking = 1.0f;

    setContentDescription("NUMERO");

    Path path3 = new Path();
    path3.moveTo(0.0f, 0.0f);
    path3.lineTo(10.0f, 0.0f);
    path3.lineTo(10.0f, 58.0f);
    // forceMoveTo is false, so the arc joins the current point with a line instead of starting a
    // new contour.
    path3.arcTo(new RectF(10.0f, 26.0f, 74.0f, 90.0f), 180.0f, -180.0f, false);
    path3.lineTo(74.0f, 0.0f);
    path3.lineTo(84.0f, 0.0f);
    path3.lineTo(84.0f, 58.0f);
    path3.arcTo(new RectF(0.0f, 16.0f, 84.0f, 100.0f), 0.0f, 180.0f, false);
    path3.close();
    paths[1] = path3;

    Path path4 = new Path();
    PathShapes.addRect(path4, 0.0f, 0.0f, 10.0f, 100.0f);
    PathShapes.addRect(path4, 90.0f, 0.0f, 100.0f, 100.0f);
    PathShapes.addQuad(path4, 0.0f, 0.0f, 11.2f, 0.0f, 55.6f, 100.0f, 44.4f, 100.0f);
    PathShapes.addQuad(path4, 88.8f, 0.0f, 100.0f, 0.0f, 55.6f, 100.0f, 44.4f, 100.0f);
    paths[2] = path4;

    Path path5 = new Path();
    PathShapes.addRect(path5, 0.0f, 0.0f, 10.0f, 100.0f);
    PathShapes.addRect(path5, 0.0f, 0.0f, 76.0f, 10.0f);
    PathShapes.addRect(path5, 0.0f, 45.0f, 72.0f, 55.0f);
    PathShapes.addRect(path5, 0.0f, 90.0f, 76.0f, 100.0f);
    paths[3] = path5;

    Path roundRectPath = new Path();
    PathShapes.addRect(roundRectPath, 0.0f, 0.0f, 10.0f, 100.0f);
    roundRectPath.moveTo(10.0f, 0.0f);
    roundRectPath.lineTo(51.0f, 0.0f);
    roundRectPath.arcTo(new RectF(22.0f, 0.0f, 80.0f, 58.0f), -90.0f, 180.0f, false);
    roundRectPath.lineTo(10.0f, 58.0f);
    roundRectPath.lineTo(10.0f, 48.0f);
    roundRectPath.lineTo(51.0f, 48.0f);
    roundRectPath.arcTo(new RectF(32.0f, 10.0f, 70.0f, 48.0f), 90.0f, -180.0f, false);
    roundRectPath.lineTo(10.0f, 10.0f);
    roundRectPath.close();
    PathShapes.addQuad(roundRectPath, 38.0f, 48.0f, 50.2f, 48.0f, 80.0f, 100.0f, 67.8f, 100.0f);
    paths[4] = roundRectPath;

    Path evenOddPath = new Path();
    // With even-odd filling, the area inside both ovals stays empty, which leaves a ring 10 units
    // thick.
    evenOddPath.setFillType(Path.FillType.EVEN_ODD);
    evenOddPath.addOval(new RectF(0.0f, 0.0f, 100.0f, 100.0f), Path.Direction.CW);
    evenOddPath.addOval(new RectF(10.0f, 10.0f, 90.0f, 90.0f), Path.Direction.CCW);
    paths[5] = evenOddPath;
    // The order must match Glyphs.ALL, since onDraw pairs the path and the glyph at the same
    // index.
    this.glyphPaths = CollectionsKt.listOf(paths);
  }

  public final float getRiseDistancePx() {
    return this.riseDistancePx;
  }

  public final float getTracking() {
    return this.tracking;
  }

  public final float getWordmarkWidthPx() {
    return this.wordmarkWidthPx;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    float widthPx = this.wordmarkWidthPx;
    // The negated test also treats NaN as unset.
    if (!(widthPx > 0.0f)) {
      widthPx = (getWidth() - getPaddingLeft()) - getPaddingRight();
      if (widthPx < 0.0f) {
        widthPx = 0.0f;
      }
    }
    if (widthPx <= 0.0f) {
      return;
    }
    // Glyph coordinates span 744 units across and 100 units high
    float scale = widthPx / 744.0f;
    int width = (getWidth() - getPaddingLeft()) - getPaddingRight();
    int height = (getHeight() - getPaddingTop()) - getPaddingBottom();
    float centerX = (width / 2.0f) + getPaddingLeft();
    // Centres a block of height 100 * scale + riseDistancePx in the padded height. Example: height
    // 300, scale 1, rise 40 gives (300 - 100 - 40) / 2 = 80 above the rest position, plus top
    // padding.
    float paddingTop = ((((height - (100.0f * scale)) - this.riseDistancePx) / 2.0f) + getPaddingTop());
    int size = Glyphs.ALL.size();
    for (int i = 0; i < size; i++) {
      float progress = this.glyphAlphas[i];
      if (!(progress <= 0.0f)) {
        Glyph glyph = Glyphs.ALL.get(i);
        float offset = glyph.offset;
        float halfWidth = glyph.width / 2.0f;
        // The glyph centre (offset + halfWidth) is measured from the word centre at 372 units and
        // scaled by tracking; halfWidth is then subtracted to get the left edge, and the result is
        // turned into pixels. Example: offset 0, width 84, tracking 1.1 gives (42 - 372) * 1.1 -
        // 42 = -405 units.
        float dx = (((((offset + halfWidth) - 372.0f)) * this.tracking) - halfWidth) * scale;
        // Cubic ease: the glyph rises from riseDistancePx below as progress reaches 1
        float remaining = 1.0f - CameraUtils.coerceFloatInRange(progress, 1.0f);
        // This reduces to remaining cubed. With progress 0.5, remaining is 0.5 and rise is 0.125,
        // so the glyph sits 12.5% of riseDistancePx below rest.
        float rise = 1.0f - (1.0f - remaining * remaining * remaining);
        // Example: progress 0.5 gives roundToInt(127.5) = 128.
        int alpha = MathKt.roundToInt(255 * progress);
        this.glyphPaint.setAlpha(alpha);
        // Save and restore confine the translation and scale to this one glyph.
        canvas.save();
        canvas.translate(centerX + dx, paddingTop + (rise * this.riseDistancePx));
        canvas.scale(scale, scale);
        canvas.drawPath(this.glyphPaths.get(i), this.glyphPaint);
        canvas.restore();
      }
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int mode = MeasureSpec.getMode(widthMeasureSpec);
    int size = MeasureSpec.getSize(widthMeasureSpec);
    // When UNSPECIFIED, width comes from wordmarkWidthPx plus padding.
    if (mode == MeasureSpec.UNSPECIFIED) {
      size = MathKt.roundToInt((this.wordmarkWidthPx + getPaddingLeft()) + getPaddingRight());
    }
    float widthPx = this.wordmarkWidthPx;
    if (!(widthPx > 0.0f)) {
      widthPx = (size - getPaddingLeft()) - getPaddingRight();
      if (widthPx < 0.0f) {
        widthPx = 0.0f;
      }
    }
    // Content height is the scaled glyph height plus the rise space; a width of 744 px gives 100 +
    // riseDistancePx.
    int contentHeight = MathKt.roundToInt((((widthPx * 100.0f) / 744.0f) + this.riseDistancePx));
    // resolveSize keeps the height within the parent's constraint while the width uses the spec's
    // size as given.
    setMeasuredDimension(size, resolveSize((getPaddingBottom() + (getPaddingTop() + contentHeight)), heightMeasureSpec));
  }

  public final void setAllProgress(float p) {
    // One clamped value is written to every glyph, so all of them fade and rise together.
    float fCoerceInRange = CameraUtils.coerceFloatInRange(p, 1.0f);
    float[] alphas = this.glyphAlphas;
    Arrays.fill(alphas, 0, alphas.length, fCoerceInRange);
    invalidate();
  }

  public final void setRiseDistancePx(float riseDistancePx) {
    this.riseDistancePx = riseDistancePx;
    // The rise distance adds to the measured height, so a new layout is needed as well as a
    // redraw.
    requestLayout();
    invalidate();
  }

  public final void setTracking(float tracking) {
    this.tracking = tracking;
    // Tracking changes only where glyphs are drawn, not the measured size, so a redraw is enough.
    invalidate();
  }

  public final void setWordmarkWidthPx(float wordmarkWidthPx) {
    // The width sets the measured width under UNSPECIFIED and sets the height in every mode.
    this.wordmarkWidthPx = wordmarkWidthPx;
    requestLayout();
    invalidate();
  }
}
