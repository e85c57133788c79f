/*
 * Trims a website URL and ends it with exactly one slash, so " site// " becomes "site/".
 */
package com.fendadex.microid.corecommon.util;

public class WebSiteURLParser {

  public static String getWebsiteURL(String url) {
    return url.trim().replaceAll("/+$", "") + "/";
  }
}
