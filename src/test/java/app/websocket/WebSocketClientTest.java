/*
 * Runs WebSocketClient against a local websocket server. One test follows a connection from open
 * through a close made by the server. The other feeds two socket errors straight to the error task
 * and reads what the client's logger wrote.
 */
package app.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import socket.SocketError;

@RunWith(RobolectricTestRunner.class)
public class WebSocketClientTest {

  @Test
  public void aClientOpensAndIsReleasedWhenTheServerClosesIt() throws Exception {
    CountDownLatch started = new CountDownLatch(1);
    // Port 0 lets the system pick a free port, and getPort() passes it to the client once onStart
    // has fired.
    WebSocketServer server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
      public void onStart() { started.countDown(); }
      public void onOpen(WebSocket conn, ClientHandshake handshake) {}
      public void onClose(WebSocket conn, int code, String reason, boolean remote) {}
      public void onMessage(WebSocket conn, String message) {}
      public void onError(WebSocket conn, Exception ex) {}
    };
    server.start();
    assertTrue(started.await(10, TimeUnit.SECONDS));
    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    CountDownLatch callback = new CountDownLatch(1);
    WebSocketClient client = new WebSocketClient(
        URI.create("ws://127.0.0.1:" + server.getPort()), executor, 10_000, callback::countDown);
    try {
      client.connect();
      // The callback runs after the open task, which by then must have set opened and cancelled
      // the open timeout.
      assertTrue(callback.await(10, TimeUnit.SECONDS));
      assertTrue(client.opened);
      assertTrue(client.openTimeout.isCancelled());

      for (WebSocket connection : server.getConnections()) {
        // Closing from the server side makes the library report onClose, which the client turns
        // into a task on the executor.
        connection.close();
      }
      // The close task runs on the executor's thread, so the test polls opened for up to ten
      // seconds instead of checking it once.
      for (long end = System.currentTimeMillis() + 10_000; client.opened && System.currentTimeMillis() < end; ) {
        Thread.sleep(10);
      }
      assertFalse(client.opened);
      assertTrue(client.socket.isClosed());
    } finally {
      executor.shutdownNow();
      server.stop();
    }
  }

  @Test
  public void anEndOfStreamIsLoggedWithoutTheErrorAnyOtherErrorWithIt() {
    // No executor, timeout or callback is needed, because the tasks are run directly here and the
    // socket is never connected.
    WebSocketClient client = new WebSocketClient(URI.create("ws://127.0.0.1:9"), null, 0, null);
    client.socket = new WebSocketClient.SocketListener(client);
    SocketError eof = new SocketError(new EOFException());
    SocketError other = new SocketError(new IOException("reset"));
    new WebSocketErrorTask(client.socket, eof).run();
    new WebSocketErrorTask(client.socket, other).run();

    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(client.logger.tag);
    // An EOFException cause gets a plain message with no throwable; any other error is logged with
    // the SocketError itself rather than its cause.
    assertEquals("WebSocket reached EOF.", logs.get(0).msg);
    assertNull(logs.get(0).throwable);
    assertEquals("WebSocket error.", logs.get(1).msg);
    assertSame(other, logs.get(1).throwable);
  }
}
