/*
 * Loads the gateway checkout page for the payment token passed in the intent, then turns the
 * gateway's return URL into the next screen, chosen by its status parameter. Subclasses supply the
 * follow-up screens through the two abstract methods.
 */
package com.fendadex.microid.coreui.mantispgcheckout;

import android.net.Uri;
import android.webkit.WebView;

import com.fendadex.microid.coreui.bookingresult.AbsBookingResultActivity;
import com.fendadex.microid.coreui.checkout.AbsCheckoutActivity;

public abstract class AbsMantisPgCheckoutActivity extends AbsCheckoutActivity {

  public static final String GATEWAY_URL = "https://checkout.gateway.example/";

  @Override protected String getPgUrl() {
    return GATEWAY_URL + "return";
  }

  @Override protected String getPaymentUrl() {
    // Uri.encode escapes the token so characters such as & or = cannot split the query string.
    return GATEWAY_URL + "checkout?token="
        + Uri.encode(getIntent().getStringExtra("intent_payment_token"));
  }

  @Override protected void openPaymentPage(WebView webView) {
    webView.loadUrl(getPaymentUrl());
  }

  @Override protected boolean onPaymentReturn(Uri uri) {
    String transactionId = uri.getQueryParameter("transactionId");
    String ticketInfo = uri.getQueryParameter("ticketInfo");
    String status = uri.getQueryParameter("status");
    // booked reports success and finishes this screen, paid passes ticketInfo and transactionId to
    // callMantisPgPDBFPage, and any other or missing status goes to callMantisPGPaymentFailedPage.
    if ("booked".equals(status)) {
      gotoBookingResult(AbsBookingResultActivity.TRANSACTION_SUCCESS, bookingRequest, ticketInfo);
      finish();
    } else if ("paid".equals(status)) {
      callMantisPgPDBFPage(ticketInfo, transactionId);
    } else {
      callMantisPGPaymentFailedPage(transactionId);
    }
    return true;
  }

  protected abstract void callMantisPgPDBFPage(String ticketInfo, String transactionID);

  protected abstract void callMantisPGPaymentFailedPage(String transactionID);
}
