/*
 * Adds no members of its own to ClassNamesSource.
 */
package com.syvotia.mix.the.right.crazy;

public interface PlayerListener
	extends ClassNamesSource
{
}
