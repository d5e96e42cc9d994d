/*
 * Click handler that hides the frame layout passed in at construction, setting it to GONE so it no
 * longer takes any layout space.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.widget.FrameLayout;

class HideViewClickListener
        implements View.OnClickListener
{
    final NoticeView owner;
    final FrameLayout closeView;

    HideViewClickListener(NoticeView noticeview, FrameLayout framelayout)
    {
        owner = noticeview;
        closeView = framelayout;
    }

    @Override
    public void onClick(View view)
    {
        closeView.setVisibility(View.GONE);
    }
}
