/*
 * Click handler that runs only after AddSiteActivity's input check passes. It builds one site
 * entry from four trimmed fields and makes it the current site in both config and preferences. It
 * then shows a success toast and clears the form.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.SiteOfferManager;
import com.wellebex.winner.navigation.StringUtils;

class AddSiteClickListener implements View.OnClickListener {
    final AddSiteActivity activity;

    AddSiteClickListener(AddSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput())
        {
            final String name = activity.siteName.getText().toString().trim();
            final String ip = activity.siteIp.getText().toString().trim();
            final String port5001 = activity.siteTcp.getText().toString().trim();
            final String port5002 = activity.siteSsl.getText().toString().trim();
            String newSite = ip + ":5001:" + port5001 + ":5002:" + port5002 + ":" + name;
            activity.resetSiteConfig();
            SiteOfferManager.getInstance().lockCurrentSite();
            // The site_ct and site_un config keys are set to empty strings before site_cm and
            // site_current receive the new entry. The new site therefore replaces the earlier
            // site_current list rather than joining it.
            AppCore.getInstance().getConfigManager().setConfig("site_ct", "");
            AppCore.getInstance().getConfigManager().setConfig("site_un", "");
            AppCore.getInstance().getConfigManager().setConfig("site_cm", newSite);
            AppCore.getInstance().getPreferences().putString("site_current", newSite);
            StringUtils.showToast(activity, "添加新站点成功");

            activity.clearInputs();
        }
    }
}
