// Stand-in for Cloud Firestore's internal Write proto.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package protos;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

public class WriteProto {
    public Object update;
    public Transform transform;
    public final List<FieldTransformProto> updateTransforms = new ArrayList<>();

    /** The DocumentTransform proto: the field transforms of a transform-only write. */
    public static class Transform {
        public final List<FieldTransformProto> fieldTransforms = new ArrayList<>();

        public List<FieldTransformProto> getFieldTransforms() {
            return fieldTransforms;
        }
    }

    public boolean hasUpdate() {
        return update != null;
    }

    public boolean hasTransform() {
        return transform != null;
    }

    public Transform getTransform() {
        return transform;
    }

    public static GeneratedMessageLite.Builder newBuilder(WriteProto prototype) {
        WriteProto copy = new WriteProto();
        copy.update = prototype.update;
        copy.transform = prototype.transform;
        copy.updateTransforms.addAll(prototype.updateTransforms);
        return new GeneratedMessageLite.Builder(copy);
    }

    public static void addUpdateTransform(WriteProto write, FieldTransformProto fieldTransform) {
        write.updateTransforms.add(fieldTransform);
    }
}
