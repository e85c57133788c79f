/*
 * Web-view screen that opens pages and routes menu actions to other screens. start builds the
 * intent, prefixing non-social, non-map paths with a fixed site base. openBookings tests
 * connectivity with a ping on a worker thread, then returns to the UI thread to pick a screen. The
 * injected preference API supplies login state for openBookings and openAccount.
 */
package com.fendadex.microid.microapps.module.webview;

import android.content.Context;
import android.content.Intent;

import com.fendadex.microid.coreapi.SharedPreferenceAPI;
import com.fendadex.microid.coreui.webview.AbsWebViewActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.R;
import com.fendadex.microid.microapps.module.home.FragmentHostingActivity;
import com.fendadex.microid.microapps.module.home.HomeContent;
import com.fendadex.microid.microapps.module.login.LoginActivity;
import com.fendadex.microid.microapps.module.myaccount.BookedTicketsActivity;

import java.io.IOException;

import javax.inject.Inject;

public class WebViewActivity extends AbsWebViewActivity {

  public static final int REQUEST_CODE_LOGIN_FROM_HOME = 1040;
  @Inject SharedPreferenceAPI sharedPreferenceAPI;

  public static void start(Context context, String contentTitle, String pageUrl,
      boolean socialLink, boolean mapLink) {
    Intent intent = new Intent(context, WebViewActivity.class);
    // For example, pageUrl "help" with both flags false becomes the base URL followed by "help";
    // if either flag is true the URL passes unchanged.
    intent.putExtra("intent_page_url",
        (socialLink || mapLink) ? pageUrl : "https://www.busline.example/".concat(pageUrl));
    intent.putExtra("social_link", socialLink);
    intent.putExtra("intent_page_title", contentTitle);
    intent.putExtra("map_link", mapLink);
    context.startActivity(intent);
  }

  public void showContentItem(HomeContent homeContent) {
    FragmentHostingActivity.start(this, homeContent);
  }

  @Override public void openBookings() {
    // The ping blocks until the process exits, so it runs off the UI thread; navigation then goes
    // back through runOnUiThread.
    new Thread(() -> {
      try {
        boolean hasInternetAccess = isInternetAvailable();
        runOnUiThread(() -> {
          if (hasInternetAccess) {
            if (sharedPreferenceAPI.isLoggedIn()) {
              BookedTicketsActivity.start(this);
            } else {
              showContentItem(HomeContent.MyBookings);
            }
          } else {
            // Without connectivity the bookings content is shown whatever the login state.
            showContentItem(HomeContent.MyBookings);
          }
        });
      } catch (Exception e) {
        // A failing exec or an interrupted wait shows the exception text as a toast.
        runOnUiThread(() -> showToast(e + ""));
      }
    }).start();
  }

  @Override public void openFeedBack() {
    start(this, getResources().getString(R.string.feedback),
        getResources().getString(R.string.feedback_link), false, false);
  }

  @Override public void openAccount() {
    if (!sharedPreferenceAPI.isLoggedIn()) {
      LoginActivity.start(this, REQUEST_CODE_LOGIN_FROM_HOME, null);
    } else {
      showContentItem(HomeContent.MyAccount);
    }
  }

  // Checks connectivity by pinging a public host once.
  public boolean isInternetAvailable() throws InterruptedException, IOException {
    String command = "ping -c 1 google.com";
    Process ping = Runtime.getRuntime().exec(command);
    try {
      // Exit code 0 means the single ping got a reply; any other code counts as offline.
      return ping.waitFor() == 0;
    } finally {
      // Runs even if waitFor is interrupted.
      ping.destroy();
    }
  }

  @Override protected void initDependencies() {
    // Fills sharedPreferenceAPI, which openBookings and openAccount read.
    App.get(this).getComponent().inject(this);
  }
}
