package construct;

import com.google.gson.internal.UnsafeAllocator;

/**
 * Makes an instance of a class without calling a constructor, through Gson's UnsafeAllocator.
 */
public final class InstanceAllocator {
    public static final InstanceAllocator shared = new InstanceAllocator();

    public Object allocate(Class cls) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(cls);
    }
}
