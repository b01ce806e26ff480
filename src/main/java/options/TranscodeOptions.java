package options;

/**
 * The options a transcoder is given.
 */
public final class TranscodeOptions {
}
