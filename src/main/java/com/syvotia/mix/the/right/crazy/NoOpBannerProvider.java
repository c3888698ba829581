/*
 * Banner panel that does nothing: it reports that it cannot show, binds no view, refuses every
 * show request and returns 0 as its layout id.
 */
package com.syvotia.mix.the.right.crazy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpBannerProvider
	extends SlidingPanel
{
	@Override
	protected final boolean canShow()
	{
		return false;
	}

	@Override
	protected final boolean bindView(Activity activity, final View view)
	{
		return false;
	}

	@Override
	public final boolean show(final Activity activity, final ViewGroup viewGroup, final SlideDirection direction)
	{
		return false;
	}

	@Override
	protected final int getLayoutId()
	{
		return 0;
	}
}
