/*
 * Routes a download-finished broadcast to one of two static listeners in DownloadCallbacks: while
 * the pending flag is set, the pending listener gets the next broadcast of any action; otherwise
 * only a download-complete action carrying an id reaches the regular listener.
 */
package de.telnevio.smopplayer.ui.downloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import listener.DownloadListener;

import util.StringUtils;

import downloads.DownloadCallbacks;

/**
 * Broadcast receiver that notifies the registered listener when a download completes.
 */
public final class DownloadCompletedReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(final Context context, final Intent intent) {
    if (DownloadCallbacks.pending) {
      // Clearing the flag first sends later broadcasts down the regular path.
      DownloadCallbacks.pending = false;
      final DownloadListener pendingListener = DownloadCallbacks.pendingListener;
      if (pendingListener != null) {
        pendingListener.onDownloadComplete();
      }
    } else if (StringUtils.equal(intent != null ? intent.getAction() : null, DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
      // A missing id yields -1, which is ignored.
      final long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
      if (downloadId != -1) {
        final DownloadListener dataDownloadListener = DownloadCallbacks.listener;
        if (dataDownloadListener != null) {
          dataDownloadListener.onDownloadComplete();
        }
      }
    }
  }
}
