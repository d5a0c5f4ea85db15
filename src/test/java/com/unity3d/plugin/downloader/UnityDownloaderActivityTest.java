/*
 * Clicks the buttons of a fully set-up UnityDownloaderActivity and checks the effect on its
 * service, its label and its cancel panel. Because the test sits in the same package, it reads the
 * activity's package-private fields directly.
 */
package com.unity3d.plugin.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.misaza.tea.unitypermissionlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityDownloaderActivityTest {
    private final UnityDownloaderActivity activity =
            Robolectric.buildActivity(UnityDownloaderActivity.class).setup().get();

    @Test
    public void pauseResumeButtonTogglesTheService() {
        Button button = activity.findViewById(R.id.pauseResumeButton);

        // The activity starts unpaused, so the first click pauses it and the label changes to
        // "Resume"; the second click undoes both.
        button.performClick();
        assertTrue(activity.service.paused);
        assertEquals("Resume", button.getText().toString());

        button.performClick();
        assertFalse(activity.service.paused);
        assertEquals("Pause", button.getText().toString());
    }

    @Test
    public void cancelButtonSetsFlagContinuesAndHidesPanel() {
        activity.findViewById(R.id.cancelButton).performClick();

        // One cancel click stores 1 in the service's flags, leaves the service unpaused and hides
        // the panel.
        assertEquals(1, activity.service.flags);
        assertFalse(activity.service.paused);
        assertEquals(View.GONE, activity.cancelPanel.getVisibility());
    }
}
