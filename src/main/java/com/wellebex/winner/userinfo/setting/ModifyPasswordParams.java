/*
 * Request body map for the password change. The constructor keeps its arguments in fields and puts
 * them under old_password, new_password and confirm_password. It also adds client_id, read from
 * preferences when the map is built.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.application.base.AppCore;

import java.util.HashMap;

class ModifyPasswordParams extends HashMap<String, String> {

    final ModifyPasswordClickListener owner;
    final String oldPassword;
    final String newPassword;
    final String confirmPassword;
    ModifyPasswordParams(ModifyPasswordClickListener owner, String oldPassword, String newPassword, String confirmPassword) {
        this.owner = owner;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        put("old_password", oldPassword);
        put("new_password", newPassword);
        put("confirm_password", confirmPassword);
        // This id comes from preferences, which LogoutClickListener sets to an empty string.
        put("client_id", AppCore.getInstance().getPreferences().getString("client_id"));
    }
}
