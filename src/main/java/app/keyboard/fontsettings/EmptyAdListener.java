package app.keyboard.fontsettings;

// Listener that ignores the callback
public final class EmptyAdListener implements c.d.b.b.a.w.c_2 {
    /**
     * Shared instance used where a listener is required but its callback needs no action.
     */
    public static final EmptyAdListener instance = new EmptyAdListener();

    @Override
    public final void a(c.d.b.b.a.w.b_2 adValue) {
        // Nothing to do
    }
}
