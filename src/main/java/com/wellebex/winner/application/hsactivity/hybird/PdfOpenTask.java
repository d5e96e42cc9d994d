/*
 * Posts a PdfLoadTask onto the PDFViewActivity UI thread and does nothing else.
 */
package com.wellebex.winner.application.hsactivity.hybird;

class PdfOpenTask implements Runnable {

    final PDFViewActivity activity;

    PdfOpenTask(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new PdfLoadTask(this));
    }

}
