/*
 * Opens one websocket to a fixed URI and hands each socket event to the given executor as a task,
 * so the client's state changes run on the executor's threads rather than the library's. connect()
 * must come first: it creates the socket and arms a timeout that, once openTimeoutMillis pass,
 * logs and releases the client unless it has been cancelled. release() cancels that timeout,
 * closes the socket and clears opened.
 */
package app.websocket;

import java.net.URI;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.java_websocket.handshake.ServerHandshake;

import logging.Logger;
import socket.SocketError;

/**
 * Connects to a ws:// URI. The socket's open, close and error run as tasks on the executor; a
 * client that is not open within the open timeout is released.
 */
public class WebSocketClient {
    public final Logger logger = new Logger("WebSocketClient");
    public final ScheduledExecutorService executor;
    public final URI uri;
    public final long openTimeoutMillis;
    public final Runnable onOpenCallback;
    public SocketListener socket;
    public ScheduledFuture<?> openTimeout;
    /**
     * Volatile so that a write on one thread, such as release() running on the executor, is seen
     * by any other thread that polls it.
     */
    public volatile boolean opened;

    public WebSocketClient(URI uri, ScheduledExecutorService executor, long openTimeoutMillis,
                           Runnable onOpenCallback) {
        this.uri = uri;
        this.executor = executor;
        this.openTimeoutMillis = openTimeoutMillis;
        this.onOpenCallback = onOpenCallback;
    }

    public void connect() {
        socket = new SocketListener(this);
        // Armed before socket.connect(), so openTimeout is already set by the time any open task
        // runs on the executor.
        openTimeout = executor.schedule(new Runnable() {
            @Override
            public void run() {
                logger.debug("websocket open timed out", null);
                release(WebSocketClient.this);
            }
        }, openTimeoutMillis, TimeUnit.MILLISECONDS);
        socket.connect();
    }

    public void onOpen() {
        if (onOpenCallback != null) {
            onOpenCallback.run();
        }
    }

    public static void release(WebSocketClient client) {
        if (client.openTimeout != null) {
            // cancel(false) lets a timeout task that is already running finish without being
            // interrupted, which matters because that task is what calls release() when the open
            // times out.
            client.openTimeout.cancel(false);
        }
        client.socket.close();
        client.opened = false;
    }

    /**
     * The library's socket; hands each of its events to the client's executor.
     */
    public static class SocketListener extends org.java_websocket.client.WebSocketClient {
        public final WebSocketClient client;

        public SocketListener(WebSocketClient client) {
            super(client.uri);
            this.client = client;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            client.executor.execute(new WebSocketOpenTask(this));
        }

        @Override
        public void onMessage(String message) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            client.executor.execute(new WebSocketCloseTask(this));
        }

        @Override
        public void onError(Exception ex) {
            client.executor.execute(new WebSocketErrorTask(this, new SocketError(ex)));
        }
    }
}
