package com.unity3d.plugin.downloader;

import android.view.View;

final class PauseResumeClickListener implements View.OnClickListener {
    final UnityDownloaderActivity activity;

    PauseResumeClickListener(UnityDownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Branches on j as it was before this click; the call below receives its negation.
        if (this.activity.j) {
            this.activity.l.c();
        } else {
            this.activity.l.b();
        }
        // Toggle the paused state shown by the activity
        UnityDownloaderActivity.access$2800(this.activity, !this.activity.j);
    }
}
