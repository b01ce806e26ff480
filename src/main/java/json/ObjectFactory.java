package json;

/**
 * Creates the empty containers that JSON values are read into.
 */
public interface ObjectFactory {
    Object createContainer();
}
