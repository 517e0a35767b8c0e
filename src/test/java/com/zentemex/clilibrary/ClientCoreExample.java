/*
 * Drives ClientCore through start, restart and reset against the Robolectric application. After
 * each step it prints the returned code plus the status, status code, port and user IP, and at the
 * end it prints the collected user logs.
 */
package com.zentemex.clilibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Uses ClientCore as a caller would, in the mode given by -Dmode=MODE (see README). */
@RunWith(RobolectricTestRunner.class)
public class ClientCoreExample {

    @Test
    public void run() {
        ClientCore.init(RuntimeEnvironment.getApplication());
        // Without -Dmode the property is null and is passed on as is.
        System.out.println("start: " + ClientCore.syncStartService(System.getProperty("mode")));
        print();
        System.out.println("restart: " + ClientCore.restartService());
        print();
        ClientCore.resetServiceState();
        System.out.println("reset");
        print();
        System.out.print(ClientCore.getUserLogs());
    }

    private static void print() {
        System.out.println("status " + ClientCore.getStatus() + ", code " + ClientCore.getStatusCode()
                + ", port " + ClientCore.getCurrentPort(0) + ", user IP '" + ClientCore.getUserIp() + "'");
    }
}
