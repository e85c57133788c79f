/*
 * Robolectric end-to-end checks that drive screens through the intents they actually fire. A
 * SeatChartActivity acts as the caller, next reads each started intent and its request code, open
 * builds that screen, and clicks reach fragment views by child index. Each test runs against a
 * local CrsServer that the JVM HTTP proxy properties point at. Remote-config defaults are cleared
 * afterwards so a flag set by one test cannot reach the next.
 */
package com.fendadex.microid.microapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.fendadex.microid.coreapi.local.BusDbHelper;
import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.City;
import com.fendadex.microid.coreapi.model.Dropoff;
import com.fendadex.microid.coreapi.model.Pickup;
import com.fendadex.microid.coreapi.model.ReturnBookingRequest;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.coreui.viewbooking.GPSJobCreator;
import com.fendadex.microid.microapps.module.booking.CheckoutActivity;
import com.fendadex.microid.microapps.module.bookinginfo.BookingInfoActivity;
import com.fendadex.microid.microapps.module.bookinginfo.MantisPgCheckoutActivity;
import com.fendadex.microid.microapps.module.bookingsuccess.BookingResultActivity;
import com.fendadex.microid.microapps.module.home.HomeActivity;
import com.fendadex.microid.microapps.module.home.HomeContent;
import com.fendadex.microid.microapps.module.seatchart.SeatChartActivity;
import com.fendadex.microid.microapps.module.webview.WebViewActivity;
import com.fendadex.microid.stubs.CrsServer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  /**
   * Its shadow collects the intents that the static start helpers fire.
   */
  private final Activity caller = Robolectric.setupActivity(SeatChartActivity.class);
  private final NotificationManager notifications =
      caller.getSystemService(NotificationManager.class);
  /**
   * Route 7 with one pickup, one dropoff and seat 4A, from Kota to Jaya.
   */
  private final BookingRequest request = BookingRequest.create(
      Route.create(7, "Kota - Jaya", new ArrayList<>(List.of(Pickup.create(1, "Depot"))),
          new ArrayList<>(List.of(Dropoff.create(2, "Terminal")))), "22.01.31",
      new ArrayList<>(List.of(Seat.create("4A"))), City.create(1, "Kota"), City.create(2, "Jaya"),
      "2027-01-05", true, null, null);
  private CrsServer crs;

  @Before public void startCrs() throws Exception {
    crs = new CrsServer(0);
    // The proxy port is the one the server actually bound, so HTTP from clients that honour these
    // properties reaches it.
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(crs.server.getAddress().getPort()));
  }

  @After public void stopCrs() {
    crs.server.stop(0);
    FirebaseRemoteConfig.getInstance().setDefaults(Map.of());
  }

  private void signIn() {
    // commit writes synchronously, so the flag is set before the next click reads it.
    caller.getSharedPreferences("microid_file_login", 0).edit().putBoolean("is_logged_in", true)
        .commit();
  }

  /**
   * Polls at most 100 times, idling the main looper and then sleeping 50 ms, about 5 s in all, for
   * a screen started off the main thread. It then consumes the next intent and checks its class
   * name suffix and request code. A missing for-result record counts as -1, the code
   * Activity.startActivity passes.
   */
  private static Intent next(Activity screen, String expected, int requestCode) {
    for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      LockSupport.parkNanos(50_000_000);
    }
    Intent started = shadowOf(screen).getNextStartedActivity();
    IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
    assertTrue(started.getComponent().getClassName().endsWith("." + expected));
    assertEquals(requestCode, next == null ? -1 : next.requestCode);
    return started;
  }

  private static <T extends Activity> T open(Activity from, Class<T> screen, int requestCode) {
    // setup runs create, start and resume before the test touches the screen.
    return Robolectric.buildActivity(screen, next(from, screen.getSimpleName(), requestCode))
        .setup().get();
  }

  private static Fragment step(Activity screen) {
    // Idling first lets pending fragment transactions commit before the lookup.
    shadowOf(Looper.getMainLooper()).idle();
    return screen.getFragmentManager().findFragmentById(android.R.id.content);
  }

  private static ViewGroup view(Activity screen) {
    ViewGroup content = screen.findViewById(android.R.id.content);
    // A fragment's view wins; without one, the first child of the content container is used, such
    // as a WebView set as the content view.
    return (ViewGroup) (step(screen) != null ? step(screen).getView() : content.getChildAt(0));
  }

  /**
   * Buttons are picked by child index, so reordering a layout changes which one a test presses.
   */
  private static Intent click(Activity screen, int button, String expected, int code) {
    view(screen).getChildAt(button).performClick();
    return next(screen, expected, code);
  }

  private static WebViewClient page(Activity screen) {
    // Tests feed return URLs straight to this client's shouldOverrideUrlLoading.
    return shadowOf((WebView) view(screen)).getWebViewClient();
  }

  private Intent start(ReturnBookingRequest returnRequest, BookingRequest holdFail) {
    BookingInfoActivity.start(caller, 5, request.route(), request.seats(), request.fromCity(),
        request.toCity(), request.journeyDate(), returnRequest, holdFail);
    return next(caller, "BookingInfoActivity", 5);
  }

  private BookingInfoActivity toReview(String name, String mobile) {
    // Opens booking info with no return or hold-fail request, then clicks the first row of the
    // showing list twice.
    BookingInfoActivity activity =
        Robolectric.buildActivity(BookingInfoActivity.class, start(null, null)).setup().get();
    ((ListView) view(activity)).performItemClick(null, 0, 0);
    ((ListView) view(activity)).performItemClick(null, 0, 0);
    // append keeps any text already in the name field, whereas the mobile field is replaced; child
    // 2 then submits the form.
    ViewGroup form = view(activity);
    ((EditText) form.getChildAt(0)).append(name);
    ((EditText) form.getChildAt(1)).setText(mobile);
    form.getChildAt(2).performClick();
    return activity;
  }

  private Job.Result runGpsJob(PersistableBundleCompat extras) {
    int id = new JobRequest.Builder(GPSJobCreator.TAG).setExtras(extras).startNow().build()
        .schedule();
    // JobProxy.Common runs the pending job synchronously here, so its Result returns without any
    // scheduler.
    JobProxy.Common common = new JobProxy.Common(caller, new JobCat("test"), id);
    return common.executeJobRequest(common.getPendingRequest(true, true), null);
  }

  @Test public void startsTheApp() {
    // The startup channel's id and name equal the label used as the site title, and GPSJob posts
    // to that same id.
    assertEquals("Bus Operator", notifications.getNotificationChannel("Bus Operator").getName());
    assertTrue(FirebaseCrashlytics.getInstance().collectionEnabled);
    assertEquals(21220131, FirebaseAnalytics.getInstance(caller).loggedEvents.get("app_opened")
        .getInt("version_code"));
  }

  @Test public void gpsJobPostsTheBookingUpdate() {
    PersistableBundleCompat extras = new PersistableBundleCompat();
    // Empty extras lack pnr, so the job fails; the same bundle then gets a pnr and succeeds.
    assertEquals(Job.Result.FAILURE, runGpsJob(extras));
    extras.putString("pnr", "PNR42");
    assertEquals(Job.Result.SUCCESS, runGpsJob(extras));
    assertEquals("Bus Operator",
        shadowOf(notifications).getAllNotifications().get(0).getChannelId());
  }

  @Test public void crashlyticsTreeTakesWarningsOnly() {
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    // Debug logs stay out of Crashlytics. The warning is logged with the package as its tag, and
    // its throwable is recorded.
    Timber.d("quiet");
    Timber.w(new IllegalStateException("boom"), "loud");
    String logs = crashlytics.logs.toString();
    assertTrue(logs.contains("com.fendadex.microid.microapps: loud") && !logs.contains("quiet"));
    assertEquals("boom", crashlytics.recordedExceptions.get(0).getMessage());
  }

  @Test public void launcherOpensTheSiteWhoseMenuOpensFeedbackAccountAndBookings() {
    // HomeActivity forwards with a plain start, hence -1.
    WebViewActivity site =
        open(Robolectric.setupActivity(HomeActivity.class), WebViewActivity.class, -1);
    assertEquals("Bus Operator", site.getTitle());
    // Item 2 opens a second WebViewActivity on the feedback page.
    shadowOf(site).clickMenuItem(2);
    assertEquals("https://www.busline.example/feedback", shadowOf((WebView) view(
        open(site, WebViewActivity.class, -1))).getLastLoadedUrl());
    // Signed out, item 3 asks for login with request code 1040.
    shadowOf(site).clickMenuItem(3);
    next(site, "LoginActivity", 1040);
    shadowOf(site).clickMenuItem(1);
    // Item 1 starts nothing at once; next waits for the later start that shows MyBookings.
    assertEquals(null, shadowOf(site).peekNextStartedActivity());
    assertEquals(HomeContent.MyBookings, next(site, "FragmentHostingActivity", -1)
        .getSerializableExtra("intent_home_content"));
    signIn();
    shadowOf(site).clickMenuItem(3);
    assertEquals(HomeContent.MyAccount, next(site, "FragmentHostingActivity", -1)
        .getSerializableExtra("intent_home_content"));
  }

  @Test public void socialLinkOpensOutsideAsGiven() {
    // The social flag sends the URL unchanged to an ACTION_VIEW intent.
    WebViewActivity.start(caller, "", "https://social.example/op", true, false);
    assertEquals("https://social.example/op", shadowOf(open(caller, WebViewActivity.class, -1))
        .getNextStartedActivity().getDataString());
  }

  @Test public void bookingInfoStartPutsOneWayExactlyWhenThereIsNoReturnRequest() {
    // Covers all four null and non-null pairs. oneWay holds exactly when no return request is
    // given, and both requests come back unchanged.
    for (ReturnBookingRequest back : Arrays.asList(null, ReturnBookingRequest.create(request, true))) {
      for (BookingRequest holdFail : Arrays.asList(null, request)) {
        BookingRequest sent = start(back, holdFail).getParcelableExtra("intent_booking_request");
        assertEquals(back == null, sent.oneWay());
        assertEquals(back, sent.returnBookingRequest());
        assertEquals(holdFail, sent.holdFailBookingRequest());
      }
    }
  }

  @Test public void signedOutPayAsksForLoginThenProfileAndCouponOpensOffers() {
    BookingInfoActivity activity = toReview("Asha", "");
    assertEquals("CheckoutReviewFragment", step(activity).getClass().getSimpleName());
    // Signed out with no mobile number, Pay (child 2) opens login without a number. Child 1 opens
    // offers with 1040 and leaves RESULT_OK set.
    assertEquals(null, click(activity, 2, "LoginActivity", 1031)
        .getStringExtra("intent_mobile_number"));
    click(activity, 1, "SelectOffersActivity", 1040);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

    activity = toReview("Asha", "0812345");
    Intent login = click(activity, 2, "LoginActivity", 1031);
    assertEquals("0812345", login.getStringExtra("intent_mobile_number"));
    // Reporting a new user back from login opens profile completion with 1036.
    shadowOf(activity).receiveResult(login, Activity.RESULT_OK,
        new Intent().putExtra("intent_new_user", true));
    next(activity, "NewUserCompleteProfileActivity", 1036);
  }

  @Test public void signedInPayHoldsTheSeatsChecksOutAndKeepsTheBooking() {
    signIn();
    // checkout_review_v2 swaps in the second review fragment, whose child 2 opens CheckoutActivity
    // with 201.
    FirebaseRemoteConfig.getInstance().setDefaults(Map.of("checkout_review_v2", true));
    BookingInfoActivity activity = toReview("Asha", "0812345");
    assertEquals("CheckoutReviewFragmentV2", step(activity).getClass().getSimpleName());
    view(activity).getChildAt(2).performClick();
    CheckoutActivity pay = open(activity, CheckoutActivity.class, 201);
    assertTrue(pay.getIntent().getStringExtra("intent_order_id").startsWith("ORD-"));
    // status=1 with ticketInfo=P9 opens the result screen, and the stored row then holds P9 with
    // the agent id.
    page(pay).shouldOverrideUrlLoading(null, "https://www.busline.example/r?status=1&ticketInfo=P9");

    BookingResultActivity done = open(pay, BookingResultActivity.class, -1);
    assertEquals("P9 32007", DatabaseUtils.stringForQuery(new BusDbHelper(done, "microid.bus")
        .getReadableDatabase(), "SELECT pnr || ' ' || agentId FROM bus_booking", null));
    // Child 1 goes home; child 2 searches from Jaya, the trip's destination.
    click(done, 1, "HomeActivity", -1);
    assertEquals("Jaya", click(done, 2, "SearchResultActivity", -1)
        .<City>getParcelableExtra("intent_from_city").name());

    // A later review with no name still lists Asha, and its child 2 returns to the seat chart with
    // the same request.
    activity = toReview("", "0812345");
    assertTrue(((TextView) view(activity).getChildAt(0)).getText().toString()
        .contains("Passengers: Asha"));
    assertEquals(request, click(activity, 2, "SeatChartActivity", -1)
        .getParcelableExtra("intent_booking_request"));
  }

  @Test public void mantisSwitchOpensMantisCheckoutAndItsReturnsOpenTheirScreens() {
    signIn();
    // mantis_pg_checkout sends Pay to MantisPgCheckoutActivity, still with request code 201.
    FirebaseRemoteConfig.getInstance().setDefaults(Map.of("mantis_pg_checkout", true));
    BookingInfoActivity activity = toReview("Asha", "");
    view(activity).getChildAt(2).performClick();
    MantisPgCheckoutActivity mantis = open(activity, MantisPgCheckoutActivity.class, 201);
    // Each status in turn: failed opens the failed screen (2000), paid opens the PRBF screen
    // (2010), and booked opens the result screen with a plain start.
    String back = "https://checkout.gateway.example/return?transactionId=T1&ticketInfo=P9&status=";
    page(mantis).shouldOverrideUrlLoading(null, back + "failed");
    next(mantis, "MantisPGPaymentFailedActivity", 2000);
    page(mantis).shouldOverrideUrlLoading(null, back + "paid");
    next(mantis, "MantisPgPRBFActivity", 2010);
    page(mantis).shouldOverrideUrlLoading(null, back + "booked");
    next(mantis, "BookingResultActivity", -1);
  }
}
