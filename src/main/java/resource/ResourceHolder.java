/*
 * A single-method contract that returns the held resource, so a lambda can implement it, as the
 * tests do.
 */
package resource;

/**
 * Holds a resource.
 */
public interface ResourceHolder {
    Object get();
}
