/*
 * Stand-in for the Facebook share SDK's Sharer (the SDK can't be had here).
 */
package com.facebook.share;

public interface Sharer
{
    /**
     * Empty here; the SDK's Result carries the ID of the post.
     */
    class Result
    {
    }
}
