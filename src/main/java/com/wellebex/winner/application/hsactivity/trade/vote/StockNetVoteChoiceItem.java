/*
 * Shows one voting row: a layout with three radio buttons and an expandable text holding the
 * choice's code and content. The views are built only when setChoice runs, so the radio fields and
 * radioGroup stay null until then. A click on any radio goes through the shared click listener,
 * which clears both the group's header selection and the extra group.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.winner.application.items.HsExpandTextView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

class StockNetVoteChoiceItem extends LinearLayout {
    RadioButton radio1;
    RadioButton radio2;
    RadioButton radio3;
    RadioGroup radioGroup;
    StockNetVoteItem choice;
    RadioGroup extraGroup;
    /**
     * Created during field initialization, before the constructor body runs. It reads extraGroup
     * and group only on click, so setExtraGroup must be called before the user taps a radio.
     */
    OnClickListener clickListener = new StockNetVoteChoiceItemClickListener(this);
    final StockNetVoteChoiceGroup group;

    public StockNetVoteChoiceItem(StockNetVoteChoiceGroup group, Context context) {
        super(context);
        this.group = group;
    }

    private void initViews() {
        LayoutInflater li = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        li.inflate(R.layout.stock_net_vote_choice_item, this);
        radio1 = (RadioButton) findViewById(R.id.r1);
        radio2 = (RadioButton) findViewById(R.id.r2);
        radio3 = (RadioButton) findViewById(R.id.r3);

        radio1.setOnClickListener(clickListener);
        radio2.setOnClickListener(clickListener);
        radio3.setOnClickListener(clickListener);

        radioGroup = (RadioGroup) findViewById(R.id.net_vote_radiogroup);
        // Indents the radios by 40 dp, converted to pixels for the device.
        radioGroup.setPadding(StringUtils.dpToPx(40.0F), 0, 0, 0);

        HsExpandTextView textView = (HsExpandTextView) findViewById(R.id.net_vote_text);

        // Two spaces separate code from content; code "1" with content "Approve" shows as "1
        // Approve".
        textView.setExpandText(choice.code + "  " + choice.content);
    }

    public StockNetVoteItem getChoice() {
        return choice;
    }

    public void setExtraGroup(RadioGroup extraGroup) {
        this.extraGroup = extraGroup;
    }

    /**
     * The choice is stored before initViews because initViews reads choice.code and
     * choice.content.
     */
    public void setChoice(StockNetVoteItem choice) {
        this.choice = choice;
        initViews();
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }
}
