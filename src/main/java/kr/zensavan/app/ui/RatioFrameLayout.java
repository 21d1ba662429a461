/*
 * FrameLayout that sizes itself to the largest whole multiple of a photo ratio that fits the space
 * offered, in portrait or landscape. It starts at 4:3 portrait. Changing the ratio or the
 * orientation through the setters requests a new layout, and onMeasure then measures the children
 * against the exact computed size.
 */
package kr.zensavan.app.ui;

import kotlin.jvm.internal.Intrinsics;

import app.media.PhotoRatio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Pair;

public final class RatioFrameLayout extends FrameLayout {
  public PhotoRatio ratio;

  public boolean portrait;

  public RatioFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    PhotoRatio ratio = PhotoRatio.RATIO_4_3;

    boolean portrait = true;

    Intrinsics.checkNotNullParameter(context, "context");
    this.ratio = ratio;
    this.portrait = portrait;
  }

  public final boolean getPortrait() {
    return portrait;
  }

  public final PhotoRatio getRatio() {
    return ratio;
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
    int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
    PhotoRatio ratio = this.ratio;
    boolean portrait = this.portrait;
    Integer num = Integer.valueOf(0);

    Pair<Integer, Integer> measuredSize;
    Intrinsics.checkNotNullParameter(ratio, "ratio");
    int heightUnits = ratio.longSide;
    int shortSide = ratio.shortSide;
    // A zero size in either direction, such as an UNSPECIFIED spec of size 0, collapses the layout
    // to 0 by 0.
    if (availableWidth <= 0 || availableHeight <= 0) {
      measuredSize = new Pair<>(num, num);
    } else {
      // Portrait puts the short side across, landscape the long side
      int widthUnits = portrait ? shortSide : heightUnits;
      if (!portrait) {
        heightUnits = shortSide;
      }
      // Integer division keeps both sides whole multiples of one unit. Example with longSide 4,
      // shortSide 3, portrait, 1000 by 1000 offered: widthUnits 3, heightUnits 4, min(333, 250) =
      // 250, giving 750 by 1000.
      int min = Math.min(availableWidth / widthUnits, availableHeight / heightUnits);
      measuredSize = new Pair<>(Integer.valueOf(widthUnits * min), Integer.valueOf(heightUnits * min));
    }

    int intValue = measuredSize.getFirst().intValue();
    int intValue2 = measuredSize.getSecond().intValue();
    // EXACTLY specs make the children and this layout take exactly the computed size, whatever the
    // parent's modes were.
    super.onMeasure(
        MeasureSpec.makeMeasureSpec(intValue, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(intValue2, MeasureSpec.EXACTLY));
  }

  public final void setPortrait(boolean v) {
    // Returning early avoids a needless relayout when the value is unchanged.
    if (this.portrait == v) {
      return;
    }
    this.portrait = v;
    requestLayout();
  }

  public final void setRatio(PhotoRatio value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // Reference comparison: only a different instance triggers a relayout.
    if (ratio == value) {
      return;
    }
    ratio = value;
    requestLayout();
  }
}
