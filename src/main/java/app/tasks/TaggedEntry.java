package app.tasks;

public final class TaggedEntry {
    public final String name;
    public final String label;
    public final String category;
    public final long timestamp;
    public final Object payload;

    public TaggedEntry(String eventName, String label, String category, long timestampMs, Object params) {
        // Only eventName and category go through Preconditions.checkNotEmpty before any field is set; label, timestamp and
        // params are stored as given.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(eventName);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(category);
        this.name = eventName;
        this.label = label;
        this.category = category;
        this.timestamp = timestampMs;
        this.payload = params;
    }
}
