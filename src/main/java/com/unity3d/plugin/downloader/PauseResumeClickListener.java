package com.unity3d.plugin.downloader;

import android.view.View;

final class PauseResumeClickListener implements View.OnClickListener {
    final UnityDownloaderActivity activity;

    PauseResumeClickListener(UnityDownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Branches on paused as it was before this click; the call below receives its negation.
        if (this.activity.paused) {
            this.activity.service.c();
        } else {
            this.activity.service.b();
        }
        // Toggle the paused state shown by the activity
        UnityDownloaderActivity.setPaused(this.activity, !this.activity.paused);
    }
}
