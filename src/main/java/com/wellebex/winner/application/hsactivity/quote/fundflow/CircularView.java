/*
 * Draws a ring chart from the values given to setValues. Each non-empty slice gets a leader line
 * and a two-line label outside the ring: the percentage above the title. setColors and setLabels
 * must be called before setValues, which pairs each value with the color and label at the same
 * index, reorders the slices, rounds each share to a whole percent and reserves one degree of gap
 * per drawn slice. onDraw reads those arrays and the view's tag, and an ABNORMAL ViewState tag
 * draws an empty gray ring with a placeholder caption instead. Within one onDraw pass, drawLabel
 * shares a list of placed label rectangles so later labels are pushed below earlier ones.
 */
package com.wellebex.winner.application.hsactivity.quote.fundflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.wellebex.winner.navigation.StringUtils;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Collections;
import java.util.List;

public class CircularView extends View {
	private float innerDiameter; // 圆的内径
	private float outerDiameter; // 圆的外径
	private float labelOffset; // 标签偏移距离
	private int holeColor = 0xFFD6D6D9; // 圆洞颜色

	private int labelTextSize; // 标签文字大小(此为外圈文字)
	private int centerTextSize; // 圆洞内的标题文字大小
	private int valueTextSize; // 外圈数值文字大小
	private int viewWidth;
	private int viewHeight;

	private ArrayList<SliceEntry> slices = new ArrayList<SliceEntry>();

	private double[] ratios;
	private float remainingSweep = 360;
	private String[] ratioLabels;
	private String[] labels;
	private int[] colors;
	private int titleColorDefVal = 0xFF676769;

