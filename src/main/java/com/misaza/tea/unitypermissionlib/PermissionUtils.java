/*
 * Static helpers for Android runtime permissions. One checks the grant results from a permission
 * request, and one checks whether a context already holds every listed permission. Two overloads
 * ask, through an Activity or a support Fragment, whether a rationale should be shown for any
 * listed permission. Each loop stops at the first entry that decides the answer.
 */
package com.misaza.tea.unitypermissionlib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.PermissionChecker;

public class PermissionUtils {
    /**
     * The private constructor keeps this class a holder of static methods only.
     */
    private PermissionUtils() {
    }

    /**
     * Returns false for an empty array; the first result that is not PERMISSION_GRANTED makes it
     * false.
     */
    public static boolean verifyPermissions(int... grantResults) {
        boolean isOk = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isOk = false;
                break;
            }
        }
        return isOk;
    }

    public static boolean hasSelfPermissions( Context context, String... permissions) {

        // Starts true, so an empty permissions list counts as all granted, unlike
        // verifyPermissions, which returns false for no results.
        boolean isOk = true;
        for (String permission : permissions) {
            if( PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED ) {
                isOk = false;
                break;
            }
        }
        return isOk;
    }

    public static boolean shouldShowRequestPermissionRationale( Activity activity,
            String... permissions) {

        // Returns true as soon as any permission wants a rationale; with no permissions it stays
        // false.
        boolean showRequestPermission = false;
        for( String permission : permissions ) {
            showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if( showRequestPermission ) {
                break;
            }
        }
        return showRequestPermission;
    }

    public static boolean shouldShowRequestPermissionRationale( Fragment fragment,
                                                                String... permissions) {

        boolean showRequestPermission = false;
        for( String permission : permissions ) {
            showRequestPermission = fragment.shouldShowRequestPermissionRationale(permission);
            if( showRequestPermission ) {
                break;
            }
        }
        return showRequestPermission;
    }
}
