// Stand-in for protobuf's GeneratedMessageLite.Builder: instance is the message being built.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package com.google.protobuf;

public abstract class GeneratedMessageLite {
    public static class Builder {
        public Object instance;

        public Builder(Object instance) {
            this.instance = instance;
        }

        /** copyOnWrite: the instance is already a private copy made when the builder was created. */
        public void copyOnWrite() {
        }

        public Object build() {
            return instance;
        }
    }
}
