package com.unity3d.plugin.downloader;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.misaza.tea.unitypermissionlib.R;

/**
 * Lets the player pause, continue or cancel the download of the game's files.
 */
public class UnityDownloaderActivity extends Activity {
    View g;
    boolean j;
    DownloaderService l;
    private Button pauseResumeButton;

    static void access$2800(UnityDownloaderActivity activity, boolean paused) {
        activity.j = paused;
        activity.pauseResumeButton.setText(paused ? R.string.resume : R.string.pause);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downloader);
        l = new DownloaderService();
        g = findViewById(R.id.cancelPanel);
        pauseResumeButton = findViewById(R.id.pauseResumeButton);
        pauseResumeButton.setOnClickListener(new PauseResumeClickListener(this));
        findViewById(R.id.cancelButton).setOnClickListener(new CancelClickListener(this));
    }
}
