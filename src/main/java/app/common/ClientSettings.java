package app.common;

/**
 * Settings a client is built with: the account it acts for.
 */
public final class ClientSettings {
    private final String accountName;

    public ClientSettings(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }
}
