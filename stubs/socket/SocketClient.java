// Stands in for the Realtime Database's WebSocketConnection (dead library code: ActionRunnable
// kinds 11 and 12). Frames are gathered until the expected count has arrived.
package socket;

public final class SocketClient {
    public boolean closed;
    public StringBuilder frameReader;
    public int expectedFrames;
    public final logging.LogWrapper logger = new logging.LogWrapper("WebSocket");

    public void resetTimeout() {
    }

    public void expectFrames(int count) {
        expectedFrames = count;
        frameReader = new StringBuilder();
    }

    public void appendFrame(String frame) {
        frameReader.append(frame);
        if (--expectedFrames == 0) {
            frameReader = null;
        }
    }

    public static void handleClose(SocketClient client) {
        client.closed = true;
    }
}
