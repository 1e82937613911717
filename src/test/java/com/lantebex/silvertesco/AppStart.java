package com.lantebex.silvertesco;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import silvertesco.server.StubServer;

/**
 * The start command (README): starts the stand-in backend on this machine, launches the launcher
 * screen under Robolectric (the host) and prints what it shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        int port = Integer.getInteger("port", 8080);
        StubServer server = StubServer.start(port);
        System.setProperty("silvertesco.api", "http://127.0.0.1:" + server.port() + "/");
        try {
            Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
            System.out.println("SilverTesco started, backend at http://127.0.0.1:" + server.port() + "/");
            System.out.println("== " + screen.getClass().getSimpleName() + " ==");
            for (String text : TestApp.texts(screen.getWindow().getDecorView())) {
                System.out.println(text);
            }
        } finally {
            server.stop();
        }
    }
}
