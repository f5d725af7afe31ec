/*
 * Stand-in for the Vungle ad SDK's event listener (an ad service, not rebuilt here).
 */
package com.vungle.publisher;

public interface EventListener
{
    void onAdPlayableChanged(boolean isAdPlayable);

    void onAdEnd(boolean wasSuccessfulView);
}
