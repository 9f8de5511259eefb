// Stands in for the Realtime Database's Event (type 0 = cancel, VALUE = a value event with a snapshot).
package events;

public final class DataEvent {
    public static final int VALUE = 4;
    public final int type;
    public final ValueEventRegistration registration;
    public final Object payload;

    public DataEvent(int type, ValueEventRegistration registration, Object payload) {
        this.type = type;
        this.registration = registration;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "event " + type + " at " + registration.querySpec.path;
    }
}
