/*
 * The start: launches CatchFish_xujun under Robolectric with the stand-ins in stubs/, then plays
 * the game's side. Each line on standard input is a game call, "N string" (a HANDLER_MSG_* number
 * and its string, posted through JniHelper as the game does), or "ok" / "cancel" to come back from
 * the last activity started, so that onActivityResult runs. What the game gets back is printed by
 * the native stand-in; each activity the app starts is printed here.
 */
package com.xj.catchfish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.util.jni.JniHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class Start
{
    /**
     * Runs the Robolectric test class through JUnitCore so that it can be launched as a plain
     * program; each failure prints its trace, and the exit code is 0 only when the run succeeded.
     */
    public static void main(String[] args)
    {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures())
        {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception
    {
        // Started before the activity is built, so the servers are already up when its setup runs.
        StandInServers.start();
        // background work runs in place, so that its results show before the next call
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // setup() runs create, start, postCreate, resume and visible, so the activity's start-up
        // work is done before the first input line is read.
        ActivityController<CatchFish_xujun> controller = Robolectric.buildActivity(CatchFish_xujun.class).setup();
        CatchFish_xujun activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Prints the class of the content view's first child, which is the view the activity
        // installed.
        System.out.println("view " + content.getChildAt(0).getClass().getName());
        showStarted(shadow);

        Intent lastStarted = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; )
        {
            line = line.trim();
            if (line.equals("ok") || line.equals("cancel"))
            {
                // lastStarted is cleared after each use, so a second ok or cancel with nothing
                // newly started is refused here.
                if (lastStarted == null)
                {
                    System.out.println("no activity to come back from");
                    continue;
                }
                // receiveResult looks up the request code that was used to start this Intent and
                // calls the activity's onActivityResult with it and an empty data Intent.
                shadow.receiveResult(lastStarted, line.equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
                lastStarted = null;
            }
            else if (!line.isEmpty())
            {
                // Splits once at the first space: "5 a b" posts message 5 with "a b", and a bare
                // number posts an empty string. A non-number makes parseInt throw, which ends the
                // run as a test failure.
                String[] call = line.split(" ", 2);
                JniHelper.sendMessage(Integer.parseInt(call[0]), call.length > 1 ? call[1] : "");
            }
            // Posted messages wait on the paused main looper; idling runs them and whatever they
            // post before new starts are collected.
            shadowOf(Looper.getMainLooper()).idle();
            // Only a newly started activity replaces lastStarted, so ok or cancel still refers to
            // the last activity started even after unrelated lines.
            Intent started = showStarted(shadow);
            if (started != null)
            {
                lastStarted = started;
            }
        }
        // When input ends, the activity goes through pause, stop and destroy, so its teardown runs
        // and prints.
        controller.pause().stop().destroy();
    }

    /** Prints each activity started since the last call, and returns the last of them. */
    private static Intent showStarted(ShadowActivity shadow)
    {
        Intent last = null;
        // getNextStartedActivity consumes the queue, so each Intent is printed once. The update
        // clause runs after the body, which leaves last holding the final non-null Intent.
        for (Intent started; (started = shadow.getNextStartedActivity()) != null; last = started)
        {
            System.out.println("started activity " + started.getAction() + " " + started.toUri(0));
        }
        return last;
    }
}
