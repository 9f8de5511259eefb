// Stands in for the Realtime Database's EventRaiser (the events are posted by sync.SyncRepo).
package dispatch;

public final class EventRaiser {
    public final Object log = new logging.LogWrapper("EventRaiser");
}
