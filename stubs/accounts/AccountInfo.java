// Stands in for Play Billing's AccountIdentifiers (obfuscated account/profile id of a purchase).
package accounts;

public final class AccountInfo {
    public final String value;

    public AccountInfo(String value, int kind) {
        this.value = value;
    }
}
