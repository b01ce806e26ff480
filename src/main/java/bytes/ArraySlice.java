/*
 * An immutable triple: an array held as an Object, plus the offset and the limit that bound the
 * part in use.
 */
package bytes;

/**
 * The part of an array from offset up to limit.
 */
public final class ArraySlice {
    public final Object data;
    public final int offset;
    public final int limit;

    public ArraySlice(Object data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
