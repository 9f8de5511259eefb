// Stand-in for protobuf's ByteString.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package com.google.protobuf;

public class ByteString {
}
