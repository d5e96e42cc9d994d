/*
 * Builds the transfer form in code and loads the account's banks into the spinner. It then sends a
 * transfer with the chosen bank number, both passwords, the amount and the direction from
 * getDirection. Every reply arrives on replyHandler on the main thread and goes through onReply,
 * whether it is the bank list or a transfer. onReply shows errors, tells the bank list apart from
 * a transfer reply by its columns, and passes a transfer reply to onTransferDone. Subclasses
 * change the form and the result through hasAmount, getDirection and onTransferDone.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank and securities transfer (1-21-6-1, 1-21-7-2 bank to securities; 1-21-6-2, 1-21-7-3
 * securities to bank): the account's banks, the amount and both passwords; the transfer's reply
 * is shown and the form cleared.
 */
public class BankSecuritiesActivity extends TradeAbstractActivity {

    protected Spinner bankSpinner;
    protected EditText amountEdit;
    protected EditText bankPasswordEdit;
    protected EditText fundPasswordEdit;
    /**
     * Holds the bank numbers in the spinner's order, so a spinner position indexes this list
     * directly; onReply rebuilds it from each bank list.
     */
    protected final List<String> bankNos = new ArrayList<String>();

    /**
     * Packets posted here are handled on the main thread; any message without a Packet is ignored.
     */
    private final Handler replyHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Packet) {
                onReply((Packet) msg.obj);
            }
        }
    };

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        bankSpinner = new Spinner(this);
        addRow(form, "银行", bankSpinner);
        // Without an amount field, amountEdit stays null, and submit then sends "0" as the amount.
        if (hasAmount()) {
            amountEdit = new EditText(this);
            amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            addRow(form, "转账金额", amountEdit);
        }
        bankPasswordEdit = passwordField();
        addRow(form, "银行密码", bankPasswordEdit);
        fundPasswordEdit = passwordField();
        addRow(form, "资金密码", fundPasswordEdit);
        Button submit = new Button(this);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        form.addView(submit);
        setContentView(form);
        super.onWellebexCreate(savedInstanceState);
        // The bank list comes back to replyHandler, and onReply fills the spinner from it.
        TradeRequests.queryBankAccounts(1, replyHandler);
    }

    private EditText passwordField() {
        EditText field = new EditText(this);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return field;
    }

    private void addRow(LinearLayout form, String label, View field) {
        LinearLayout row = new LinearLayout(this);
        TextView name = new TextView(this);
        name.setText(label);
        // Label and field share the row by weights 1 and 2, so the label takes a third of the
        // width.
        row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(field, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
        form.addView(row);
    }

    protected boolean hasAmount() {
        return true;
    }

    /** The transfer's direction: 1 bank to securities, 2 securities to bank. */
    protected String getDirection() {
        String id = getActivityId();
        // Only these two screen ids send securities to the bank. Any other id, null included, gets
        // "1".
        return "1-21-6-2".equals(id) || "1-21-7-3".equals(id) ? "2" : "1";
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "1".equals(getDirection()) ? "银行转证券" : "证券转银行";
    }

    protected void submit() {
        // An empty spinner reports position -1, which fails this check.
        int bank = bankSpinner.getSelectedItemPosition();
        if (bank < 0 || bank >= bankNos.size()) {
            showToast("请选择银行！");
            return;
        }
        String amount = amountEdit == null ? "0" : amountEdit.getText().toString();
        // An empty amount is refused only when the field exists; the passwords are not checked
        // here.
        if (amountEdit != null && amount.length() == 0) {
            showToast("请输入转账金额！");
            return;
        }
        showProgressDialog();
        TradeRequests.bankTransfer(bankNos.get(bank), bankPasswordEdit.getText().toString(),
                fundPasswordEdit.getText().toString(), amount, 1, replyHandler, 3, getDirection(), null);
    }

    private void onReply(Packet packet) {
        dismissProgressDialog();
        FieldParser reply = new FieldParser(packet.getData());
        String errorNo = reply.getString("error_no");
        // A reply is an error when the packet has an error code, or when its error_no is present,
        // non-empty and not "0". In that case error_info is shown, or the packet's message if
        // error_info is null.
        if (packet.getErrorCode() != 0 || (errorNo != null && errorNo.length() > 0 && !"0".equals(errorNo))) {
            String info = reply.getString("error_info");
            showMessage(info != null ? info : packet.getErrorMsg());
            return;
        }
        // A reply with bank_no but no entrust_no is taken as the bank list; any other reply is
        // treated as a transfer reply.
        if (reply.hasColumn("bank_no") && !reply.hasColumn("entrust_no")) {
            bankNos.clear();
            List<String> names = new ArrayList<String>();
            // Numbers and names are added in the same row order, so spinner positions stay aligned
            // with bankNos.
            for (int i = 0; i < reply.getRowCount(); i++) {
                reply.setIndex(i);
                bankNos.add(reply.getString("bank_no"));
                names.add(reply.getString("bank_name"));
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bankSpinner.setAdapter(adapter);
            return;
        }
        onTransferDone(reply);
    }

    /** The transfer went: its number is shown and the form cleared. */
    protected void onTransferDone(FieldParser reply) {
        showMessage("转账申请已提交，流水号：" + reply.getString("entrust_no"));
        // The amount field is cleared only when the form has one.
        if (amountEdit != null) {
            amountEdit.setText("");
        }
        bankPasswordEdit.setText("");
        fundPasswordEdit.setText("");
    }
}
