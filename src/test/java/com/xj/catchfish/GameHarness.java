package com.xj.catchfish;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.util.jni.JniHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.StandInServers;

/**
 * Starts the game's activity as the start command does and plays the game's side: what the game
 * gets back (printed by the native stand-in) and what the stand-ins print is kept per step.
 * Every test runs on this one configuration, so that all share one sandbox and native library.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness
{
    private final ByteArrayOutputStream m_output = new ByteArrayOutputStream();
    private PrintStream m_stdout;
    protected ActivityController<CatchFish_xujun> m_controller;
    protected CatchFish_xujun m_activity;

    @Before
    public void startGame() throws IOException
    {
        StandInServers.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        m_stdout = System.out;
        // Autoflush puts each println in the buffer before assertPrinted reads it. Output printed
        // during setup stays there until the first step resets it, which is how StartTest sees
        // onAdIsReady from startup.
        System.setOut(new PrintStream(m_output, true));
        m_controller = Robolectric.buildActivity(CatchFish_xujun.class).setup();
        m_activity = m_controller.get();
    }

    @After
    public void restoreOutput()
    {
        // Without this restore, the next test would save this test's capture stream as its own
        // stdout.
        System.setOut(m_stdout);
    }

    /** The game posts a HANDLER_MSG_* with its string through the bridge. */
    protected void game(int what, String params)
    {
        m_output.reset();
        JniHelper.sendMessage(what, params);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started. */
    protected Intent started()
    {
        // Each call consumes one Intent from the queue and returns null when nothing new was
        // started.
        return shadowOf(m_activity).getNextStartedActivity();
    }

    /** Comes back from that activity with the result code. */
    protected void comeBack(Intent started, int resultCode)
    {
        m_output.reset();
        shadowOf(m_activity).receiveResult(started, resultCode, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Since the last step, a line matching the pattern was printed. */
    protected void assertPrinted(String regex)
    {
        String output = m_output.toString();
        // (?s) lets .* span lines. "(.*\n)?" anchors the regex at the start of the output or after
        // a newline, and "\r?\n" anchors its end, so it must match a whole line and a partial line
        // fails.
        assertTrue("no line " + regex + " in:\n" + output, output.matches("(?s)(.*\n)?" + regex + "\r?\n.*"));
    }
}
