/*
 * Validates the change-password form on click. If every check passes, it sends the old, new and
 * confirmation passwords by HTTP PATCH, and ModifyPasswordCallback handles the reply. Checks run
 * in order and stop at the first failure, each with its own toast: every field non-blank, then the
 * format of both old and new passwords, then the new password equal to its confirmation.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.LoginToasts;
import com.wellebex.winner.userinfo.support.UserInfoUrls;
import com.wellebex.winner.navigation.StringUtils;

import java.util.Map;

class ModifyPasswordClickListener implements View.OnClickListener {
    final ModifyPasswordAcitivity activity;

    ModifyPasswordClickListener(ModifyPasswordAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String oldPassword = StringUtils.getText(activity.oldPasswordEdit);
        String newPassword = StringUtils.getText(activity.newPasswordEdit);
        String confirmPassword = StringUtils.getText(activity.confirmPasswordEdit);

        if (StringUtils.isBlank(oldPassword)) {
            LoginToasts.showToast("旧密码不能为空");
            return;
        }

        if (StringUtils.isBlank(newPassword)) {
            LoginToasts.showToast("新密码不能为空");
            return;
        }

        if (StringUtils.isBlank(confirmPassword)) {
            LoginToasts.showToast("确认密码不能为空");
            return;
        }

        // Both passwords must pass isValidPassword; failing either one shows the same format
        // toast.
        if (!StringUtils.isValidPassword(newPassword) || !StringUtils.isValidPassword(oldPassword)) {
            LoginToasts.showInvalidPasswordFormat();
            return;
        }

        // This runs only after the format check, so a mismatch between two badly formatted
        // passwords reports the format error first.
        if (!newPassword.equals(confirmPassword)) {
            LoginToasts.showPasswordMismatch();
            return;
        }

        Map<String, String> params = new ModifyPasswordParams(this, oldPassword,
                newPassword, confirmPassword);

        OkHttpUtil.patch(UserInfoUrls.modifyPasswordUrl, params, new ModifyPasswordCallback(this));
    }
}
