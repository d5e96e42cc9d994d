/*
 * Shows the user's reserved cash setting and lets them submit a new reserve amount. On create the
 * form is built, then loadReserveInfo sends a ReserveInfoRequest. The submit button checks the
 * typed amount and sends a ReserveSubmitRequest. Both requests answer into the same callback,
 * which is also given this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.message.body.model.trade.fundetc.ReserveInfoRequest;
import com.wellebex.api.protocol.packet.business.trade.cash.ReserveSubmitRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 预留现金
 *
 */
public class FundEtcContractReserveCashActivity extends TradeAbstractActivity implements
        View.OnClickListener {
    private Spinner moneyTypeSpinner;
    EditText currentMoneyEdit;
    EditText timeEdit;
    private EditText modifyEdit;
    private Button okButton;
    private TextView tipText;

    @Override
    public CharSequence getCustomeTitle() {
        // The title is looked up in the cache store by this function code rather than being fixed
        // in the layout.
        return AppCore.getInstance().getCacheStore().getTitle("1-21-15-5");
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fund_etc_contract_reserve_cash_activity);

        moneyTypeSpinner = (Spinner) findViewById(R.id.money_type_spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"人民币"});
        adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        moneyTypeSpinner.setAdapter(adapter);

        currentMoneyEdit = (EditText) findViewById(R.id.current_money_edit);
        // Current amount and time are read-only. Only the modify field can be edited; it takes
        // focus on open and is the only field registered with the soft keyboard.
        currentMoneyEdit.setEnabled(false);
        timeEdit = (EditText) findViewById(R.id.time_edit);
        timeEdit.setEnabled(false);
        modifyEdit = (EditText) findViewById(R.id.modify_edit);
        modifyEdit.setFocusable(true);
        modifyEdit.setFocusableInTouchMode(true);
        modifyEdit.requestFocus();
        okButton = (Button) findViewById(R.id.ok_btn);
        okButton.setOnClickListener(this);
        tipText = (TextView) findViewById(R.id.tip_text);
        String prompt = AppCore.getInstance().getConfigManager().getConfig("econtract_prefund_prompt");
        if (!TextUtils.isEmpty(prompt)) {
            // The configured prompt may contain a literal backslash-n pair, which becomes a real
            // line break. An empty or missing prompt leaves the layout's own text in place.
            tipText.setText(prompt.replace("\\n", "\n"));
        }

        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        softKeyBoard = new MySoftKeyBoard(this, 0);
        softKeyBoard.setScrollView(sv);
        softKeyBoard.addEditText(modifyEdit);
        loadReserveInfo();
    }

    final void loadReserveInfo() {
        showProgressDialog();
        TradeRequests.send(new ReserveInfoRequest(), responseListener);
    }

    /**
     * As a field initialiser it is set when the activity is constructed, so it is already non-null
     * when onWellebexCreate reaches loadReserveInfo, even though it is declared further down.
     */
    private ResultHandler responseListener = new ReserveCashCallback(this);

    /**
     * Empties only the modify field; nothing in this class calls it.
     */
    final void clearInput() {
        modifyEdit.setText("");
    }

    private void submitReserve() {
        String money = modifyEdit.getText().toString();
        if (!StringUtils.isBlank((CharSequence) money)) {
            // Each dot-separated part must be numeric. For example, "100.50" splits into "100" and
            // "50". String.split drops trailing empty parts, so "100." yields only "100". An amount
            // with more than one decimal point is rejected.
            String[] moneyItems = money.split("\\.");
            if (money.indexOf('.') != money.lastIndexOf('.')) {
                showToast("资金错误");
                return;
            }
            for (int i = 0; i < moneyItems.length; i++) {
                if (!StringUtils.isNumeric(moneyItems[i])) {
                    showToast("资金错误");
                    return;
                }
            }
            showProgressDialog();
            ReserveSubmitRequest request = new ReserveSubmitRequest();
            // Once it passes the checks above, the amount is sent exactly as typed, with no
            // trimming or reformatting.
            request.setReserveAmount(money);
            TradeRequests.send(request, responseListener);
        } else {
            // Blank input gets a prompt and no request is sent.
            showToast("请输入预留资金");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok_btn) {
            submitReserve();
        }
    }
}
