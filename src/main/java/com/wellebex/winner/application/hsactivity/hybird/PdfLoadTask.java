/*
 * Loads the PDF into PDFViewActivity, preferring the file_path extra. If that is empty and
 * byte_data is set, it takes the static pendingBytes and clears the field.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import com.wellebex.winner.navigation.StringUtils;

class PdfLoadTask implements Runnable {

    final PdfOpenTask parent;

    PdfLoadTask(PdfOpenTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        String filePath = parent.activity.intent.getStringExtra("file_path");
        if (StringUtils.isEmpty(filePath)) {
            if (parent.activity.intent.getBooleanExtra("byte_data", false)) {
                byte[] bytes = PDFViewActivity.pendingBytes;
                PDFViewActivity.pendingBytes = null;
                parent.activity.loadBytes(bytes);
            }
        } else {
            parent.activity.loadFile(filePath);
        }
        // Cleared on every path, so bytes left by an earlier handoff are not held after loading.
        PDFViewActivity.pendingBytes = null;
    }

}
