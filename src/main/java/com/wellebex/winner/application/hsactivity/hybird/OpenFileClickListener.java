/*
 * Dialog button handler that opens a given file through StringUtils.openFile, using HtmlActivity
 * as the context. The file is fixed when the listener is built.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.DialogInterface;

import com.wellebex.winner.navigation.StringUtils;

import java.io.File;

class OpenFileClickListener implements DialogInterface.OnClickListener {

    final HtmlActivity activity;
    final File file;

    OpenFileClickListener(HtmlActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StringUtils.openFile(file, activity);
    }

}
