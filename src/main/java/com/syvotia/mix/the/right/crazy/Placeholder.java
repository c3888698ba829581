/*
 * Declares an empty final class with no members.
 */
package com.syvotia.mix.the.right.crazy;

public final class Placeholder {
}
