/*
 * Configures a WebView with JavaScript and DOM storage enabled, zoom disabled, and file and
 * content access allowed. Universal access from file URLs stays off.
 */
package maker.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.permissions.NoopCallback;

public class SimpleWebview extends WebView {
  public static final int DEFAULT_VALUE = 0;

  public SimpleWebview(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    setBackgroundColor(0);
    WebSettings settings = getSettings();
    // A value of -1 is LOAD_DEFAULT, which uses the cache according to HTTP headers.
    settings.setCacheMode(-1);
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setBlockNetworkImage(false);
    settings.setBuiltInZoomControls(false);
    settings.setSupportZoom(false);
    settings.setBuiltInZoomControls(false);
    settings.setDisplayZoomControls(false);
    settings.setAllowFileAccess(true);
    settings.setAllowContentAccess(true);
    settings.setDefaultTextEncodingName("utf-8");
    settings.setAllowFileAccessFromFileURLs(true);
    settings.setAllowUniversalAccessFromFileURLs(false);
    // Compatibility mode loads some insecure subresources on secure pages, following the
    // platform's rules.
    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
  }


  public final void runJavascript(String js) {
      // Evaluates asynchronously and hands the result to a NoopCallback.
      evaluateJavascript(js,new NoopCallback(1));
    }
}
