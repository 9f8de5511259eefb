// Stand-in for protobuf's GeneratedMessageLite.Builder (R8-renamed): b is the message being built.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package com.google.protobuf;

public class D_2 {
    public Object b;

    public D_2(Object instance) {
        this.b = instance;
    }

    /** copyOnWrite: the instance is already a private copy made when the builder was created. */
    public void d() {
    }

    public Object b() {
        return b;
    }
}
