package com.calletia.dengue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.calletia.dengue.Retrofit.ApiClient;

import org.junit.rules.ExternalResource;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Serves the files of stubs/backend, each at its path, with their 127.0.0.1:8000 links pointed at
 * this server, and points the app at it through dengue.base.url.
 */
public class Backend extends ExternalResource {

    public final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                File file = new File("stubs/backend" + request.getPath());
                if (!file.isFile()) {
                    return new MockResponse().setResponseCode(404);
                }
                try {
                    byte[] bytes = Files.readAllBytes(file.toPath());
                    String links = server.url("/").toString();
                    return request.getPath().startsWith("/images/")
                            ? new MockResponse().setBody(new Buffer().write(bytes))
                            : new MockResponse().setBody(new String(bytes, StandardCharsets.UTF_8).replace("http://127.0.0.1:8000/", links));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start();
        System.setProperty("dengue.base.url", server.url("/").toString());
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /**
     * Runs the main looper, with its clock moving 100 ms a turn, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Waits until the app's HTTP client has handed every reply or failure to the main looper, then
     * runs what is due there, without moving its clock.
     */
    public static void waitForReplies() throws InterruptedException {
        OkHttpClient client = (OkHttpClient) ApiClient.getApiClient(System.getProperty("dengue.base.url")).callFactory();
        for (int i = 0; i < 500 && client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        assertTrue(client.dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The texts of the shown TextViews under the view, in layout order.
     */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
