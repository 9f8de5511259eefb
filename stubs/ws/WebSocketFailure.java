// Stands in for the Realtime Database's WebSocketException (dead library code: ActionRunnable kind 12).
package ws;

public class WebSocketFailure extends Exception {
}
