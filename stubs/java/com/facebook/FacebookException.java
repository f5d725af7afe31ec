/*
 * Stand-in for the Facebook SDK's error (the SDK can't be had here).
 */
package com.facebook;

/**
 * Only the no-argument constructor exists here; the SDK's FacebookException also takes a message.
 */
public class FacebookException extends RuntimeException
{
}
