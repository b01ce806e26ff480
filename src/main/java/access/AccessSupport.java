package access;

/**
 * What the running Java offers for reflective access.
 */
public final class AccessSupport {
}
