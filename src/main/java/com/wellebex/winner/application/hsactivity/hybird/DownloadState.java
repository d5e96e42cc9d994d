/*
 * States a PDF download passes through, kept in each DownloadTag's state field.
 */
package com.wellebex.winner.application.hsactivity.hybird;

enum DownloadState {
    PENDING, STARTED, FINISHED;
}
