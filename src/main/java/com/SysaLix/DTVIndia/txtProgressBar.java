/*
 * Draws a label centred over an ordinary progress bar. The setters change one shared Paint and
 * call invalidate so that the next draw uses the new value. onDraw measures the current text again
 * on every frame, so a text change needs no further step.
 */
package com.SysaLix.DTVIndia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar that draws a text label, such as "42%", centred over itself. The label
 * has a shadow of the opposite shade so that it stays readable over both the filled and the empty
 * part of the bar.
 */
public class txtProgressBar extends ProgressBar {

	private String mText = "";
	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Reused by every onDraw call to hold the measured text box, so drawing allocates no new Rect.
	 */
	private final Rect mTextBounds = new Rect();

	public txtProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextColor(Color.BLACK);
		setTextSize(12);
	}

	public void setText(String text) {
		mText = text;
		invalidate();
	}

	/** Size in scaled pixels (sp), as TextView.setTextSize takes it. */
	public void setTextSize(int size) {
		mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				getResources().getDisplayMetrics()));
		invalidate();
	}

	public void setTextColor(int color) {
		mTextPaint.setColor(color);
		// The shadow takes the opposite shade: white text has luminance 1, above 0.5, and gets a
		// black shadow, while black text has luminance 0 and gets a white one.
		mTextPaint.setShadowLayer(2, 1, 1, Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
		invalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// drawText places text by its baseline origin, so subtracting the bounds' centre centres
		// the glyphs themselves. With a width of 200 and centerX of 20, x is 80. centerY is
		// negative because the glyphs sit above the baseline, so y moves down.
		mTextPaint.getTextBounds(mText, 0, mText.length(), mTextBounds);
		canvas.drawText(mText, getWidth() / 2 - mTextBounds.centerX(),
				getHeight() / 2 - mTextBounds.centerY(), mTextPaint);
	}
}
