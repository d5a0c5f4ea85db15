package com.unity3d.plugin.downloader;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final UnityDownloaderActivity activity;

    CancelClickListener(UnityDownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.l.a(1);
        this.activity.l.c();
        // 8 is View.GONE, so g is hidden and takes no layout space.
        this.activity.g.setVisibility(8);
    }
}
