/*
 * Declares an interface with no methods, usable only as a type marker.
 */
package com.syvotia.mix.the.right.crazy;

public interface EmptyMarker
{
}
