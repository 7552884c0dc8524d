// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
// the global settings that AppController installs through the builder. Written from the app's calls.
package me.yokeyword.fragmentation;

public final class Fragmentation {

    /** Receives the fragment transaction failures the stack would otherwise throw. */
    public interface ExceptionHandler {
        void onException(Exception e);
    }

    private static volatile Fragmentation instance;

    private final boolean debug;
    private final int stackViewMode;
    private final ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
        stackViewMode = builder.stackViewMode;
        handler = builder.handler;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    static Fragmentation getDefault() {
        return instance != null ? instance : new FragmentationBuilder().install();
    }

    /** Hands the exception to the installed handler; without one (or in debug mode) it is thrown. */
    void handle(RuntimeException e) {
        if (handler == null || debug) throw e;
        handler.onException(e);
    }

    public static final class FragmentationBuilder {
        private boolean debug;
        private int stackViewMode;
        private ExceptionHandler handler;

        /** The debug view of the stack (bubble or shake) is not drawn by this stand-in. */
        public FragmentationBuilder stackViewMode(int mode) {
            stackViewMode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            instance = new Fragmentation(this);
            return instance;
        }
    }
}
