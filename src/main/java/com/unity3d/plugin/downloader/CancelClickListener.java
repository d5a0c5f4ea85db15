/*
 * Click handler bound to the downloader activity: it calls a(1) and then c() on the activity's
 * service, then hides the activity's cancel panel.
 */
package com.unity3d.plugin.downloader;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final UnityDownloaderActivity activity;

    CancelClickListener(UnityDownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.service.a(1);
        this.activity.service.c();
        this.activity.cancelPanel.setVisibility(View.GONE);
    }
}
