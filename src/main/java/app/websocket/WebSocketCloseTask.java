/*
 * Runs when the socket listener reports a close: it logs only when debug is enabled, then hands
 * the listener's client to WebSocketClient.release.
 */
package app.websocket;

public class WebSocketCloseTask implements Runnable {
    public final WebSocketClient.SocketListener listener;

    public WebSocketCloseTask(WebSocketClient.SocketListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final WebSocketClient client = listener.client;
        if (client.logger.isDebugEnabled())
            client.logger.debug("closed", null);
        WebSocketClient.release(client);
    }
}
