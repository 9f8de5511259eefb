// Stand-in for protobuf's Timestamp message (protobuf is not on the class path).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package com.google.protobuf;

public class Timestamp {
    public long seconds;
    public int nanos;

    public long getSeconds() {
        return seconds;
    }

    public int getNanos() {
        return nanos;
    }
}
