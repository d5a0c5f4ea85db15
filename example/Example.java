/*
 * Runs the permission flow once under Robolectric and prints each step. A bare activity is made
 * the engine's current activity, and two permissions are checked and then requested through
 * UnityPermissionUtils. The helper activity is then built from the intent that the request
 * started, given a grant for both permissions, and the messages the engine received are printed.
 * Last, UnityDownloaderActivity is opened and its pause/resume label is printed.
 */
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.misaza.tea.unitypermissionlib.R;
import com.misaza.tea.unitypermissionlib.UnityPermissionUtils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.plugin.downloader.UnityDownloaderActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays the engine's part under Robolectric, the Android host. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = game;
        String permissions = "android.permission.CAMERA,android.permission.RECORD_AUDIO";

        // Reflection stands in for the engine's JNI call.
        Method has = UnityPermissionUtils.class.getDeclaredMethod("hasSelfPermissions", String.class);
        // getDeclaredMethod can find the private method, but invoking it needs setAccessible; the
        // receiver is null because the method is static.
        has.setAccessible(true);
        System.out.println("hasSelfPermissions: " + has.invoke(null, permissions));
        System.out.println("requestPermissions: " + UnityPermissionUtils.requestPermissions(permissions));

        // Android's part: start the helper, and grant what it asks.
        UnityPermissionUtils helper = Robolectric.buildActivity(UnityPermissionUtils.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        // The result array lines up with the permissions the helper actually requested, CAMERA
        // then RECORD_AUDIO, so both entries count as granted.
        helper.onRequestPermissionsResult(0, shadowOf(helper).getLastRequestedPermission().requestedPermissions,
                new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        System.out.println("granted; the engine received " + UnityPlayer.sent);

        Activity downloader = Robolectric.buildActivity(UnityDownloaderActivity.class).setup().get();
        TextView button = downloader.findViewById(R.id.pauseResumeButton);
        System.out.println("UnityDownloaderActivity is open: " + button.getText());
    }
}
