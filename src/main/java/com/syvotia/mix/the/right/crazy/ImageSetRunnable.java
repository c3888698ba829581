/*
 * Deferred task that, when run, passes a saved image and the matrix built from its state to the
 * view's setImage, animated or not as given.
 */
package com.syvotia.mix.the.right.crazy;

final class ImageSetRunnable
	implements Runnable
{
	final ImageViewTouchBase view;
	final ImageMatrixState state;
	final boolean animate;

	ImageSetRunnable(ImageViewTouchBase view, ImageMatrixState state, boolean animate)
	{
		this.view = view;
		this.state = state;
		this.animate = animate;
	}

	@Override
	public final void run()
	{
		view.setImage(state.image, state.getMatrix(), animate);
	}
}
