/*
 * Runs through the handler after a sign-info reply and turns two of the show activity's four
 * status fields into display text, writing each result back to its field and its text view. The
 * activity's current id picks the pair: "1-21-4-45-1" updates feedBackStatus and telStatus into
 * feedBackText2 and feedBackText3. Any other id, or null, updates disclaimerStatus and aboutStatus
 * into feedBackText4 and feedBackText5.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

class SignStatusUpdater implements Runnable {
    final StockshMessageRunnable parent;

    SignStatusUpdater(StockshMessageRunnable parent) {
        this.parent = parent;
    }

    // Turns each returned sign flag (Y, I or anything else) into its status text and shows it.
    @Override
    public void run() {
        // The null check comes first, so a missing id falls to the second pair instead of calling
        // equals on null.
        if (parent.handler.activity.currentActivityId != null
                && parent.handler.activity.currentActivityId.equals("1-21-4-45-1")) {
            // Both the raw flag and the already-mapped text are accepted, so a second run keeps
            // mapped values: "Y" becomes "已签署" on the first pass and "已签署" stays "已签署" on the
            // next.
            if ("Y".equals(parent.handler.activity.feedBackStatus) || "已签署".equals(parent.handler.activity.feedBackStatus)) {
                parent.handler.activity.feedBackStatus = "已签署";
                parent.handler.activity.feedBackText2.setText(parent.handler.activity.feedBackStatus);
            } else if ("I".equals(parent.handler.activity.feedBackStatus) || "不需签署".equals(parent.handler.activity.feedBackStatus)) {
                parent.handler.activity.feedBackStatus = "不需签署";
                parent.handler.activity.feedBackText2.setText(parent.handler.activity.feedBackStatus);
            } else {
                // Any value not matched above, including null, is shown as "未签署" and stored back
                // as that text.
                parent.handler.activity.feedBackStatus = "未签署";
                parent.handler.activity.feedBackText2.setText(parent.handler.activity.feedBackStatus);
            }

            // The second status uses the same three-way mapping but is decided independently, so
            // one can read "已签署" while the other reads "未签署".
            if ("Y".equals(parent.handler.activity.telStatus) || "已签署".equals(parent.handler.activity.telStatus)) {
                parent.handler.activity.telStatus = "已签署";
                parent.handler.activity.feedBackText3.setText(parent.handler.activity.telStatus);
            } else if ("I".equals(parent.handler.activity.telStatus) || "不需签署".equals(parent.handler.activity.telStatus)) {
                parent.handler.activity.telStatus = "不需签署";
                parent.handler.activity.feedBackText3.setText(parent.handler.activity.telStatus);
            } else {
                parent.handler.activity.telStatus = "未签署";
                parent.handler.activity.feedBackText3.setText(parent.handler.activity.telStatus);
            }
        } else {
            // This branch writes to different fields and text views, so one run never changes both
            // pairs.
            if ("Y".equals(parent.handler.activity.disclaimerStatus) || "已签署".equals(parent.handler.activity.disclaimerStatus)) {
                parent.handler.activity.disclaimerStatus = "已签署";
                parent.handler.activity.feedBackText4.setText(parent.handler.activity.disclaimerStatus);
            } else if ("I".equals(parent.handler.activity.disclaimerStatus) || "不需签署".equals(parent.handler.activity.disclaimerStatus)) {
                parent.handler.activity.disclaimerStatus = "不需签署";
                parent.handler.activity.feedBackText4.setText(parent.handler.activity.disclaimerStatus);
            } else {
                parent.handler.activity.disclaimerStatus = "未签署";
                parent.handler.activity.feedBackText4.setText(parent.handler.activity.disclaimerStatus);
            }

            // Same mapping for the last status, ending in feedBackText5.
            if ("Y".equals(parent.handler.activity.aboutStatus) || "已签署".equals(parent.handler.activity.aboutStatus)) {
                parent.handler.activity.aboutStatus = "已签署";
                parent.handler.activity.feedBackText5.setText(parent.handler.activity.aboutStatus);
            } else if ("I".equals(parent.handler.activity.aboutStatus) || "不需签署".equals(parent.handler.activity.aboutStatus)) {
                parent.handler.activity.aboutStatus = "不需签署";
                parent.handler.activity.feedBackText5.setText(parent.handler.activity.aboutStatus);
            } else {
                parent.handler.activity.aboutStatus = "未签署";
                parent.handler.activity.feedBackText5.setText(parent.handler.activity.aboutStatus);
            }
        }
    }
}
