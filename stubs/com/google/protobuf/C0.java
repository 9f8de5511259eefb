// Stand-in for protobuf's Timestamp message (R8-renamed; protobuf is not on the class path).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package com.google.protobuf;

public class C0 {
    public long seconds;
    public int nanos;

    public long x() {
        return seconds;
    }

    public int w() {
        return nanos;
    }
}
