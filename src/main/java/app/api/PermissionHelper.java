/*
 * Checks every requested permission and, if any is missing, adds a headless fragment to the
 * activity that issues the request and forwards the answer. The fragment gets its permissions and
 * callback through fields set before it is added, and removes itself once the answer arrives.
 * Storage on Android 10 and later, and a set that is already granted, answer synchronously, before
 * the request method returns; otherwise the callback runs later, from the fragment.
 */
package app.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Runtime permissions with a callback: answers at once when already granted, otherwise asks the
 * user from the given activity (through a small fragment that receives the answer). A context
 * that is no FragmentActivity can't ask, so it gets false.
 */
public class PermissionHelper {

    public interface OnPermissionResult {
        void onResult(boolean granted);
    }

    public static void requestCameraPermission(Context context, OnPermissionResult callback) {
        request(context, callback, Manifest.permission.CAMERA);
    }

    public static void requestStoragePermission(Context context, OnPermissionResult callback) {
        // From Android 10 on, saving pictures to the gallery needs no storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            callback.onResult(true);
            return;
        }
        request(context, callback, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestLocationPermission(Context context, OnPermissionResult callback) {
        // Both location permissions must be granted; holding only the coarse one gives false.
        request(context, callback, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static void request(Context context, OnPermissionResult callback, String... permissions) {
        // A single missing permission marks the whole set as not granted, so the request then asks
        // for all of them, including ones already held.
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onResult(true);
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.callback = callback;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
        } else {
            callback.onResult(false);
        }
    }

    public static class RequestFragment extends Fragment {
        static final String TAG = "PermissionHelper";
        static final int REQUEST_CODE = 0x5e;
        String[] permissions;
        OnPermissionResult callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Re-created by the system without its request: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as denied; otherwise every entry must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            // Removed first, so the fragment leaves the activity whether or not a callback is
            // present.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A fragment the system re-created has no callback, so its answer is dropped.
            if (callback != null) {
                callback.onResult(granted);
            }
        }
    }
}
