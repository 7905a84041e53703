package server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Test-run listener (pom, surefire "listener"): before any test runs, points luna.api.url and luna.weather.url
 * at one free local port. The app's API client keeps the first base URL it is given in a JVM, so every
 * LocalBackend.start(0) of the run then serves on that port.
 */
public class BackendPort extends RunListener {
    @Override
    public void testRunStarted(Description description) throws IOException {
        if (System.getProperty("luna.api.url") != null) return;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            String url = "http://127.0.0.1:" + s.getLocalPort();
            System.setProperty("luna.api.url", url);
            System.setProperty("luna.weather.url", url);
        }
    }
}
