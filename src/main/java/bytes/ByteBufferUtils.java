package bytes;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Byte buffer helpers: a buffer kept for reuse.
 */
public final class ByteBufferUtils {
    public static final AtomicReference bufferRef = new AtomicReference();

    private ByteBufferUtils() {
    }
}
