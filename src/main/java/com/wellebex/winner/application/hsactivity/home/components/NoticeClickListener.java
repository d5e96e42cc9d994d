/*
 * Opens the notice attached to the clicked view as its tag, and ignores clicks on views with no
 * tag. When the owner's fetchType is 1 it launches page "1-65" with url and title extras;
 * otherwise it hands a WebParams to JumpRouter. In both paths a missing title is replaced by the
 * same fixed string.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.model.WebParams;
import com.wellebex.winner.navigation.JumpRouter;
import com.wellebex.winner.navigation.PageLauncher;

class NoticeClickListener
        implements View.OnClickListener
{
    final NoticeView owner;

    NoticeClickListener(NoticeView noticeview)
    {
        owner = noticeview;
    }

    @Override
    public void onClick(View view)
    {
        // The tag must be a NoticeItem or null; any other type throws on this cast.
        NoticeItem item = (NoticeItem)view.getTag();
        if (item != null)
            if (owner.fetchType == 1)
            {
                Intent intent = new Intent();
                intent.putExtra("url", item.getUrl());
                String s = item.getTitle();
                if (s == null)
                    s = "\u516c\u544a";
                intent.putExtra("title_name", s);
                PageLauncher.launch(owner.context, "1-65", intent);
            } else
            {
                WebParams webparams = new WebParams();
                webparams.setUrl(item.getUrl());
                String title = item.getTitle();
                if (title == null)
                    title = "\u516c\u544a";
                webparams.setParam("title_name", title);
                JumpRouter.openMenuItem(webparams, owner.context);
            }
    }
}
