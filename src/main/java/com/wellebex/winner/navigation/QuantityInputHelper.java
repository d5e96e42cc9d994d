/*
 * Fills a quantity input from the number in an amount label, dividing it by the clicked button's
 * divisor and rounding to the lot size or trade unit. PercentClickListener selects the button and
 * calls computeQuantity. A watcher on the input drops the highlight once the user types another
 * value, and a watcher on the label recomputes for each bound button whenever the label changes.
 */
package com.wellebex.winner.navigation;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

/**
 * 数量输入辅助类
 */
public class QuantityInputHelper {
	
	private TextView amountView; // 显示资金或可卖股数的View
	private EditText quantityEdit; // 输入数量的View
	private String sellableMode; // 2:可卖股数
	
	private String stockCode;
	private TextView unitView;  //交易单位view
	
	/**
	 * selectedButton and buttonPercents (view id to divisor) are read and replaced directly by
	 * PercentClickListener.
	 */
	RadioButton selectedButton;
	SparseIntArray buttonPercents = new SparseIntArray();
	String lastValue; // 上次的股数
	private int lotSize = 1; // 手数
	
	private View sourceView;
	
	private View.OnClickListener clickListener = new PercentClickListener(this);
	
	/**
	 * Stops and un-highlights when the label shows no number; any later exception, such as
	 * unparsable text or a zero lotSize, is swallowed before the input is written.
	 */
	final void computeQuantity(View fromView, int percent) {
		if (StringUtils.isBlank(amountView.getText().toString())
				|| "--".equals(amountView.getText().toString())
				|| amountView.getText().toString() == null
				|| amountView.getText().toString().contains("买")
				|| StringUtils.isBlank(amountView.getText().toString())) {
			if (selectedButton != null) {
				selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
			}
			return;
		}
		
		try {
			String valueStr = amountView.getText().toString();
			Double value = Double.parseDouble(amountView.getText().toString());
			// Whole lots covered, by integer division: amount 1050, divisor 2, lotSize 100 gives
			// 1050 / 200 = 5, and 0 means less than one lot.
			long stockNum = value.longValue() / (lotSize * percent);
			// The full-position button rounds up rather than to lots, e.g. 1000 with divisor 3
			// gives 334; for the two menu ids below the label text is kept as is.
			if (fromView.getId() == R.id.trade_all_btn) { // 全仓
				// 这两个菜单保持原值
				if (StringUtils.isEmpty(stockCode) || (!"1-21-39-21".equals(stockCode)	&& !"1-21-58-27".equals(stockCode))) {
					if (stockNum > 0) {
						valueStr = String.valueOf((long) Math.ceil(value / percent)); // 需要将计算结果向上取整
					} else {
						valueStr = "0"; // 总的可买股数小于一手,可买股数显示为0
					}
				}

			} else {
				if (stockNum > 0) {
					// Rounds down to a lotSize multiple: 1050 / 2 = 525, 525 % 100 = 25, giving
					// 500.
					if (value/ percent % lotSize == 0) {
						valueStr = String.valueOf((long) Math.floor(value
								/ percent));
					} else {
						valueStr = String.valueOf((long) Math.floor(value
								/ percent
								- (value / percent % lotSize)));
					}
					if (unitView != null) {
						String unit = unitView.getText().toString();
						if (!StringUtils.isBlank(unit)) {
							// A unit above 100 replaces that result: amount 4500, divisor 1, unit
							// 1000 gives floor(4.5) * 1000 = 4000.
							if (Integer.valueOf(unit).intValue() > 100) {
								valueStr = String
										.valueOf((long) Math
												.floor(value
														/ percent
														/ Integer
																.valueOf(unitView.getText()
																		.toString())
																.intValue())
												* Integer
														.valueOf(unitView
																.getText()
																.toString())
														.intValue());  // 计算可买数量先向下求整，然后求交易单位的整数倍
							}
						}
					}

				} else {
					valueStr = "0"; // 总的可买股数小于一手,可买股数显示为0
				}
			}

			// Remembers the written value so the input watcher can tell it apart from text the
			// user types later.
			lastValue = valueStr;

			quantityEdit.setText(valueStr);
			quantityEdit.setSelection(valueStr.length());
			// 选中的按钮设置成选中图
			if (selectedButton != null) {
				selectedButton.setBackgroundResource(R.drawable.btn_quanchang_h);
			}else{
				selectedButton = null;
			}

		} catch (Exception e) {
			// ignore
		}
	}
	
	public void reset() {
		if (quantityEdit != null) {
			quantityEdit.setText("");
		}

		if (selectedButton != null) {
			selectedButton.setBackgroundResource(R.drawable.btn_quanchang);// 重置选中按钮背景
			selectedButton = null;
		}
	}
	
	public void setLotSize(int lotSize) {
		this.lotSize = lotSize;
	}
	
	/**
	 * Non-positive divisors and ids missing under rootView are ignored; binding an id again
	 * replaces its divisor.
	 */
	public void bindButton(View rootView, int id, int percent) {
		if (percent > 0) {
			RadioButton button = (RadioButton) rootView.findViewById(id);
			if (button != null) {
				button.setOnClickListener(clickListener);
				buttonPercents.put(id, percent);
				sourceView = rootView;
			}
		}
	}
	
	public void bindEditText(EditText et) {
		quantityEdit = et;
		quantityEdit.addTextChangedListener(new TextWatcher() {

					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

						if (s.length() == 0) { // 如果数量输入框为空，恢复按钮的背景
							if (selectedButton != null) {
								selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
							}
						} else if (!s.toString().equals(lastValue)) {
							if (selectedButton != null) {
								selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
							} else {
								selectedButton = null;
							}// 数量编辑框内的内容改变时候将按钮背景恢复
						}
					}

					public void afterTextChanged(Editable s) {
					}

					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}
				});
		

	}
	
	public void bindAmountView(TextView tv) {
		amountView = tv;
		
		if(tv.getText().toString().equals("可卖股数")){
			sellableMode = "2";
		}
		
		if(amountView != null){
			amountView.addTextChangedListener(new TextWatcher() {
				
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
						if (sourceView == null) {
							return;
						}
						// Each call overwrites the input, so what remains is the result for the
						// last key, which is the highest bound id because SparseIntArray keeps its
						// keys sorted.
						for (int i = 0; i != buttonPercents.size(); ++i) {
							int id = buttonPercents.keyAt(i);
							View button = sourceView.findViewById(id);
							if (button != null) {
								computeQuantity(button, buttonPercents.get(id));
							}
						}
					}

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

			});
		}
	}
	
	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
		
	}

	public void setUnitView(TextView tv) {
		this.unitView = tv;
	}
	
}
