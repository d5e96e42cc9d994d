/*
 * Network callback for the fast-transfer screen. Successful packets go to FastTransferMessageTask
 * on the UI thread. Error packets that arrive while a collect batch is still open are counted
 * here, and their error text is stored by list position. Each such error then lets
 * onAllTransfersDone report if the batch is complete. Once the batch is complete, errors fall
 * through to the default ResultHandler handling.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

class FastTransferCallback extends ResultHandler {

    final  MultiBankFastTransferActivity activity;

    FastTransferCallback(MultiBankFastTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
    }

    @Override
    public void onSuccess(Message msg) {
        activity.runOnUiThread(new FastTransferMessageTask(this, msg));

    }

    @Override
    public void dispatchResponse(Packet data) {
        // Equal counts mean no batch is open, either none has started or it has already finished,
        // so this error is not counted toward a batch.
        if (activity.completedCount != activity.totalCount) {
            String resultCode = data.getErrorNo();
            if (resultCode != null && StringUtils.isNumeric(resultCode)) {
                // A numeric error code decides how the count moves; a missing or non-numeric code
                // counts as one finished request.
                switch (Integer.parseInt(resultCode)) {
                    // These errors stop waiting for the remaining transfers
                    case -10300:
                    case -10400:
                    case -10500:
                        // Jumping straight to totalCount closes the batch at once, so
                        // onAllTransfersDone reports now and any later reply takes the else
                        // branch.
                        activity.completedCount = activity.totalCount;
                        break;
                    default:
                        activity.completedCount++;
                        break;
                }
            } else {
                activity.completedCount++;
            }
            // The failed position stays in selectedPositions, so the final dialog lists it
            // together with this error text.
            Integer idx = activity.requestIndexMap.get(data.getSequenceId());
            activity.resultMessages.put(idx.intValue(), data.getErrorInfo());
            activity.onAllTransfersDone();
        } else {
            activity.dismissProgressDialog();
            super.dispatchResponse(data);
        }
    }
}
