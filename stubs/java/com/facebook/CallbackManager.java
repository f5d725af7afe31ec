/*
 * Stand-in for the Facebook SDK's CallbackManager (the SDK can't be had here): it answers the
 * activity results of the request codes registered with it.
 */
package com.facebook;

import android.content.Intent;

import java.util.HashMap;

public interface CallbackManager
{
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory
    {
        public static CallbackManager create()
        {
            return new Impl();
        }
    }

    class Impl implements CallbackManager
    {
        public interface Callback
        {
            void onActivityResult(int resultCode, Intent data);
        }

        private final HashMap<Integer, Callback> m_callbacks = new HashMap<Integer, Callback>();

        public void registerCallback(int requestCode, Callback callback)
        {
            m_callbacks.put(requestCode, callback);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data)
        {
            Callback callback = m_callbacks.get(requestCode);
            if (callback == null)
            {
                return false;
            }
            // Returns true whenever a callback is registered, whereas Facebook's own
            // CallbackManagerImpl returns what the callback answers.
            callback.onActivityResult(resultCode, data);
            return true;
        }
    }
}
