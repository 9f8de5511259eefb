// Stand-in for Cloud Firestore's internal Target.DocumentsTarget proto.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package protos;

import java.util.List;

public class DocumentsTargetProto {
    public List<String> documents;

    public int getDocumentsCount() {
        return documents.size();
    }

    public String getFirstDocument() {
        return documents.get(0);
    }
}
