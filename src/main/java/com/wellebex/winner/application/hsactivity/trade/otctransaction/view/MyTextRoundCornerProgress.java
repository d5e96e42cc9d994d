/*
 * A rounded progress bar with a text label. It has an outer background layout, an inner progress
 * layout whose width is set in pixels, and a TextView positioned inside a RelativeLayout.
 * Construction reads the styled attributes and inflates the layout; in the editor it shows only a
 * placeholder with the class name. Nothing is sized until onSizeChanged stores the width and
 * refreshes background, padding, bar and text, and after that each setter restyles only the parts
 * it changes. The bar width is the inner width scaled by progress over max, and the label is
 * repositioned on every setProgress and once after the first global layout.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 带文本显示的圆角进度条
 */
public class MyTextRoundCornerProgress extends LinearLayout implements
		ViewTreeObserver.OnGlobalLayoutListener {


	// 布局文件
	private LinearLayout contentLayout;
	private LinearLayout progressLayout;
	private TextView progressText;

	// 数据相关属性
	private int radius;
	/**
	 * radius and padding are pixels from getDimension; max and progress are in the caller's units,
	 * and setProgress keeps progress within 0..max.
	 */
	private int padding;
	private float max;
	private float progress;
	private int barBackgroundColor;
	private int progressColor;
	/**
	 * Width in pixels from the last onSizeChanged; it is zero before the first size pass.
	 */
	private int viewWidth;

	/**
	 * Receives the view id and the clamped value on every setProgress, but only when it is
	 * non-null.
	 */
	private PageScrollListener progressListener;// 进度变化监听

	// 默认构造函数
	public MyTextRoundCornerProgress(Context context) {
		super(context);

		// In the layout editor only the placeholder is added; init, the attribute reads and the
		// layout listener are skipped.
		if (isInEditMode()) {
			showPreview(context);
		} else {
			init(context, null);
		}
	}

	// 构造函数
	public MyTextRoundCornerProgress(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (isInEditMode()) {
			showPreview(context);
		} else {
			init(context, attrs);
		}
	}

	// 构造函数
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public MyTextRoundCornerProgress(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		if (isInEditMode()) {
			showPreview(context);
		} else {
			init(context, attrs);
		}
	}

	// 编辑模式下的预览
	private void showPreview(Context context) {
		setGravity(Gravity.CENTER);
		TextView preview = new TextView(context);
		preview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		preview.setGravity(Gravity.CENTER);
		preview.setText(getClass().getSimpleName());
		preview.setTextColor(0xffffffff);
		preview.setBackgroundColor(getResources().getColor(
				R.color.otc_transction_default));
		addView(preview);
	}

	/**
	 * 功能：绘制进度条
	 * 
	 * @param layout
	 * @param max
	 * @param progress
	 * @param viewWidth
	 * @param radius
	 * @param padding
	 * @param color
	 */
	private void styleBar(LinearLayout layout, float max, float progress,
			float viewWidth, int radius, int padding, int color) {

		GradientDrawable gd1 = createRoundDrawable(color);

		// The corner radius is reduced by half the padding; for example, radius 12 and padding 4
		// give 10, the same value applyBackground uses.
		int _radius = radius - padding / 2;
		gd1.setCornerRadii(new float[] { _radius, _radius, _radius, _radius,
				_radius, _radius, _radius, _radius });
		layout.setBackgroundDrawable(gd1);

		ViewGroup.LayoutParams lp = layout.getLayoutParams();
		// The inner width is divided by max/progress: width 300, padding 10, max 100 and progress
		// 25 give 280 / 4 = 70 px. Because this is float division, progress 0 gives infinity and a
		// width of 0.
		int p = (int) ((viewWidth - padding * 2) / (max / progress));
		lp.width = p;
		layout.setLayoutParams(lp);
	}

	/**
	 * 功能：构造
	 * 
	 * @param context
	 * @param attrs
	 */
	private void init(Context context, AttributeSet attrs) {
		// Attributes are read before inflation so the fields are filled, but refreshViews applies
		// them only when onSizeChanged runs.
		readAttributes(context, attrs);
		// Clears any existing children so that inflating adds exactly one copy of the layout.
		removeAllViews();

		LayoutInflater.from(context).inflate(getLayoutId(), this);
		contentLayout = (LinearLayout) findViewById(R.id.layout_background);
		progressLayout = (LinearLayout) findViewById(R.id.layout_progress);
		findProgressText();
	}

	/**
	 * 功能：创建圆边的 背景图
	 * 
	 * @param color
	 * @return 背景图
	 */
	private GradientDrawable createRoundDrawable(int color) {
		GradientDrawable gd = new GradientDrawable();
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setColor(color);
		return gd;
	}

	/**
	 * 功能：返回进度条 布局内容
	 */
	private int getLayoutId() {
		return R.layout.layout_text_round_corner_progress_bar;
	}

	/**
	 * 功能：查询 progressText 并监听其布局
	 * 
	 * @see #findViewById(int)
	 */
	private void findProgressText() {
		progressText = (TextView) findViewById(R.id.tv_progress);
		// The listener calls updateTextLayout after the first layout pass, when the text has a
		// measured width.
		progressText.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	/**
	 * 功能：根据进度条宽度更新文本位置
	 */
	private void updateTextLayout() {
		resetTextRules();

		// For example, text 40 px wide with a 10 px margin gives lw 60; against a 70 px bar, 60 +
		// 10 is not below 70, so the inside branch runs.
		int lw = progressText.getMeasuredWidth() + getTextMargin() * 2;
		// Uses the same width formula as styleBar, so the label is compared against the bar that
		// is actually drawn.
		float w = getMax() / getProgress();
		int progressW = (int) ((getViewWidth() - getPadding() * 2) / w);

		if (lw + textMargin < progressW) {
			alignTextOutside();
		} else {
			alignTextInside();
		}
	}

	/**
	 * 功能：文本与进度条左对齐
	 */
	private void alignTextOutside() {
		// Pins the label's left edge to the progress layout's left edge.
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) progressText
				.getLayoutParams();
		rlp.addRule(RelativeLayout.ALIGN_LEFT, R.id.layout_progress);

		progressText.setLayoutParams(rlp);
	}

	private void alignTextInside() {
		// Also pins the label's left edge to the progress layout's left edge.
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) progressText
				.getLayoutParams();
		rlp.addRule(RelativeLayout.ALIGN_LEFT, R.id.layout_progress);

		progressText.setLayoutParams(rlp);
	}

	private void resetTextRules() {
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) progressText
				.getLayoutParams();
		// An anchor of 0 removes the rule, so alignments left from an earlier call do not
		// accumulate.
		rlp.addRule(RelativeLayout.ALIGN_LEFT, 0);
		rlp.addRule(RelativeLayout.ALIGN_RIGHT, 0);
		rlp.addRule(RelativeLayout.LEFT_OF, 0);
		rlp.addRule(RelativeLayout.RIGHT_OF, 0);
		progressText.setLayoutParams(rlp);
	}

	/**
	 * 功能：刷新视图，包括背景、边界、progressBar、文本显示信息
	 * 
	 * @see #applyBackground()
	 * @see #applyPadding()
	 * @see #updateProgressBar()
	 * @see #refreshText()
	 */
	private void refreshViews() {
		// Order matters: background and padding come first, then the bar, whose width depends on
		// padding, then the text, which is positioned against the bar.
		applyBackground();
		applyPadding();
		updateProgressBar();
		refreshText();
	}

	/**
	 * 功能：设置文本颜色
	 */
	private void applyTextColor() {
		progressText.setTextColor(textColor);
	}

	/**
	 * 功能：应用文本显示函数
	 */
	private void applyText() {
		progressText.setText(text);
	}

	/**
	 * 功能：设置文本字体的 大小
	 * 
	 * @see TextView#setTextSize(int, float)
	 */
	private void applyTextSize() {
		// textSize is already in pixels from getDimension, so using PX units avoids scaling it a
		// second time.
		progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	/**
	 * 功能：设置文本字体的 位置
	 */
	private void applyTextMargin() {
		// The label's params are RelativeLayout.LayoutParams, which extend MarginLayoutParams, so
		// this cast holds.
		ViewGroup.MarginLayoutParams tlp = (ViewGroup.MarginLayoutParams) progressText
				.getLayoutParams();
		tlp.setMargins(textMargin, 0, textMargin, 0);
		progressText.setLayoutParams(tlp);
	}

	/**
	 * 功能：设置进度条的信息
	 * 
	 * @see #styleBar(LinearLayout, float, float, float, int, int, int)
	 */
	final void updateProgressBar() {
		styleBar(progressLayout, max, progress, viewWidth, radius, padding,
				progressColor);
	}

	/**
	 * 功能：设置背景颜色以及对应边界
	 */
	private void applyBackground() {
		GradientDrawable gd = createRoundDrawable(barBackgroundColor);
		// Uses the same reduced radius as the bar; for example, radius 6 with padding 0 stays 6.
		int _radius = radius - padding / 2;
		gd.setCornerRadii(new float[] { _radius, _radius, _radius, _radius,
				_radius, _radius, _radius, _radius });
		contentLayout.setBackgroundDrawable(gd);
	}

	/**
	 * 功能：设置背景边界
	 */
	private void applyPadding() {
		contentLayout.setPadding(padding, padding, padding, padding);
	}

	// ------------------------------------------------------- 以下是 各项属性
	// 设置

	/**
	 * 功能：获取 最大值
	 * 
	 * @return 进度条长度
	 */
	public float getMax() {
		return max;
	}

	/**
	 * 功能：设置最大值
	 * 
	 * @param max
	 *            最大值
	 */
	public void setMax(float max) {
		// A negative value is ignored, but progress is still clamped to the current max and the
		// bar is restyled; the label is not repositioned here.
		if (max >= 0) {
			this.max = max;
		}

		if (progress > this.max) {
			progress = this.max;
		}

		updateProgressBar();
	}

	/**
	 * 功能：设置边角半径
	 * 
	 * @param cornerRadius
	 *            边角半径
	 */
	public void setCornerRadius(int cornerRadius) {
		// A negative radius is ignored; the background and bar are redrawn either way.
		if (cornerRadius >= 0) {
			this.radius = cornerRadius;
		}

		applyBackground();
		updateProgressBar();
	}

	/**
	 * 功能：设置读取 进度条属性的值
	 * 
	 * @param context
	 * @param attrs
	 */
	public void readAttributes(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.RoundCornerProgress);

		// Defaults are a 6 dp radius, no padding, max 100, progress 0, a gray_font background and
		// a white bar.
		radius = (int) ta.getDimension(R.styleable.RoundCornerProgress_rcRadius,
				StringUtils.dpToPx(6.0F));
		padding = (int) ta.getDimension(
				R.styleable.RoundCornerProgress_rcBackgroundPadding, StringUtils.dpToPx(0.0F));
		max = ta.getFloat(R.styleable.RoundCornerProgress_rcMax, 100);
		progress = ta.getFloat(R.styleable.RoundCornerProgress_rcProgress, 0);
		barBackgroundColor = ta.getColor(
				R.styleable.RoundCornerProgress_rcBackgroundColor, context
						.getResources().getColor(R.color.gray_font));
		progressColor = ta.getColor(
				R.styleable.RoundCornerProgress_rcProgressColor, context
						.getResources().getColor(R.color.white));
		// Recycled before the second obtainStyledAttributes call reads the text attributes.
		ta.recycle();

		readTextAttributes(context, attrs);
	}

	/**
	 * 功能：获取进度条当前 值
	 * 
	 * @return 进度条当前值
	 */
	public float getProgress() {
		return progress;
	}

	/**
	 * 功能：设置进度条当前值
	 * 
	 * @param progress
	 *            进度条的值
	 */
	public void setProgress(float progress) {

		// Clamps into 0..max; for example, 150 with max 100 stores 100 and -5 stores 0. The bar
		// and label are restyled before the listener is notified.
		if (progress < 0) {
			this.progress = 0;
		} else if (progress > max) {
			this.progress = max;
		} else {
			this.progress = progress;
		}

		updateProgressBar();
		updateTextLayout();
		if (progressListener != null)
			progressListener
					.onPageScrolled(getId(), this.progress, true);
	}

	/**
	 * 功能：设置进度条颜色
	 * 
	 * @param progressColor
	 *            进度条 颜色
	 */
	public void setProgressColor(int progressColor) {
		// Only the bar is restyled; the background keeps its color.
		this.progressColor = progressColor;
		updateProgressBar();
	}

	private int textColor;
	private int textSize;
	private int textMargin;
	private String text;

	/**
	 * 功能：获取进度条 文本内容信息
	 * 
	 * @param context
	 * @param attrs
	 */
	protected void readTextAttributes(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.TextRoundCornerProgress);

		// Defaults are white text, a 16 dp size and a 10 dp margin; text is null when the
		// attribute is absent.
		textColor = ta.getColor(
				R.styleable.TextRoundCornerProgress_rcTextProgressColor,
				0xffffffff);
		textSize = (int) ta.getDimension(
				R.styleable.TextRoundCornerProgress_rcTextProgressSize,
				StringUtils.dpToPx(16.0F));
		textMargin = (int) ta.getDimension(
				R.styleable.TextRoundCornerProgress_rcTextProgressMargin,
				StringUtils.dpToPx(10.0F));
		text = ta.getString(R.styleable.TextRoundCornerProgress_rcTextProgress);
		ta.recycle();
	}

	// ------------------------------------------------------- 以上是 各项属性

	public float getViewWidth() {
		// Widened to float for the width arithmetic in updateTextLayout.
		return viewWidth;
	}

	public void setBarBackgroundColor(int barBackgroundColor) {
		this.barBackgroundColor = barBackgroundColor;
		// Only the background is redrawn; the bar and label are untouched.
		applyBackground();
	}

	public int getPadding() {
		return padding;
	}

	public int getTextMargin() {
		return textMargin;
	}

	public void refreshText() {
		applyText();
		applyTextSize();
		applyTextMargin();
		// Text, size and margin are applied before updateTextLayout, which reads the margin; the
		// color does not affect position.
		updateTextLayout();
		applyTextColor();
	}

	@Override
	public void onGlobalLayout() {
		// Removes itself first, so this runs only once, after the first layout pass.
		progressText.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
		updateTextLayout();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		if (!isInEditMode()) {
			// The new width is used by every later bar and label calculation.
			viewWidth = w;
			refreshViews();

			// Posts a ProgressResetRunnable to the view's message queue to run 5 ms later, after
			// this size change completes.
			postDelayed(new ProgressResetRunnable(this), 5);
		}
	}

}
