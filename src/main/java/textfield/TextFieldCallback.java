package textfield;

/**
 * Marks a callback of a text field.
 */
public interface TextFieldCallback {
}
