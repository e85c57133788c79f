/*
 * Sets up process-wide services when the app starts: background jobs, crash reporting, a
 * notification channel and a logging tree. It then builds the dependency graph and installs the
 * bus hire and cargo features against it. Those features get their own subcomponents through the
 * two graph-interface methods, and each of those methods derives a fresh subcomponent from the one
 * stored application component. If the package lookup fails, startup stops before the app-opened
 * analytics event is sent.
 */
package com.fendadex.microid.microapps;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.evernote.android.job.JobManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fendadex.microid.corecommon.analytics.Analytics;
import com.fendadex.microid.corecommon.util.CrashlyticsTree;
import com.fendadex.microid.coreui.viewbooking.GPSJobCreator;
import com.fendadex.microid.microapps.di.component.ApplicationComponent;
import com.fendadex.microid.microapps.di.component.DaggerApplicationComponent;
import com.fendadex.microid.microapps.di.module.ApplicationModule;
import com.microapps.bushire.BusHireApp;
import com.microapps.bushire.BusHireComponent;
import com.microapps.bushire.BusHireModule;
import com.microapps.cargo.CargoApp;
import com.microapps.cargo.CargoComponent;
import com.microapps.cargo.CargoModule;

import timber.log.Timber;

public class App extends MultiDexApplication implements BusHireApp.BusHireDependencyGraph,
    CargoApp.CargoDependencyGraph {

  /**
   * The cast only works while the manifest's application class is App; with any other class it
   * throws ClassCastException.
   */
  public static App get(Context context) {
    return (App) context.getApplicationContext();
  }

  private ApplicationComponent applicationComponent;

  @Override public void onCreate() {
    super.onCreate();

    // The GPS job creator is registered at startup, before any activity can schedule a job.
    JobManager.create(this).addJobCreator(new GPSJobCreator());

    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

    createNotificationChannel();

    Timber.plant(new CrashlyticsTree(getPackageName()));

    // The graph wraps this instance through ApplicationModule, so every singleton it provides is
    // scoped to the process lifetime.
    applicationComponent = DaggerApplicationComponent.builder()
        .applicationModule(new ApplicationModule(this))
        .build();

    // The features are installed only after applicationComponent is assigned, so
    // busHireComponent() and cargoComponent() have a graph to build from.
    BusHireApp.install(this);
    CargoApp.install(this);

    PackageInfo pInfo;

    // On NameNotFoundException the error is logged and onCreate returns, so the analytics event is
    // skipped.
    try {
      pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      Timber.e(e);
      return;
    }


    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    Analytics.trackAppOpened(
        pInfo.versionCode, Build.VERSION.SDK_INT, getPackageName(), firebaseAnalytics);
  }

  /**
   * The app_name string serves as both the channel id and its visible name, and this runs on every
   * start; the platform treats a second create call with an existing id as an update, not a
   * duplicate.
   */
  private void createNotificationChannel() {
    // Create the NotificationChannel, but only on API 26+
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence name = getResources().getString(R.string.app_name);
      String description = "Notification for all Important app Bookings and Updates";
      int importance = NotificationManager.IMPORTANCE_DEFAULT;
      NotificationChannel channel =
          new NotificationChannel(getResources().getString(R.string.app_name), name, importance);
      channel.setDescription(description);
      // Register the channel with the system
      NotificationManager notificationManager =
          (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.createNotificationChannel(channel);
    }
  }

  public ApplicationComponent getComponent() {
    return applicationComponent;
  }

  /**
   * Each call builds a new subcomponent with a new module that holds the website URL.
   */
  @Override public BusHireComponent busHireComponent() {
    return applicationComponent.getBusHireComponent(new BusHireModule(BuildConfig.WEBSITE_URL));
  }

  /**
   * The cargo module gets the website URL, the CRS base URL and the agent id from the build
   * configuration.
   */
  @Override public CargoComponent cargoComponent() {
    CargoModule cargoModule = new CargoModule(
        BuildConfig.WEBSITE_URL, BuildConfig.BASE_URL, BuildConfig.AGENT_ID);
    return applicationComponent.getCargoComponent(cargoModule);
  }
}
