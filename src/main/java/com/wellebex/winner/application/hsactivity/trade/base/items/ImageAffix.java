/*
 * Draws a four-digit code as an image: a random light background with each digit in its own random
 * dark color, while getCode returns the same digits as text for comparison. generateCode picks the
 * digits when the view is built and again on every invalidate or postInvalidate. onDraw renders
 * into an offscreen bitmap once and reuses it until one of those calls clears drawn, so the
 * picture and getCode stay in step.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

import java.util.Random;

public class ImageAffix extends View {
	private Paint paint;
	private Bitmap bitmap;
	private Canvas canvas;
	private Rect bounds;
	private String code = null;
	private Random random;
	/**
	 * True while the cached bitmap matches the current digits.
	 */
	private boolean drawn;
	private char codeStr[];
	private int backgroundColor;

	public ImageAffix(Context context, AttributeSet attr) {
		super(context, attr);

		code = null;
		drawn = false;
		random = new Random();

		paint = new Paint();
		paint.setAntiAlias(true);
		canvas = new Canvas();

		generateCode();
	}

	/**
	 * Each channel is i plus a value below j minus i, so randColor(200, 250) gives channels from
	 * 200 to 249; j has to exceed i or nextInt throws.
	 */
	private int randColor(int i, int j) {
		Random random = new Random();
		if (i > 255)
			i = 255;
		if (j > 255)
			j = 255;
		return Color.argb(255, i + random.nextInt(j - i),
				i + random.nextInt(j - i), i + random.nextInt(j - i));
	}

	private void generateCode() {
		bounds = new Rect();
		code = "";
		codeStr = new char[4];
		backgroundColor = randColor(200, 250);
		for (int i = 0; i < codeStr.length; i++) {
			// 48 is the character code of '0', so each entry is one of the digits '0' to '9'.
			codeStr[i] = (char) (48 + random.nextInt(10));
			code += codeStr[i] + "";
		}
	}

	public String getCode() {
		return code;
	}

	@Override
	public void invalidate() {
		drawn = false;
		generateCode();
		super.invalidate();
		return;
	}

	@Override
	protected void onDraw(Canvas canvas1) {
		super.onDraw(canvas1);
		if (drawn) {
			canvas1.drawBitmap(bitmap, 0, 0, paint);
			return;
		}
		canvas1.getClipBounds(bounds);
		int j = bounds.width();
		int k = bounds.height();
		bitmap = Bitmap.createBitmap(j, k, Bitmap.Config.ARGB_8888);
		canvas.setBitmap(bitmap);
		canvas.drawColor(backgroundColor);
		paint.setTextSize(getResources().getDimension(R.dimen.affix_textSize));
		paint.setAntiAlias(true);
		paint.setTextAlign(android.graphics.Paint.Align.CENTER);
		paint.setTypeface(Typeface.create("Times New Roman", Typeface.BOLD));
		Paint.FontMetrics fontmetrics = paint.getFontMetrics();
		// Baseline that centres the text height vertically: with a height of 40 and a text height
		// of 20, it is 30 minus the metrics bottom.
		float f = ((float) k - ((float) k - (fontmetrics.bottom - fontmetrics.top))/2.0f) - fontmetrics.bottom;
		// each digit is centred in its own quarter of the width
		for (int l = 0; l < codeStr.length; l++) {
			paint.setColor(Color.argb(255, 20 + random.nextInt(110), 20 + random
					.nextInt(110), 20 + random.nextInt(110)));
			// With a width of 200, the third digit (l = 2) is drawn at 100 + 25 = 125.
			canvas.drawText(String.valueOf(codeStr[l]), (j * l)
					/ codeStr.length + j / 8, f, paint);
		}

		drawn = true;
		canvas1.drawBitmap(bitmap, 0, 0, paint);
	}

	@Override
	public void postInvalidate() {
		drawn = false;
		generateCode();
		super.postInvalidate();
	}

}
