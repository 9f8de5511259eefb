// Stand-in for Cloud Firestore's internal MaybeDocument proto of the local store.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package persistence;

import protos.DocumentProto;

public class StoredDocument {
    public DeletedDocumentEntry noDocument;
    public DocumentProto document;
    public UnknownDocumentEntry unknownDocument;
    public boolean hasCommittedMutations;

    public enum DocumentTypeCase {
        NO_DOCUMENT,
        DOCUMENT,
        UNKNOWN_DOCUMENT,
        DOCUMENTTYPE_NOT_SET
    }

    public DocumentTypeCase getDocumentTypeCase() {
        if (noDocument != null) {
            return DocumentTypeCase.NO_DOCUMENT;
        }
        if (document != null) {
            return DocumentTypeCase.DOCUMENT;
        }
        return unknownDocument != null ? DocumentTypeCase.UNKNOWN_DOCUMENT : DocumentTypeCase.DOCUMENTTYPE_NOT_SET;
    }

    public DeletedDocumentEntry getNoDocument() {
        return noDocument;
    }

    public DocumentProto getDocument() {
        return document;
    }

    public UnknownDocumentEntry getUnknownDocument() {
        return unknownDocument;
    }

    public boolean hasCommittedMutations() {
        return hasCommittedMutations;
    }
}
