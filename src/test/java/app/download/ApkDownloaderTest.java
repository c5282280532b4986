/*
 * Checks under Robolectric that ApkDownloader queues one DownloadManager request for the given URL
 * and file name, and shows a dialog holding the progress view. Each test changes the shadowed
 * request's status, or removes it, then runs the main looper until the dialog closes. Completion
 * broadcasts then show that an installer starts only after a successful download. The shadow set
 * in @Config makes every new request's size unknown.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.qeyu.cjh.R;
import com.qeyu.util.ProgressViewTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ApkDownloaderTest.UnknownSizeDownloadManager.class)
public class ApkDownloaderTest {

    // Like the real download service, a new request's total size is -1 until it is known
    @Implements(DownloadManager.class)
    public static class UnknownSizeDownloadManager extends ShadowDownloadManager {
        @Implementation
        @Override
        protected long enqueue(DownloadManager.Request request) {
            // Set before super.enqueue stores the request, so any query after enqueue reports size
            // -1 until a test sets it.
            shadowOf(request).setTotalSize(-1);
            return super.enqueue(request);
        }
    }

    private Activity activity;
    private DownloadManager manager;
    private long downloadId;
    private Dialog dialog;
    private ShadowDownloadManager.ShadowRequest download;

    @Before
    public void startDownload() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ApkDownloader(activity).startDownload("http://localhost/app.apk", "app.apk");

        manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request was queued, so the cursor below has a single row and moveToFirst
        // lands on it.
        assertEquals(1, shadowOf(manager).getRequestCount());
        Cursor cursor = manager.query(new DownloadManager.Query());
        cursor.moveToFirst();
        downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        download = shadowOf(shadowOf(manager).getRequest(downloadId));
        cursor.close();
        assertEquals("http://localhost/app.apk", download.getUri().toString());
        // Only the end of the path is compared, so the check holds whatever storage root comes
        // before it.
        assertTrue(download.getDestination().getPath().endsWith("Download/app.apk"));

        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.pb_download_progress) instanceof ProgressViewTest);
    }

    // Runs the main looper's tasks one at a time until the dialog is gone, for five seconds at most
    private void assertDialogCloses() {
        // runOneTask runs queued tasks one at a time, in order. The deadline (5,000,000,000 ns)
        // ends the loop, and the assert below then fails if the dialog is still showing.
        long end = System.nanoTime() + 5_000_000_000L;
        while (dialog.isShowing() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void finishedDownloadClosesDialogAndStartsInstaller() {
        download.setTotalSize(4096);
        download.setBytesSoFar(4096);
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        assertDialogCloses();

        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // idle runs the pending tasks, the broadcast delivery among them, before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void failedDownloadClosesDialogAndStartsNothing() {
        download.setStatus(DownloadManager.STATUS_FAILED);
        assertDialogCloses();
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void removedDownloadClosesDialog() {
        // Once removed, the id matches no request, and the dialog must still close.
        manager.remove(downloadId);
        assertDialogCloses();
    }
}
