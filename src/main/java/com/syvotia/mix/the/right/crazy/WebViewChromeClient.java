/*
 * Chrome client that, when a database quota is exceeded, grants twice the estimated size. When the
 * host has geolocation enabled, it allows location for the requesting origin without remembering
 * the choice.
 */
package com.syvotia.mix.the.right.crazy;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class WebViewChromeClient
	extends WebChromeClient
{
	final WebViewHost host;
	
	WebViewChromeClient(WebViewHost host)
	{
		this.host = host;
	}

	@Override
	public final void onExceededDatabaseQuota(final String url, final String databaseIdentifier, final long currentQuota, final long estimatedSize, final long totalQuota, final WebStorage.QuotaUpdater quotaUpdater)
	{
		quotaUpdater.updateQuota(2*estimatedSize);
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
	{
		// When geolocation is disabled the callback is never invoked, so the prompt is left
		// unanswered.
		if (this.host.geolocationEnabled)
		{
			callback.invoke(origin, true, false);
		}
	}
}
