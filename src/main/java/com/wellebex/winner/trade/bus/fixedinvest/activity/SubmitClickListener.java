/*
 * Validates the plan setting form when the OK button is pressed and, if every check passes, starts
 * the risk check and submits the plan. Checks run in a fixed order and stop at the first failure
 * with a toast: product loaded, plan allowed, agreement read, fund code, deduction day, amount,
 * count cap, dates, amount cap. Along the way the trimmed inputs are stored in the activity's
 * fields, which ConfirmCallback later reads for the summary dialog.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.view.View;
import android.widget.Toast;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRiskHelper;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

class SubmitClickListener implements android.view.View.OnClickListener {
    
    final FundFixedUnInvestSettingActivity activity;
    
    SubmitClickListener(FundFixedUnInvestSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.trade_ok_btn) {
            // fundInfo is replaced on every press with the entry view's product data;
            // checkContractSign reads the same field.
            activity.fundInfo = activity.entrustView.navData;// 基金产品信息
            // minBalance is compared with "" first, so a null value reaches the second test.
            // A missing or empty value means no product was loaded.
            if (!"".equals(activity.entrustView.minBalance)
                    && activity.entrustView.minBalance != null) {
                // The product's aip_allow value must be exactly "1".
                if ("1".equals(activity.fundInfo.getValue("aip_allow"))) {// 产品允许定投
                    if (activity.entrustView.agreementChecked) {
                        if (activity.baseEntrustView.getFundCode().length() == 0) {
                            activity.showToast("代码不能为空");
                            return;
                        }
                        activity.deductDay = activity.entrustView.payDateInput
                                .getText().toString().trim();
                        if (activity.deductDay.length() == 0) {
                            activity.showToast("扣款日期不能为空");
                            return;
                        }
                        // The deduction day must be 1 to 28. Non-digit text is rejected the same way.
                        int deductDayInt;
                        try {
                            deductDayInt = Integer.parseInt(activity.deductDay);
                        } catch (NumberFormatException e) {
                            // Unparseable text becomes 0, so it falls into the same out-of-range
                            // toast as 0 or 29; for example "15" passes.
                            deductDayInt = 0;
                        }
                        if (deductDayInt <= 0 || deductDayInt > 28) {
                            activity.showToast("请输入正确的扣款日");
                            return;
                        }

                        activity.amount = activity.entrustView.balanceInput
                                .getText().toString().trim();// 定投金额一定要跟 最小申购额
                        if (activity.amount.length() == 0) {
                            activity.showToast("申购金额不能为空");
                            return;
                        }
                        // Splitting on "." tests the whole and fractional parts separately; a text
                        // such as "1.2.3" that gets past this loop is still refused by parseDouble
                        // below.
                        String[] temp = activity.amount.split("\\.");
                        for (String s : temp) {
                            if (StringUtils.isNumeric(s) == false) {
                                activity.showToast("申购金额错误");
                                return;
                            }
                        }
                        // minBalance was checked non-null and non-empty above before it is parsed
                        // here.
                        double mintenderAmount = Double
                                .parseDouble(activity.entrustView.minBalance);
                        double balance;
                        try {
                            balance = Double.parseDouble(activity.amount);
                        } catch (NumberFormatException e) {
                            activity.showToast("申购金额错误");
                            return;
                        }
                        // Only strictly lower amounts fail: with a minimum of 100, 99.5 is refused
                        // and 100 passes.
                        if (balance < mintenderAmount) {
                            activity.showToast("申购金额不能低于最低定投额");
                            return;
                        }
                        
                        // maxTimes is stored even when the count row is hidden, but required only
                        // when that row is visible.
                        activity.maxTimes = activity.entrustView.countLimitInput.getText().toString().trim();// 累计次数上限
                        if (activity.entrustView.countLimitLayout.getVisibility() == View.VISIBLE) {
                            if (activity.maxTimes.length() == 0) {
                                activity.showToast("累积次数上限不能为空");
                                return;
                            }
                        }
                        // validateInputs also stores startDate and endDate on the activity.
                        if (activity.validateInputs()) {
                            activity.maxBalance = activity.entrustView.uplimitPriceInput.getText()
                                    .toString().trim();// 最大定投上限
                            if (activity.maxBalance.length() == 0
                                    && activity.entrustView.uplimitLayout
                                            .getVisibility() == View.VISIBLE) {
                                activity.showToast("金额累积上限不能为空");
                                return;
                            }
                            if (activity.entrustView.uplimitLayout
                                    .getVisibility() == View.VISIBLE) {
                                double maxBalanceValue;
                                try {
                                    maxBalanceValue = Double.parseDouble(activity.maxBalance);
                                } catch (NumberFormatException e) {
                                    activity.showToast("金额累积上限错误");
                                    return;
                                }
                                // The cap may equal the minimum; only a cap below it, such as 50
                                // against a minimum of 100, is refused.
                                if (mintenderAmount > maxBalanceValue) {
                                    activity.showToast("金额累积上限不能低于最小申购额");
                                    return;
                                }
                            }

                            // 定投风险测评的检测
                            String is_choice = (String) AppCore
                                    .getInstance()
                                    .getStockDataManager()
                                    .getCurrentSession()
                                    .getExtraInfo()
                                    .get("is_choice");
                            // The risk helper is started before is_choice is checked, so it runs
                            // on every valid press; when the session's is_choice extra is "true"
                            // the direct submit below is skipped, otherwise the plan is also
                            // submitted right away.
                            new FundRiskHelper(activity,
                                    activity.networkHandler).start();
                            if(is_choice!=null&&is_choice.equals("true")){
                                return;
                            }
                            
                            // Uses the code shown in the base entry view and the product's entrust
                            // number.
                            activity.submitEntrust(activity.baseEntrustView.getFundCode(),
                            		activity.fundInfo.getEntrustNo());

                        }

                    } else {
                        // Reached when the agreement box is unchecked; shown with a plain Toast
                        // instead of showToast.
                        Toast.makeText(activity, "请阅读风险提示书",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activity.showToast("该基金不允许定投");
                }
            } else {
                // Reached when minBalance is null or empty, meaning no product data was loaded.
                activity.showToast(R.string.nullsuchfund);
            }
        }
    }
}
