/*
 * Lists the touch view's modes: center, move, zoom, layout and reset.
 */
package com.syvotia.mix.the.right.crazy;

public enum ImageViewTouchMode
{	
	Center,
	Move,
	Zoom,
	Layout,
	Reset;
}
