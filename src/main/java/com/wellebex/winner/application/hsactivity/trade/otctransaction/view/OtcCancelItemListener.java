/*
 * Sub-item listener on a BaseOtcQueryPage row that starts a cancel. When sub-item 1 is tapped, it
 * points the page response at the tapped row, builds a labelled summary of that row and shows a
 * confirmation dialog. Confirming runs CancelConfirmListener, and the other button runs
 * DismissListener. Any other sub-item index does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.trade.views.listview.OnSubClickListener;

class OtcCancelItemListener implements OnSubClickListener {

    final BaseOtcQueryPage page;

    OtcCancelItemListener(BaseOtcQueryPage baseOtcQueryPage) {
        this.page = baseOtcQueryPage;
    }

    @Override
    public void onSubClick(int position, int index) {
        if (index == 1) {
            // This must come before the reads below and before the dialog, because
            // CancelConfirmListener later reads allot_no from the response's current row.
            this.page.response.setIndex(position);
            StringBuilder builder = new StringBuilder();
            // Each line pairs a fixed label with one response field, indented with tabs and
            // followed by a blank line.
            builder.append("\t\t产品代码:\t\t" + this.page.response.getString("prod_code") + "\n\n");
            builder.append("\t\t产品名称:\t\t" + this.page.response.getString("prod_name") + "\n\n");
            builder.append("\t\t发生日期:\t\t" + this.page.response.getString("entrust_date") + "\n\n");
            builder.append("\t\t发生时间:\t\t" + this.page.response.getString("entrust_time") + "\n\n");
            builder.append("\t\t委托金额:\t\t" + this.page.response.getString("entrust_balance") + "\n\n");
            builder.append("\t\t委托份额:\t\t" + this.page.response.getString("entrust_amount") + "\n\n");
            builder.append("\t\t委托价格:\t\t" + this.page.response.getString("entrust_price") + "\n\n");
            builder.append("\t\t委托状态:\t\t" + this.page.response.getString("entrust_status_name") + "\n\n");
            builder.append("\t\t申请编号:\t\t" + this.page.response.getString("allot_no") + "\n\n");
            StringUtils.showConfirmDialog(this.page.getContext(), "撤单确认", builder.toString(), new CancelConfirmListener(this), new DismissListener(this), "");
        }
    }
}
