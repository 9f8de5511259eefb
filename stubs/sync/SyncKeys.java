// Stands in for the Realtime Database's reserved keys (Constants.DOT_INFO).
package sync;

public final class SyncKeys {
    public static final values.Segment RESERVED = new values.Segment(".info");
}
