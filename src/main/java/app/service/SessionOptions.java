/*
 * Immutable value object holding nine session settings, compared and hashed by value. The
 * constructor is package-private, so only code in app.service creates instances; EMPTY gives the
 * all-false, all-null default.
 */
package app.service;

import app.api.ServiceApi;
import java.util.Objects;

public final class SessionOptions implements ServiceApi.Options
{
    public static final SessionOptions EMPTY;
    private final boolean enabled;
    private final boolean verified;
    private final String label;
    private final boolean forced;
    private final boolean waiting;
    private final String domain;
    private final String tag;
    private final Long version;
    private final Long buildNumber;
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SessionOptions)) {
            return false;
        }
        final SessionOptions sessionOptions = (SessionOptions)o;
        // Compares all nine fields with Objects.equals, so null strings and Longs match each other
        // and Longs compare by value, not identity.
        return Objects.equals(this.enabled, sessionOptions.enabled) && Objects.equals(this.verified, sessionOptions.verified) && Objects.equals(this.label, sessionOptions.label) && Objects.equals(this.forced, sessionOptions.forced) && Objects.equals(this.waiting, sessionOptions.waiting) && Objects.equals(this.domain, sessionOptions.domain) && Objects.equals(this.tag, sessionOptions.tag) && Objects.equals(this.version, sessionOptions.version) && Objects.equals(this.buildNumber, sessionOptions.buildNumber);
    }
    
    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal options always produce equal
        // hash codes.
        return Objects.hash(new Object[] { this.enabled, this.verified, this.label, this.forced, this.waiting, this.domain, this.tag, this.version, this.buildNumber });
    }
    
    /**
     * Parameter order differs from field order: domain and tag come before waiting, so callers
     * must pass them in this order.
     */
    SessionOptions(final boolean enabled, final boolean verified, final String label, final boolean forced, final String domain, final String tag, final boolean waiting, final Long version, final Long buildNumber, final OptionsMarker marker) {
        this.enabled = enabled;
        this.verified = verified;
        this.label = label;
        this.forced = forced;
        this.domain = domain;
        this.tag = tag;
        this.waiting = waiting;
        this.version = version;
        this.buildNumber = buildNumber;
    }
    
    static {
        EMPTY = new SessionOptions(false, false, null, false, null, null, false, null, null, null);
    }
}
