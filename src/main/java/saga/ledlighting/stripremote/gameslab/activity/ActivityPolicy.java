/*
 * Shows a privacy page in a WebView only when the device reports a connected network, loading the
 * URL from SplashActivity.stringFromJNIPrivacy; otherwise it shows a toast and leaves webView
 * unset.
 */
package saga.ledlighting.stripremote.gameslab.activity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import saga.ledlighting.stripremote.gameslab.R;

public class ActivityPolicy extends AppCompatActivity {
    /**
     * Stays null after onCreate takes the no-connection branch, so refreshWebView then has no view
     * to load.
     */
    public WebView webView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline and takes the toast branch.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
            this.webView = findViewById(R.id.webView);

            // A plain WebViewClient keeps followed links inside this WebView.
            this.webView.setWebViewClient(new WebViewClient());
            this.webView.getSettings().setUseWideViewPort(true);
            this.webView.getSettings().setLoadWithOverviewMode(true);
            this.webView.getSettings().setSupportZoom(true);
            this.webView.getSettings().setBuiltInZoomControls(true);

            refreshWebView(webView);
        } else {
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public void refreshWebView(View view) {
        // The view argument is not used; the page always loads into the webView field.
        webView.loadUrl(SplashActivity.stringFromJNIPrivacy());
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
