/*
 * Shows the download controls and wires the pause/resume and cancel buttons to listeners that are
 * handed this activity. setPaused keeps the paused flag and the button label in step.
 */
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
    View cancelPanel;
    boolean paused;
    DownloaderService service;
    private Button pauseResumeButton;

    /**
     * Static and taking the activity, so a listener holding the activity can call it; it needs
     * onCreate to have set pauseResumeButton first, or it throws NullPointerException.
     */
    static void setPaused(UnityDownloaderActivity activity, boolean paused) {
        activity.paused = paused;
        activity.pauseResumeButton.setText(paused ? R.string.resume : R.string.pause);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downloader);
        // Each onCreate creates a new service, and the tests read the effects of clicks from this
        // field.
        service = new DownloaderService();
        cancelPanel = findViewById(R.id.cancelPanel);
        pauseResumeButton = findViewById(R.id.pauseResumeButton);
        pauseResumeButton.setOnClickListener(new PauseResumeClickListener(this));
        findViewById(R.id.cancelButton).setOnClickListener(new CancelClickListener(this));
    }
}
