package app.ads;

/**
 * Declares no members of its own.
 */
public final class PlaceholderAdListener implements d.e.b.e.b {
}
