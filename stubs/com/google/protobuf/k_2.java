// Stand-in for protobuf's ByteString (R8-renamed).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package com.google.protobuf;

public class k_2 {
}
