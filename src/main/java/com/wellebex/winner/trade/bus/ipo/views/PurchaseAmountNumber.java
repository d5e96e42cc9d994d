/*
 * A stepper input: the plus and minus images change an internal amount by step and write it into
 * the text field. getAmountText reads back whatever the field holds. setText writes the field
 * without touching amount, so the next step starts from the last stepped value.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 购买数量选择认购数量组件
 */
public class PurchaseAmountNumber extends LinearLayout {

	private Context context;
	private ImageView addButton;
	private ImageView minusButton;
	private EditText amountEdit;
	int amount=0;
	  // 每次增加和减少的数额
    private int step = 500;
	public PurchaseAmountNumber(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public PurchaseAmountNumber(Context context) {
		super(context, null);
		this.context = context;
		init();
	}

	public void init() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.purchase_amount_number_widget,
				this);

		addButton = (ImageView) view.findViewById(R.id.btn_jia);
		// clickListener is already set at this point, because field initializers run before the
		// constructor body calls init.
		addButton.setOnClickListener(clickListener);
		minusButton = (ImageView) view.findViewById(R.id.btn_jian);
		minusButton.setOnClickListener(clickListener);
		amountEdit = (EditText) view.findViewById(R.id.amount_et);
	}
	
	public void setTextSize(float size){
		amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}
	
	public void setStep(int step){
		this.step=step;
	}
	
	public void setHint(String hint){
		amountEdit.setHint(hint);
	}
	public EditText getAmountEdit(){
		return amountEdit;
	}
	public void setText(String text){
		amountEdit.setText(text);
	}
	
	//加
	public void increase(){
		// Starting from 0 with step 500, calls give 500, then 1000.
		amount+=step;
		amountEdit.setText(amount+"");
	}
	//减
	public void decrease(){
		// With step 500, an amount of 1000 goes to 500. An amount below step shows 0 in the field,
		// while amount itself is left unchanged.
		if(amount<step){
			amountEdit.setText("0");
		}else if(amount>0){
			amount-=step;
			amountEdit.setText(amount+"");
		}else{
			amountEdit.setText("0");
		}
	}

	OnClickListener clickListener = new PurchaseAmountClickListener(this);

	public String getAmountText() {
		return amountEdit.getText().toString().trim();
	}

}
