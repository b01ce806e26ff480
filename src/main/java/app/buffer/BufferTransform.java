/*
 * Returns its input unchanged in mode 0. Every other mode takes the encoded bytes out of the
 * animated drawable that the resource holds and wraps them in a new byte-array resource. The
 * options argument is never read.
 */
package app.buffer;

import animation.FrameDrawable;
import animation.FrameLoader;

import bytedata.ByteArrayHolder;

import bytes.ArraySlice;

import java.nio.ByteBuffer;

import options.TranscodeOptions;

import resource.ResourceHolder;

public final class BufferTransform implements Transcoder {
    /**
     * Shared instance whose transcode call hands back the resource it was given.
     */
    public static final BufferTransform IDENTITY = new BufferTransform(0);
    public final int mode;

    public BufferTransform(int i) {
        this.mode = i;
    }

    @Override // app.buffer.Transcoder
    public final ResourceHolder transcode(ResourceHolder resource, TranscodeOptions options) {
        switch (this.mode) {
            case 0:
                return resource;
            default:
                // The resource must hold a FrameDrawable whose loader is a FrameLoader, or a cast
                // throws ClassCastException. The new view shares the decoder's bytes but keeps its
                // own position and limit.
                ByteBuffer asReadOnlyBuffer = ((FrameLoader) ((FrameDrawable) resource.get()).state.frameLoader).decoder.rawData.asReadOnlyBuffer();
                ArraySlice slice;
                if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
                    byte[] array = asReadOnlyBuffer.array();
                    int arrayOffset = asReadOnlyBuffer.arrayOffset();
                    int limit = asReadOnlyBuffer.limit();
                    slice = new ArraySlice(array, arrayOffset, limit);
                } else {
                    slice = null;
                }
                byte[] bytes;
                // The backing array is reused only when the slice spans it completely
                if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.data).length) {
                    bytes = asReadOnlyBuffer.array();
                } else {
                    // A second view is read from index 0 up to its limit, so a limit of 1024 gives
                    // a 1024-byte copy whatever the current position is, and the decoder's buffer
                    // keeps its own position.
                    ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
                    bytes = new byte[asReadOnlyBuffer2.limit()];
                    asReadOnlyBuffer2.position(0);
                    asReadOnlyBuffer2.get(bytes);
                }
                return new ByteArrayHolder(bytes);
        }
    }
}
