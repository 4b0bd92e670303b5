/*
 * Runs when the socket opens: it cancels the pending open timeout, marks the client as opened,
 * logs if debug is enabled, and then calls the client's onOpen.
 */
package app.websocket;

public class WebSocketOpenTask implements Runnable {
    public final WebSocketClient.SocketListener listener;

    public WebSocketOpenTask(WebSocketClient.SocketListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final WebSocketClient client = listener.client;

        // Passing false means a timeout task that is already running is not interrupted;
        // cancelling first stops a pending timeout from firing after the open is recorded.
        client.openTimeout.cancel(false);
        client.opened = true;
        if (client.logger.isDebugEnabled())
            client.logger.debug("websocket opened", null);
        client.onOpen();
    }
}
