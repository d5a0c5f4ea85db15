/*
 * Requests Android runtime permissions on behalf of Unity and reports the outcome back.
 * requestPermissions(String) stores a comma-separated permission list in a static field and starts
 * this activity. onCreate splits that list and asks the system for all of the permissions with
 * request code 0. onRequestPermissionsResult turns the grant results into one boolean, sends it as
 * "true" or "false" to the PermissionEvents object's OnAndroidEvents method, and finishes. The
 * static field is the only link between the static call and the new activity instance, so it must
 * be set before the activity starts.
 */
package com.misaza.tea.unitypermissionlib;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class UnityPermissionUtils extends FragmentActivity {
    private static String _permissionStr = null;
    private static String _gameObject = "PermissionEvents";
    private static String _functionName = "OnAndroidEvents";
    /**
     * Returns false for a null or empty string; otherwise checks every comma-separated name
     * against Unity's current activity, with no trimming of spaces.
     */
    private static boolean hasSelfPermissions(String param) {
        boolean hasSelfPermissions = false;
        if( param != null && !param.isEmpty() ) {
            String[] permissions = param.split(",");

            // split drops trailing empty strings, so an input of "," yields zero entries and ends
            // up here.
            if( permissions.length <= 0 ) {
                Log.e(">>>>>> test", "hasSelfPermissions error param length <= 0");
            } else {
                hasSelfPermissions = PermissionUtils
                        .hasSelfPermissions( UnityPlayer.currentActivity, permissions );
            }
        } else {
            Log.e(">>>>>> test", "hasSelfPermissions error param=null");
        }

        return hasSelfPermissions;
    }

    public static boolean requestPermissions(String param) {
        boolean results = false;
        if( param != null && !param.isEmpty() ) {
            try {
                // Set before the activity starts because onCreate reads it; a second call made
                // before then replaces the first list.
                _permissionStr = param;
                Intent intent = new Intent( UnityPlayer.currentActivity,
                                                            UnityPermissionUtils.class );
                UnityPlayer.currentActivity.startActivity(intent);
                Log.d(">>>>>> test", "requestPermissions create Intent success");
                // True only means the activity was started, not that any permission was granted.
                results = true;
            } catch ( Exception ex ) {
                Log.e(">>>>>> test", "requestPermissions create Intent error"
                                        + Log.getStackTraceString(ex) );

                results = false;
            }
        } else {
            Log.e(">>>>>> test", "requestPermissions error param=null");
            results = false;
        }
        return results;
    }


    private void sendMessageToUnity(boolean permission) {
        String value = String.valueOf(permission);
        UnityPlayer.UnitySendMessage( _gameObject, _functionName, value );
        Log.d(">>>>>> test", "sendMessageToUnity go=" + _gameObject + ", fun=" + _functionName
                    + " value=" + value );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        Log.d(">>>>>> test", "onCreate");
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        Log.d(">>>>>> test", "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        Log.d(">>>>>> test", "onStop");
        super.onStop();
    }

    @Override
    protected void onPause() {
        Log.d(">>>>>> test", "onPause");
        super.onPause();
    }

    private void requestPermissions() {

        String[] permissions = _permissionStr.split(",");

        // A list such as ",," splits to nothing, so Unity gets "false" at once and the activity
        // closes without a request.
        if( permissions.length > 0 ) {
            ActivityCompat.requestPermissions(this, permissions, 0);
        } else {
            sendMessageToUnity(false);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions,
                                            @NonNull int[] grantResults) {
        // An interrupted request delivers empty arrays
        Log.d("<<<< test ", "onRequestPermissionsResult " + requestCode + ", "
                + (permissions.length > 0 ? permissions[0] : "") );
        // The empty results of an interrupted request give false here.
        boolean granted = PermissionUtils.verifyPermissions(grantResults);

        sendMessageToUnity(granted);
        finish();
        Log.d("<<<< test ", "onRequestPermissionsResult finish");
    }
}
