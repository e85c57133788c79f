/*
 * Creates the background job that posts a booking notification. create returns a GPSJob only for
 * TAG. The job titles its notification with the pnr extra and uses the message extra, or empty
 * text, as its body.
 */
package com.fendadex.microid.coreui.viewbooking;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class GPSJobCreator implements JobCreator {

  public static final String TAG = "gps_job";

  @Override public Job create(String tag) {
    // Any other tag yields null, which leaves that tag to other creators.
    return TAG.equals(tag) ? new GPSJob() : null;
  }

  static class GPSJob extends Job {

    @Override protected Result onRunJob(Params params) {
      String pnr = params.getExtras().getString("pnr", null);
      if (pnr == null) {
        return Result.FAILURE;
      }
      Context context = getContext();
      String channelId = context.getString(context.getApplicationInfo().labelRes);
      Notification notification = new NotificationCompat.Builder(context, channelId)
          .setSmallIcon(android.R.drawable.stat_notify_sync)
          .setContentTitle(pnr)
          .setContentText(params.getExtras().getString("message", ""))
          .build();
      // Because the id is pnr.hashCode(), a later job for the same pnr replaces the earlier
      // notification instead of adding one.
      NotificationManagerCompat.from(context).notify(pnr.hashCode(), notification);
      return Result.SUCCESS;
    }
  }
}
