package socket;

/**
 * An error of the socket; its cause is what the socket reported.
 */
public class SocketError extends Exception {
    public SocketError(Throwable cause) {
        super(cause);
    }
}
