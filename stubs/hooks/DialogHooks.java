// Stand-in for an instrumentation SDK's dialog hook (called when a dialog is built): records nothing.
package hooks;

public final class DialogHooks {
    private DialogHooks() {
    }

    public static void onDialogCreated() {
    }
}
