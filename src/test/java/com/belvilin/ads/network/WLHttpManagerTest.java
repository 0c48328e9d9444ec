/*
 * Tests the config request end to end against the server that the rule starts for each test,
 * covering a listed package, an unlisted one and a stopped server. The requestConfig helper turns
 * the asynchronous Retrofit callback into a blocking result that the tests can assert on directly.
 */
package com.belvilin.ads.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.elsavia.Launch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class WLHttpManagerTest {
    @Rule
    public final Launch.ConfigServerRule config = new Launch.ConfigServerRule();

    /**
     * Sends only package_name and waits up to 10 seconds. A failure callback surfaces from get as
     * an ExecutionException wrapping the cause, and no callback at all within that time gives a
     * TimeoutException.
     */
    private WLConfigInfo requestConfig(String packageName) throws Exception {
        CompletableFuture<WLConfigInfo> result = new CompletableFuture<>();
        WLHttpManager.instance().requestConfig(Map.of("package_name", packageName), new Callback<WLConfigInfo>() {
            @Override
            public void onResponse(Call<WLConfigInfo> call, Response<WLConfigInfo> response) {
                // body() holds the parsed reply for a successful HTTP status and null otherwise.
                result.complete(response.body());
            }

            @Override
            public void onFailure(Call<WLConfigInfo> call, Throwable t) {
                result.completeExceptionally(t);
            }
        });
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void listedAppReadsItsListing() throws Exception {
        WLConfigInfo info = requestConfig("com.elsavia.jzdl100c.vivo");
        assertEquals(0, info.getCode());
        assertEquals(1, info.getWlData().getIsOnline());
    }

    @Test
    public void unlistedAppGetsAnErrorCode() throws Exception {
        // The server answers {"code":1} for a package its table lacks, so wlData stays null after
        // parsing.
        WLConfigInfo info = requestConfig("com.example.unlisted");
        assertNotEquals(0, info.getCode());
        assertNull(info.getWlData());
    }

    @Test
    public void absentServerEndsInFailure() throws Exception {
        // With nothing listening, the connection fails and Retrofit calls onFailure with an
        // IOException.
        config.server.stop();
        ExecutionException e = assertThrows(ExecutionException.class, () -> requestConfig("com.elsavia.jzdl100c.vivo"));
        assertTrue(e.getCause() instanceof IOException);
    }
}
