/*
 * Creates a Decoder around the given buffer at construction, so the bytes are reached through
 * decoder.rawData; the buffer is stored by reference, not copied.
 */
package animation;

import java.nio.ByteBuffer;

/**
 * Loads frames through a decoder that keeps the undecoded data.
 */
public class FrameLoader {
    public final Decoder decoder;

    public FrameLoader(ByteBuffer rawData) {
        this.decoder = new Decoder(rawData);
    }

    public static final class Decoder {
        public final ByteBuffer rawData;

        Decoder(ByteBuffer rawData) {
            this.rawData = rawData;
        }
    }
}
