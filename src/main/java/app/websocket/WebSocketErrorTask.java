/*
 * Runs after a socket error reaches the client's listener. An error caused by an EOFException is
 * logged as a plain end-of-stream message without the exception; any other error is logged with it
 * attached. In both cases the client is then released.
 */
package app.websocket;

import java.io.EOFException;

import socket.SocketError;

public class WebSocketErrorTask implements Runnable {
    public final WebSocketClient.SocketListener listener;
    public final SocketError error;

    public WebSocketErrorTask(WebSocketClient.SocketListener listener,
                            SocketError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        final WebSocketClient client = listener.client;

        if (error.getCause() != null && error.getCause() instanceof EOFException) {
            client.logger.debug("WebSocket reached EOF.", null);
        } else {
            client.logger.debug("WebSocket error.", error);
        }

        WebSocketClient.release(client);
    }
}
