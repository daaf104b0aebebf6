/*
 * Checks under Robolectric that uploading a picked photo hides PhotoUploader's progress dialog and
 * delivers no URL, both when no login has been saved and when the backend is gone before the
 * upload token can be fetched. setUp starts a local backend and a fully set-up activity with the
 * camera permission granted, and tearDown stops whatever server the field still holds. Each test
 * calls pickImage with the activity before uploadImage, then polls the static progressDialog until
 * it is hidden.
 */
package app.api;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.example.agoldenkey.TestSupport;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PhotoUploaderTest {

    private BackendServer server;
    private Activity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Granted on the shadow application, so any camera permission check during picking finds
        // it granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    /** The picker's answer: a result intent carrying the picked file's path. */
    private static Intent pickedFile(File file) {
        // uploadImage receives the same shape of intent as the picker's answer: Matisse's
        // selection-path extra holding a list of exactly one path.
        return new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(file.getPath())));
    }

    /**
     * Writes the given bytes to a fresh temp .jpg that the JVM deletes on exit, so each test gets
     * its own file to upload.
     */
    private static File photo(byte[] bytes) throws Exception {
        File file = File.createTempFile("picked", ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void uploadWithoutLoginGivesNoUrlAndClosesTheDialog() throws Exception {
        PhotoUploader.pickImage(activity, 1);
        // A one-slot array lets the lambda record the callback's value; it stays null if the
        // callback never runs.
        String[] url = new String[1];
        PhotoUploader.uploadImage(pickedFile(photo(new byte[]{1, 2, 3})), u -> url[0] = u);

        assertTrue(TestSupport.idleUntil(() -> !PhotoUploader.progressDialog.isShowing(), 10000));
        // An extra 200 ms of idling gives a late callback time to land, so the null check below is
        // meaningful.
        TestSupport.idleFor(200);
        assertNull(url[0]);
    }

    @Test
    public void anUploadTokenThatCannotBeFetchedClosesTheDialog() throws Exception {
        PhotoUploader.pickImage(activity, 1);
        server.stop();
        // The server is already stopped here, so nulling the field hands tearDown a null instead
        // of this server.
        server = null;
        String[] url = new String[1];
        PhotoUploader.uploadImage(pickedFile(photo(new byte[]{1, 2, 3})), u -> url[0] = u);

        assertTrue(TestSupport.idleUntil(() -> !PhotoUploader.progressDialog.isShowing(), 10000));
        assertNull(url[0]);
    }
}
