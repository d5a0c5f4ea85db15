/*
 * Checks the PermissionUtils helpers and the UnityPermissionUtils entry points that the engine
 * calls, using Robolectric's permission shadows. Each test gets a new FragmentActivity in game.
 * The two private helpers install it as UnityPlayer.currentActivity before calling the plugin.
 * startHelper also clears UnityPlayer.sent, so each assertion sees only the current request's
 * messages, compared through the list's toString.
 */
package com.misaza.tea.unitypermissionlib;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityPermissionLibTest {
    private static final String BOTH = CAMERA + "," + RECORD_AUDIO;
    private final FragmentActivity game = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    // The engine reaches this private static through JNI; reflection stands in for it.
    private Object hasSelfPermissions(String param) throws Exception {
        UnityPlayer.currentActivity = game;
        Method method = UnityPermissionUtils.class.getDeclaredMethod("hasSelfPermissions", String.class);
        method.setAccessible(true);
        return method.invoke(null, param);
    }

    // Plays Android: starts the helper that the engine's request asked for.
    private UnityPermissionUtils startHelper(String param) {
        UnityPlayer.currentActivity = game;
        // sent is a static list shared by every test, so without this clear the exact toString
        // comparisons would pick up earlier tests' messages.
        UnityPlayer.sent.clear();
        assertTrue(UnityPermissionUtils.requestPermissions(param));
        // setup runs the helper's lifecycle, and its permission request happens during that run,
        // so getLastRequestedPermission can be read right after.
        return Robolectric.buildActivity(UnityPermissionUtils.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
    }

    @Test
    public void verifyPermissionsNeedsEveryResultGranted() {
        assertTrue(PermissionUtils.verifyPermissions(PERMISSION_GRANTED, PERMISSION_GRANTED));
        assertFalse(PermissionUtils.verifyPermissions(PERMISSION_GRANTED, PERMISSION_DENIED));
        // An empty result array, which Android delivers when a request is interrupted, counts as
        // not granted.
        assertFalse(PermissionUtils.verifyPermissions()); // an interrupted request
    }

    @Test
    public void hasSelfPermissionsNeedsEveryPermissionGranted() {
        shadowOf(game.getApplication()).grantPermissions(CAMERA);

        assertTrue(PermissionUtils.hasSelfPermissions(game, CAMERA));
        // One permission not granted makes the whole set false.
        assertFalse(PermissionUtils.hasSelfPermissions(game, CAMERA, RECORD_AUDIO));
    }

    @Test
    public void rationaleFromActivityWhenAnyPermissionNeedsOne() {
        // Only RECORD_AUDIO needs a rationale, so the answer is true whenever RECORD_AUDIO is
        // among the permissions asked about.
        shadowOf(game.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);

        assertTrue(PermissionUtils.shouldShowRequestPermissionRationale(game, CAMERA, RECORD_AUDIO));
        assertFalse(PermissionUtils.shouldShowRequestPermissionRationale(game, CAMERA));
    }

    @Test
    public void rationaleFromFragmentWhenAnyPermissionNeedsOne() {
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so it already has its host activity when the
        // rationale check runs.
        game.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        shadowOf(game.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);

        assertTrue(PermissionUtils.shouldShowRequestPermissionRationale(fragment, CAMERA, RECORD_AUDIO));
        assertFalse(PermissionUtils.shouldShowRequestPermissionRationale(fragment, CAMERA));
    }

    @Test
    public void engineHasSelfPermissionsNeedsEveryListedPermission() throws Exception {
        shadowOf(game.getApplication()).grantPermissions(CAMERA);

        // The reflected method returns a Boolean, and assertEquals autoboxes true and compares the
        // two with equals.
        assertEquals(true, hasSelfPermissions(CAMERA));
        assertEquals(false, hasSelfPermissions(BOTH));
    }

    @Test
    public void requestSendsTheAnswerAndCloses() {
        UnityPermissionUtils helper = startHelper(BOTH);
        String[] asked = shadowOf(helper).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {CAMERA, RECORD_AUDIO}, asked);
        helper.onRequestPermissionsResult(0, asked, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals("[PermissionEvents.OnAndroidEvents(true)]", UnityPlayer.sent.toString());
        assertTrue(helper.isFinishing());
    }

    @Test
    public void noPermissionListedGivesFalse() throws Exception {
        // null, the empty string and a lone comma all name no permission, so each gives false.
        assertEquals(false, hasSelfPermissions(null));
        assertEquals(false, hasSelfPermissions(""));
        assertEquals(false, hasSelfPermissions(","));
        assertFalse(UnityPermissionUtils.requestPermissions(null));
        assertFalse(UnityPermissionUtils.requestPermissions(""));
        assertNull(shadowOf(game).getNextStartedActivity());

        // "," is accepted by requestPermissions and starts the helper, but the helper finds no
        // permission in it, sends false to the engine and finishes.
        UnityPermissionUtils helper = startHelper(",");
        assertEquals("[PermissionEvents.OnAndroidEvents(false)]", UnityPlayer.sent.toString());
        assertTrue(helper.isFinishing());
    }
}
