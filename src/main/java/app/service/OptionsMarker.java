package app.service;

/**
 * Marks the SessionOptions constructor apart from any other; never instantiated, callers pass
 * null.
 */
final class OptionsMarker {
    private OptionsMarker() {
    }
}
