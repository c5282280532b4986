/*
 * Downloads a file through the system DownloadManager into the app's external downloads folder and
 * offers it to the package installer once it completes. startDownload enqueues the request, stores
 * the download id and manager in fields, registers a completion receiver, and opens a blocking
 * progress dialog. The dialog's background thread polls the same download row until it finishes or
 * disappears. Separately, the receiver's queryStatus reads the row and either launches the
 * installer or unregisters itself on failure. startDownload must run first, because queryStatus
 * and installApk read the fields it sets.
 */
package app.download;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.qeyu.cjh.R;
import com.qeyu.util.ProgressViewTest;

import java.io.File;

/*
    Downloads an apk with DownloadManager and starts its installation
 */
public class ApkDownloader {

    /**
     * Must be an Activity when startDownload runs, since showProgressDialog casts it to set the
     * dialog's owner.
     */
    private Context context;
    /**
     * Fires for every download-complete broadcast; queryStatus filters by downloadId, so only this
     * download's row is acted on.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryStatus();
        }
    };
    private DownloadManager downloadManager;
    private String Tag = "DownloadUtils";
    /**
     * Set by startDownload from enqueue and read by queryStatus and installApk.
     */
    private long downloadId;

    public ApkDownloader(Context context) {
        this.context = context;
    }

    private void queryStatus() {
        DownloadManager.Query queryDownloads = new DownloadManager.Query();
        queryDownloads.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(queryDownloads);
        // If the row was removed, nothing is done and the cursor is still closed below.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_RUNNING:
                    long bytesDownloadedSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    long totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // Multiplying before dividing keeps the fraction: 5,242,880 of 10,485,760
                    // bytes gives 524,288,000 / 10,485,760 = 50, whereas dividing first would give
                    // 0.
                    Log.e("123123", (int) (100 * bytesDownloadedSoFar / totalBytes) + "");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    Log.e("download success", "download success");
                    installApk();
                    break;
                case DownloadManager.STATUS_FAILED:
                    Log.e(Tag, "下载失败");
                    // Unregistering here stops further broadcasts reaching queryStatus; the
                    // success path unregisters inside installApk instead.
                    context.unregisterReceiver(downloadReceiver);
                    break;
            }
        }
        cursor.close();
    }

    private void installApk() {
        // A null uri skips the installer, but the receiver is still unregistered below.
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        if (uri != null) {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Required when starting an activity from a context that may not be an Activity.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // let the installer read the downloaded file
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(installIntent);
        }
        context.unregisterReceiver(downloadReceiver);
    }

    private void showProgressDialog(final long downloadId) {
        //创建提示框
        final Dialog mDialog = new Dialog(context, R.style.custom_dialog);
        mDialog.setOwnerActivity((Activity) context);
        View view = LayoutInflater.from(context).inflate(R.layout.app_download_dialog, null);
        final ProgressViewTest progressView = view.findViewById(R.id.pb_download_progress);
        progressView.setMaxCount(100.f);
        mDialog.setContentView(view);
        // With cancelling disabled, only the polling thread's dismiss calls close the dialog.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isRun = true;
                // Polls with no pause between queries and stops on a terminal status or a missing
                // row.
                while (isRun) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    DownloadManager mManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    Cursor cursor = mManager.query(query);
                    if (!cursor.moveToFirst()) {
                        // the download was cancelled or removed
                        cursor.close();
                        mDialog.dismiss();
                        break;
                    }
                    long bytesWritten = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    long bytesTotal = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // A terminal status still falls through to one last progress update, so the
                    // bar shows the final value before the loop ends.
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        isRun = false;
                        mDialog.dismiss();
                    }
                    int percentage = (int) (100 * bytesWritten / bytesTotal);
                    progressView.setCurrentCount(percentage);
                    cursor.close();
                }
            }
        }).start();
    }

    public void startDownload(String apkUrl, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("New Apk");
        request.setDescription("Apk Downloading");
        request.setVisibleInDownloadsUi(true);

        //设置下载的路径
        File downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Without a fileName, the URL's last path segment is used, so a URL ending in
        // "/files/app-release.apk" saves as "app-release.apk".
        request.setDestinationUri(Uri.fromFile(new File(downloadDir, fileName != null ? fileName : Uri.parse(apkUrl).getLastPathSegment())));
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);

        // Registered after enqueue, so downloadId is already set when a broadcast is handled.
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


        showProgressDialog(downloadId);
    }

}
