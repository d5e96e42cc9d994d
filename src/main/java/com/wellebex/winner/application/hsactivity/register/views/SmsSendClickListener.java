/*
 * Click listener for the send buttons of SMSRegisterView. The yd, lt and dx buttons and the all
 * button each take their own code pair from the view, start the view's countdowns, and then call
 * sendSms with element 0 and element 1 of that pair.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class SmsSendClickListener
  implements View.OnClickListener
{
  final SMSRegisterView view;
  
  SmsSendClickListener(SMSRegisterView view)
  {
    this.view = view;
  }
  
  @Override
  public void onClick(View v)
  {
    int i = v.getId();
    if (i == R.id.yd_send_btn)
    {
      // With a null pair the tap is ignored, so no countdown starts and no SMS is sent; the same
      // holds for lt, dx and all.
      if (this.view.mobileCodes != null)
      {
        this.view.startCountdowns();
        this.view.sendSms(this.view.mobileCodes[0], this.view.mobileCodes[1]);
      }
    }
    else if (i == R.id.lt_send_btn)
    {
      if (this.view.unicomCodes != null)
      {
        this.view.startCountdowns();
        this.view.sendSms(this.view.unicomCodes[0], this.view.unicomCodes[1]);
      }
    }
    else if (i == R.id.dx_send_btn)
    {
      if (this.view.telecomCodes != null)
      {
        this.view.startCountdowns();
        this.view.sendSms(this.view.telecomCodes[0], this.view.telecomCodes[1]);
      }
    }
    else if ((i == R.id.all_send_btn) && (this.view.allCodes != null))
    {
      this.view.startCountdowns();
      this.view.sendSms(this.view.allCodes[0], this.view.allCodes[1]);
    }
  }
}
