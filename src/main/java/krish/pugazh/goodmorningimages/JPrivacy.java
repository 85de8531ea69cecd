/*
 * Shows the privacy policy document in a WebView with JavaScript and zoom controls enabled, and
 * keeps link taps inside that same view.
 */
package krish.pugazh.goodmorningimages;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class JPrivacy extends AppCompatActivity {
    WebView wb;
    String url="https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacypolicy);
        wb = findViewById(R.id.wb);
        wb.setWebViewClient(new CustomWeb());
        wb.getSettings().setJavaScriptEnabled(true);
        wb.getSettings().setDisplayZoomControls(true);
        wb.loadUrl(url);
    }

    private class CustomWeb extends WebViewClient {
        /**
         * Loading the URL here and returning true means the WebView handles every link itself
         * instead of passing it to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
