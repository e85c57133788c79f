/*
 * Loads the payment page in a WebView by POSTing the order id, payment details and app version,
 * then watches navigations for a return to the payment gateway URL. When such a URL carries
 * ticketInfo, it hands the status and ticket info to the subclass's result screen and closes.
 */
package com.fendadex.microid.coreui.checkout;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendadex.microid.coreapi.model.BookingRequest;

import java.nio.charset.StandardCharsets;

public abstract class AbsCheckoutActivity extends Activity {

  protected BookingRequest bookingRequest;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDependencies();
    bookingRequest = getIntent().getParcelableExtra("intent_booking_request");
    WebView webView = new WebView(this);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only URLs that start with getPgUrl are checked. Other URLs, and matches without
        // ticketInfo, return false so the WebView loads them itself.
        return url.startsWith(getPgUrl()) && onPaymentReturn(Uri.parse(url));
      }
    });
    setContentView(webView);
    openPaymentPage(webView);
  }

  protected void openPaymentPage(WebView webView) {
    // Each value is URL-encoded before being joined into a form-encoded body.
    String postData = "orderId=" + Uri.encode(getIntent().getStringExtra("intent_order_id"))
        + "&pgDetails=" + Uri.encode(getIntent().getStringExtra("intent_pg_details"))
        + "&appVersion=" + Uri.encode(getIntent().getStringExtra("intent_app_version"));
    webView.postUrl(getPaymentUrl(), postData.getBytes(StandardCharsets.UTF_8));
  }

  protected boolean onPaymentReturn(Uri uri) {
    String ticketInfo = uri.getQueryParameter("ticketInfo");
    if (ticketInfo == null) {
      return false;
    }
    // status must be a decimal integer; a missing or non-numeric value makes parseInt throw
    // NumberFormatException.
    gotoBookingResult(Integer.parseInt(uri.getQueryParameter("status")), bookingRequest,
        ticketInfo);
    // finish removes checkout from the stack, so pressing Back from the result screen does not
    // reopen the payment page.
    finish();
    return true;
  }

  protected abstract void initDependencies();

  public abstract void gotoBookingResult(int transactionStatus, BookingRequest bookingRequest,
      String ticketInfo);

  protected abstract String getPgUrl();

  protected abstract String getPaymentUrl();
}
