/*
 * Tests the web view host, which is reached through the launcher activity's list. The second list
 * item starts WebViewHost from the recorded intent; the test then checks that its web view loads
 * the bundled asset page with JavaScript on. It also calls the host's chrome client directly to
 * check the geolocation prompt and the database-quota callbacks.
 */
package com.syvotia.mix.the.right.crazy;

import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewHostTest {
    @Test
    public void opensFromTheDashboardWithItsPageAndChromeClient() throws Exception {
        // The cast expects the launcher activity resolved from the manifest to be a Dashboard.
        Dashboard dashboard = (Dashboard) Start.launch();
        ListView list = dashboard.getListView();
        // Position 1 is the entry that opens the host; the started intent is captured from the
        // dashboard's shadow on the next line.
        list.performItemClick(list.getChildAt(1), 1, 1);
        WebViewHost host = (WebViewHost) buildActivity(WebViewHost.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        WebView webView = (WebView) ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);

        assertEquals("file:///android_asset/web/index.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        WebViewChromeClient client = (WebViewChromeClient) webView.getWebChromeClient();

        // Final list and array holders let the anonymous callbacks record what they receive.
        final List<String> granted = new ArrayList<>();
        GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                granted.add(origin + " " + allow + " " + retain);
            }
        };
        assertTrue(host.geolocationEnabled);
        // Permission is granted only while host.geolocationEnabled is true. The second call, made
        // after it is set false, leaves no entry, so the callback is not invoked at all in that
        // case.
        client.onGeolocationPermissionsShowPrompt("file://", callback);
        host.geolocationEnabled = false;
        client.onGeolocationPermissionsShowPrompt("file://", callback);
        assertEquals(List.of("file:// true false"), granted);

        final long[] quota = {0};
        // Arguments are the url, the database id, the current quota of 100, the estimated size of
        // 300 and the total quota of 1000.
        client.onExceededDatabaseQuota("file://", "db", 100, 300, 1000, new WebStorage.QuotaUpdater() {
            @Override
            public void updateQuota(long newQuota) {
                quota[0] = newQuota;
            }
        });
        // The expected new quota of 600 is twice the estimated size of 300.
        assertEquals(600, quota[0]);
    }
}
