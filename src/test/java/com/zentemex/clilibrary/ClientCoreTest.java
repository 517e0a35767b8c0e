/*
 * Checks the ClientCore lifecycle under Robolectric. A started service must report RUNNING and a
 * loopback address and accept a TCP connection on its port, a restart must keep it reachable, and
 * a reset must return status, port and user IP to their stopped values. The tests also cover a
 * failed start with an empty mode, an asynchronous start that is polled until it runs, and the
 * rejection of a null context.
 */
package com.zentemex.clilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientCoreTest {
    /**
     * Status values as getStatus reports them in these tests.
     */
    private static final int RUNNING = 1;
    private static final int STOPPED = 0;

    @Test
    public void startRestartResetAndSelfCheck() throws Exception {
        ClientCore.init(RuntimeEnvironment.getApplication());
        assertEquals(0, ClientCore.syncStartService("relay", "{\"region\":\"eu\"}"));
        assertEquals(RUNNING, ClientCore.getStatus());
        assertEquals("127.0.0.1", ClientCore.getUserIp());
        // Opening and closing a socket shows that something is listening on the reported loopback
        // port.
        new Socket("127.0.0.1", ClientCore.getCurrentPort(0)).close();
        assertTrue(ClientCore.getUserLogs().contains("mode=relay"));

        assertEquals(0, ClientCore.restartService());
        new Socket("127.0.0.1", ClientCore.getCurrentPort(0)).close();

        ClientCore.resetServiceState();
        assertEquals(STOPPED, ClientCore.getStatus());
        assertEquals(0, ClientCore.getCurrentPort(0));
        assertEquals("", ClientCore.getUserIp());

        assertEquals(0, ClientCore.setSelfCheckEnabled(true));
        assertTrue(ClientCore.getUserLogs().contains("setSelfCheckEnabled true"));
    }

    @Test
    public void startWithoutModeFailsAndAsyncStartRuns() throws Exception {
        ClientCore.init(RuntimeEnvironment.getApplication());
        // ClientCore is used through static calls, so resetting first makes this test begin
        // stopped whatever ran before it.
        ClientCore.resetServiceState();
        int code = ClientCore.syncStartService("");
        assertNotEquals(0, code);
        assertEquals(code, ClientCore.getStatusCode());
        assertEquals(STOPPED, ClientCore.getStatus());

        ClientCore.asyncStartService("direct");
        // Polls at most 100 times at 20 ms, about two seconds, for the background start to report
        // RUNNING.
        for (int i = 0; i < 100 && ClientCore.getStatus() != RUNNING; i++) Thread.sleep(20);
        assertEquals(RUNNING, ClientCore.getStatus());
        ClientCore.resetServiceState();
    }

    @Test
    public void initRejectsNull() {
        assertThrows(IllegalArgumentException.class, () -> ClientCore.init(null));
    }
}
