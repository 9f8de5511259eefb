// Stand-in for Cloud Firestore's internal DocumentTransform.FieldTransform proto.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package protos;

public class FieldTransformProto {
}
