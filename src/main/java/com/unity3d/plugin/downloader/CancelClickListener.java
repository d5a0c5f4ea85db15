package com.unity3d.plugin.downloader;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final UnityDownloaderActivity activity;

    CancelClickListener(UnityDownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.l.a(1);
        this.activity.l.c();
        this.activity.g.setVisibility(View.GONE);
    }
}
