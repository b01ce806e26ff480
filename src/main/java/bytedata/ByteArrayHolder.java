/*
 * Holds a byte array as its resource, and get returns that same array without copying it.
 */
package bytedata;

import resource.ResourceHolder;

/**
 * Holds a byte array as a resource.
 */
public final class ByteArrayHolder implements ResourceHolder {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override // resource.ResourceHolder
    public Object get() {
        return bytes;
    }
}
