package construct;

/**
 * Creates objects of one type.
 */
public interface ObjectFactory {
    Object create();
}
