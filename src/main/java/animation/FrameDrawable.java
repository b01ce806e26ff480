/*
 * Wraps a frame loader in a State object created at construction; the loader is stored as a plain
 * Object and reached through state.frameLoader.
 */
package animation;

/**
 * An animated drawable whose state holds the loader of its frames.
 */
public class FrameDrawable {
    public final State state;

    public FrameDrawable(Object frameLoader) {
        this.state = new State(frameLoader);
    }

    public static final class State {
        public final Object frameLoader;

        State(Object frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
