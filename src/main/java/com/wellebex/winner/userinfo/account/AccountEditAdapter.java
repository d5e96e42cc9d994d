/*
 * Adapter for the edit list: each row reads its record from the activity's allAccounts and is
 * marked checked when selectedAccounts holds a record with the same account and type. A record
 * whose type name and account are both blank is drawn as a spacer row. Each bind attaches a fresh
 * AccountCheckListener that writes the selection back to the activity.
 */
package com.wellebex.winner.userinfo.account;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountRecord;
import com.wellebex.winner.navigation.StringUtils;

/**
 * 账号编辑页内容
 */
/*package*/ class AccountEditAdapter extends BaseAdapter{

    final UserInfoAccountEditActivity activity;

    private Context context = null;

    AccountEditAdapter(UserInfoAccountEditActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return activity.allAccounts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position indexes allAccounts directly, in step with getCount.
        final AccountRecord accountItem = activity.allAccounts.get(position);
        ViewHolder holder;
        // Views are inflated and looked up only for a new row; recycled rows reuse the ViewHolder
        // kept in the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.userinfo_account_edit_list_item_layout, parent, false);
            holder.dataRow = (LinearLayout) convertView
                    .findViewById(R.id.account_data_row);
            holder.typeView = (TextView) convertView
                    .findViewById(R.id.account_type_tv);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.account_content_tv);
            holder.spaceRow = (TextView) convertView
                    .findViewById(R.id.account_space_row);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.account_check_box);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 填充数据，类型与账号都为空时显示间隔行
        if (StringUtils.isBlank(accountItem.getTypeName()) && StringUtils.isBlank(accountItem.getAccount())) {
            holder.spaceRow.setVisibility(View.VISIBLE);
            holder.dataRow.setVisibility(View.GONE);
        } else {
            holder.spaceRow.setVisibility(View.GONE);
            holder.dataRow.setVisibility(View.VISIBLE);
            holder.typeView.setText(accountItem.getTypeName());
            holder.contentView.setText(accountItem.getAccount());
        }

        // Reset first, since a recycled row keeps the check state of the record it showed before.
        holder.checkBox.setChecked(false);

        // 数据绑定
        for (int j = 0; j < activity.selectedAccounts.size(); j++) {
            AccountRecord temp = activity.selectedAccounts
                    .get(j);
            Log.e("test", "temp--" + temp.getAccount() + "--" + temp.getType()
                    + "--" + accountItem.getAccount() + "--"
                    + accountItem.getType());
            // Matched by account and type strings rather than by reference, so a record matches
            // even when it is a different object with the same values.
            if (temp.getAccount().equals(accountItem.getAccount())
                    && temp.getType().equals(accountItem.getType())) {
                holder.checkBox.setChecked(true);
            }
        }
        // Replaces the listener left by the row's previous bind, so the box acts on the record at
        // this position.
        holder.checkBox.setOnClickListener(new AccountCheckListener(this, holder, accountItem));
        return convertView;
    }
}