	public CircularView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDimensions();
	}

	public CircularView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDimensions();
	}

	public CircularView(Context context) {
		super(context);
		initDimensions();
	}

	/**
	 * Sizes are given in dp and converted through StringUtils.dp. On screens with density at most
	 * 1.5, the outer label and value text drop to 12 and 15 before conversion, while the center
	 * text stays at 15.
	 */
	private void initDimensions() {
		innerDiameter = StringUtils.dp(75);
		outerDiameter = StringUtils.dp(131);
		labelOffset = StringUtils.dp(150);

		labelTextSize = 13;
		centerTextSize = 15;
		valueTextSize = 26;

		DisplayMetrics outMetrics = getResources().getDisplayMetrics();
		float density = outMetrics.density;
		if (density <= 1.5) {
			labelTextSize = 12;
			valueTextSize = 15;
		}

		labelTextSize = StringUtils.dp(labelTextSize);
		centerTextSize = StringUtils.dp(centerTextSize);
		valueTextSize = StringUtils.dp(valueTextSize);
	}

	private void drawLabel(Canvas canvas, String titleText, String valueText, List<RectF> placedRects, float centerX,
			float centerY, float rx, float ry, double nextSlicePos, double slice, float labelLeftOffset,
			float labelRightOffset, int titleTextColor, int valueTextColor, int titleTextSize, int valueTextSize) {

		Paint titlePaint = new Paint();
		titlePaint.setAntiAlias(true);
		titlePaint.setColor(titleTextColor);
		titlePaint.setTextSize(titleTextSize);

		Paint valuePaint = new Paint();
		valuePaint.setAntiAlias(true);
		valuePaint.setColor(valueTextColor);
		valuePaint.setTextSize(valueTextSize);

		// The label sits at the slice's middle angle, using the canvas arc convention of degrees
		// clockwise from three o'clock. Since sin(90° − a) = cos a and cos(90° − a) = sin a, the
		// points below are center + r·(cos a, sin a). For a = −45, both points lie up and to the
		// right of the center.
		final double currSlicePos = nextSlicePos + slice / 2;
		// 弧度制
		final double radians = Math.toRadians(90 - currSlicePos);
		final double slopeX = Math.sin(radians);
		final double slopeY = Math.cos(radians);

		// The leader starts at radius rx and bends at radius ry, and onDraw passes rx < ry. So
		// segPointX > segPointX2 when the slice midpoint lies on the left half, and the code below
		// then draws leftwards.
		final float segPointX = (float) (centerX + (rx * slopeX));
		final float segPointY = (float) (centerY + (rx * slopeY));
		final float segPointX2 = (float) (centerX + (ry * slopeX));
		float segPointY2 = (float) (centerY + (ry * slopeY));

		final float titleSize = titleTextSize;
		final float valueSize = valueTextSize;

		final Paint.FontMetrics titlePaintMetrics = titlePaint.getFontMetrics();
		final Paint.FontMetrics valuePaintMetrics = valuePaint.getFontMetrics();

		final float textHeight = (titlePaintMetrics.bottom - titlePaintMetrics.top)
				+ (valuePaintMetrics.bottom - valuePaintMetrics.top);

		// 折线水平段的长度
		float radius = Math.max(Math.min(titleSize, valueSize) / 2f, StringUtils.dp(20));

		// The horizontal elbow is at least dp(20) long. For left-side labels it is negated, so the
		// text anchor lies left of the bend and right alignment makes the text end at that anchor.
		titlePaint.setTextAlign(Paint.Align.LEFT);
		valuePaint.setTextAlign(Paint.Align.LEFT);

		// 外侧点在内侧点左边时，文字向左绘制并右对齐
		if (segPointX > segPointX2) {
			radius = -radius;
			titlePaint.setTextAlign(Paint.Align.RIGHT);
			valuePaint.setTextAlign(Paint.Align.RIGHT);
		}

		final float labelX = segPointX2 + radius;

		// 剩余空间
		float remainingSpace = labelRightOffset - labelX;
		// Room for text runs from the anchor to labelRightOffset on the right side, or to
		// labelLeftOffset on the left side. Both title and value are ellipsized to that width, and
		// the wider result becomes the width of the label rectangle.
		if (segPointX > segPointX2) {
			remainingSpace = labelX - labelLeftOffset;
		}

		// 确定title Text长度
		String titleEllipsised = StringUtils.ellipsize(titleText, remainingSpace, titlePaint);
		// 确定value Text长度
		String valueEllipsized = StringUtils.ellipsize(valueText, remainingSpace, valuePaint);

		// 获得title、value 较长字符串的长度，用作文字矩形的宽度
		final float titleTextLength = titlePaint.measureText(titleEllipsised);
		final float valueTextLength = valuePaint.measureText(valueEllipsized);
		final float longestStrLength = Math.max(titleTextLength, valueTextLength);

		float segRectLeft;
		if (segPointX > segPointX2) {
			segRectLeft = labelX - longestStrLength;
		} else {
			segRectLeft = labelX;
		}

		// Whenever the candidate rectangle intersects a placed one, its top moves to that
		// rectangle's bottom and the scan restarts from the first rectangle. An intersecting
		// rectangle must end below the current top, so the top grows on each restart and the loop
		// ends. Both side branches make the same move.
		boolean wasFlipped = false;
		float segRectTop = segPointY2;
		boolean flipped;
		do {
			flipped = false;

			for (RectF placedRect : placedRects) {

				// check overlap
				if (!placedRect.intersects(segRectLeft, segRectTop, segRectLeft + longestStrLength, segRectTop
						+ textHeight)) {
					continue; // no overlap with label
				}

				// move down below iterated label, then start over
				if (segPointX > segPointX2) {
					// segments on the left side
					segRectTop = Math.max(segRectTop, placedRect.bottom);
					wasFlipped = true;
					flipped = true;
				} else {
					// segments on the right side
					segRectTop = Math.max(segRectTop, placedRect.bottom);
					wasFlipped = true;
					flipped = true;
				}
				break;
			}

		} while (flipped);

		// The title ascent is negative and the value descent is positive. Their sum is the
		// baseline adjustment used both to place the title baseline and to move the elbow.
		final float baselineShift = titlePaintMetrics.ascent + valuePaintMetrics.descent;

		// 文字被下移时，折线终点跟随文字
		if (wasFlipped) {
			// When the text was pushed down, segRectTop is used directly as the title baseline.
			// The elbow Y is raised from it by half the summed text sizes plus the shift, so the
			// leader follows the moved text.
			segPointY2 = (int) (segRectTop - (valueSize + titleSize) / 2f - baselineShift);
		}

		canvas.drawCircle(segPointX, segPointY, 3f, valuePaint);
		canvas.drawLine(segPointX, segPointY, segPointX2, segPointY2, valuePaint);

		canvas.drawLine(segPointX2, segPointY2,// start
				segPointX2 + radius, // end
				segPointY2, // end
				valuePaint);

		// 绘制标题和数值
		if (!wasFlipped) {
			// For labels that were not moved, the bend height becomes the title baseline after
			// adding half the summed text sizes and the shift. The value line is then drawn one
			// title ascent higher, minus its own descent, so it sits above the title.
			segRectTop = (int) ((valueSize + titleSize) / 2f + segRectTop + baselineShift);
		}

		canvas.drawText(titleEllipsised, labelX, segRectTop, titlePaint);
		canvas.drawText(valueEllipsized, labelX, (titlePaintMetrics.ascent) + segRectTop
				- (valuePaintMetrics.descent), valuePaint);

		// The recorded rectangle starts at the final segRectTop and is checked by the later labels
		// of the same pass. onDraw clears the list after its loop.
		placedRects.add(new RectF(segRectLeft, segRectTop, segRectLeft + longestStrLength, segRectTop + textHeight));
	}

	public void setHoleColor(int holeColor) {
		this.holeColor = holeColor;
	}

	/**
	 * The shared formatter uses US percent style with no decimals and half-up rounding, so 0.125
	 * formats as "13%" and 0.124 as "12%".
	 */
	private static NumberFormat numberFormat = NumberFormat.getPercentInstance(Locale.US);
	static {
		numberFormat.setMaximumFractionDigits(0);
		numberFormat.setRoundingMode(RoundingMode.HALF_UP);
	}

	/**
	 * 设置数值
	 * 
	 * @param values
	 */
	public void setValues(double[] values) {
		// Null or empty input returns before anything is cleared, so the previous slices stay as
		// they were.
		if (values == null)
			return;
		final double[] dataArray = values;
		final int dataLength = dataArray.length;
		if (dataLength == 0)
			return;
		double valueSum = 0.0;
		slices.clear();
		ratios = null;
		ratioLabels = null;
		remainingSweep = 360;
		for (int i = 0; i < dataLength; i++) {
			// Values, colors and labels are matched by index before sorting, so colors and labels
			// must each hold at least values.length entries.
			SliceEntry slice = new SliceEntry(dataArray[i], colors[i], labels[i]);
			valueSum += dataArray[i];
			this.slices.add(slice);
		}
		Collections.sort(slices, new SliceComparator(this));

		// 将排序后的首项移到末尾
		this.slices.add(this.slices.remove(0));
		ratios = new double[dataLength];
		ratioLabels = new String[dataLength];
		double verifyTotalRatio = 0;
		for (int i = 0; i < dataLength; i++) {
			final double value = slices.get(i).value;
			final double ratio = value / valueSum;

			// Each share is formatted as a rounded percent, then the "%" is cut off and the number
			// parsed back. So ratios hold whole-percent fractions such as 0.33.
			String str = numberFormat.format(ratio);
			int idx = str.lastIndexOf("%");
			if (idx > -1) {
				double total = Double.parseDouble(str.substring(0, idx));
				verifyTotalRatio += total;
				// 避免出现总和不为100%的情况
				if (i == dataLength - 1 && verifyTotalRatio != 100) {
					// The last slice absorbs the rounding error. For shares 0.333, 0.333 and
					// 0.334, each rounds to 33 and the sum is 99, so the last becomes 100 − 66 =
					// 34.
					total = 100 - (verifyTotalRatio - total);
				}
				ratios[i] = total / 100;
				// Each slice with a non-zero rounded share gives up 1° for the gap drawn after it
				// in onDraw. E.g. four such slices leave 356°.
				if (ratios[i] != 0) {
					remainingSweep -= 1;
				}
				// ratioLabels keeps the corrected number without its "%", which onDraw appends
				// when drawing.
				str = numberFormat.format(ratios[i]);
				idx = str.lastIndexOf("%");
				if (idx > -1) {
					str = str.substring(0, idx);
					ratioLabels[i] = str;
				}
			}
		}
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	public void setLabels(String[] labels) {
		this.labels = labels;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The arc is stroked on a circle of radius innerRadius + delta/4 with a stroke width of
		// delta/2, so it fills exactly from the inner to the outer radius. With 75 and 131 dp
		// diameters, delta is 56 and the 28-wide stroke is centered on 51.5, covering 37.5 to
		// 65.5.
		final float delta = outerDiameter - innerDiameter;
		final float deltaDiv4 = delta / 4f;
		final float radius = delta / 2f;
		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();
		final float cx = viewWidth >> 1;
		final float cy = viewHeight >> 1;
		final float innerRadius = innerDiameter / 2f;
		final float foredRadius = outerDiameter / 2f;
		final RectF rectPie = new RectF(cx - innerRadius - deltaDiv4, cy - innerRadius - deltaDiv4, cx + innerRadius
				+ deltaDiv4, cy + innerRadius + deltaDiv4);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setARGB(255, 51, 51, 51);
		textPaint.setTextSize(centerTextSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		float verticalOffset = ((metrics.bottom - metrics.top) / 2f - metrics.bottom);
		// The view's tag selects the mode, and a missing tag means NORMAL.
		ViewState viewState = getTag() != null ? (ViewState) getTag() : ViewState.NORMAL;
		if (ViewState.ABNORMAL == viewState) {
			// The empty state draws a placeholder caption, a hole outline, a light full ring two
			// pixels thinner than the normal stroke, and an outer outline circle.
			canvas.drawText("暂无资金", cx, cy + verticalOffset, textPaint);
			Paint holePaint = new Paint();
			holePaint.setAntiAlias(true);
			holePaint.setColor(holeColor);
			holePaint.setStrokeWidth(1f);
			holePaint.setStyle(Paint.Style.STROKE);
			canvas.drawCircle(cx, cy, innerRadius, holePaint);
			paint.setColor(0xFFF6F6F8);
			paint.setStrokeWidth(radius - 2);
			canvas.drawArc(rectPie, 0F, 360, false, paint);

			Paint circlePaint = new Paint();
			circlePaint.setAntiAlias(true);
			circlePaint.setColor(0xFFD6D6D9);
			circlePaint.setStrokeWidth(1f);
			circlePaint.setStyle(Paint.Style.STROKE);
			canvas.drawCircle(cx, cy, foredRadius, circlePaint);
		} else {
			// Slices draw only when all arrays exist and match colors in length. Otherwise only
			// the background remains, without a caption.
			if (ratios != null && colors != null && ratioLabels != null && labels != null && slices != null
					&& (ratios.length == colors.length && ratioLabels.length == colors.length
							&& labels.length == colors.length && slices.size() == colors.length)) {

				canvas.drawText("今日资金", cx, cy + verticalOffset, textPaint);
				paint.setStrokeWidth(radius);
				// Drawing starts at −90°, the top, and sweeps clockwise. The last slice takes
				// whatever is left of remainingSweep, so floating-point error leaves no gap or
				// overlap.
				double currAngle = -90F;
				double totalAngles = 0.0d;
				List<RectF> segmentLabelRects = new ArrayList<RectF>();
				for (int i = 0, size = slices.size(); i < size; i++) {
					final double angle = remainingSweep * ratios[i];
					double fixedAngle = angle;
					final double angleSum = totalAngles + angle;
					if (i == ratios.length - 1 && angleSum != remainingSweep) {
						// 末项补齐，使各段角度之和等于 remainingSweep
						fixedAngle = remainingSweep - totalAngles;
					}
					final double nextAngle = currAngle + fixedAngle;
					SliceEntry slice = slices.get(i);
					paint.setColor(slice.color);
					canvas.drawArc(rectPie, (float) currAngle, (float) fixedAngle, false, paint);
					if (ratios[i] != 0) {
						// The leader starts a third of the stroke width beyond the outer radius
						// and bends a quarter of delta further out. Labels may use the full view
						// width.
						drawLabel(canvas, slice.label, ratioLabels[i] + "%", segmentLabelRects, cx, cy, foredRadius
								+ radius / 3f, radius / 3f + foredRadius + deltaDiv4, currAngle, fixedAngle, 0f,
								viewWidth, titleColorDefVal, slice.color, labelTextSize, valueTextSize);
						// Zero-share slices add no gap. Each drawn slice is followed by a 1° gap,
						// matching the degrees removed from remainingSweep in setValues.
						currAngle = nextAngle + 1;// 前后分隔开
					}

					totalAngles = angleSum;

				}
				segmentLabelRects.clear();
			}
		}

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
		final float outRadius = outerDiameter / 2f;
		final float ringWidth = (outerDiameter - innerDiameter) / 2f;

		// Width is whatever the parent offers. Height covers twice the sum of the outer radius,
		// the value text size, a third and a half of the ring width, and 20 pixels, leaving room
		// for leaders and labels above and below.
		int measuredHeight = (int) ((outRadius + valueTextSize + ringWidth / 3f + ringWidth / 2f + 20f) * 2f);

		setMeasuredDimension(desiredWidth, measuredHeight);

	}
}
