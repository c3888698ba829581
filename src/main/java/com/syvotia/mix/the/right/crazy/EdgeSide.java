/*
 * Three-valued marker for no edge, the left edge or the right edge.
 */
package com.syvotia.mix.the.right.crazy;

enum EdgeSide
{
	NONE,
	LEFT,
	RIGHT;
}
