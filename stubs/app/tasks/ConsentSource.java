// Stand-in for Google Analytics for Firebase's internal consent source enum; code is its one-character form.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package app.tasks;

public enum ConsentSource {
    UNSET('0'),
    MANIFEST('1'),
    INITIALIZATION('2'),
    API('3'),
    TCF('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
