/*
 * Shows a page URL from the intent in an in-app WebView titled from the intent, or sends social
 * and map links to an outside app. It also maps a three-item menu onto subclass hooks.
 * initDependencies runs first in onCreate, before any extra is read or any link is handed off.
 */
package com.fendadex.microid.coreui.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public abstract class AbsWebViewActivity extends Activity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDependencies();
    setTitle(getIntent().getStringExtra("intent_page_title"));
    String pageUrl = getIntent().getStringExtra("intent_page_url");
    // Either flag hands the URL to an ACTION_VIEW intent and finishes, so no WebView is built.
    if (getIntent().getBooleanExtra("social_link", false)
        || getIntent().getBooleanExtra("map_link", false)) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl)));
      finish();
      return;
    }
    WebView webView = new WebView(this);
    webView.getSettings().setJavaScriptEnabled(true);
    // A plain WebViewClient keeps followed links inside this WebView rather than passing them to a
    // browser.
    webView.setWebViewClient(new WebViewClient());
    setContentView(webView);
    webView.loadUrl(pageUrl);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // These item ids must match the branches in onOptionsItemSelected.
    menu.add(Menu.NONE, 1, Menu.NONE, "My bookings");
    menu.add(Menu.NONE, 2, Menu.NONE, "Feedback");
    menu.add(Menu.NONE, 3, Menu.NONE, "My account");
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == 1) {
      openBookings();
    } else if (item.getItemId() == 2) {
      openFeedBack();
    } else if (item.getItemId() == 3) {
      openAccount();
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  public void showToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  protected abstract void initDependencies();

  public abstract void openBookings();

  public abstract void openFeedBack();

  public abstract void openAccount();
}
