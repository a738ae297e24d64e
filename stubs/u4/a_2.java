// Stand-in for the Facebook SDK's suggested-events predictor, under the obfuscated name the code
// calls it by. The stand-in SDK predicts nothing.
package u4;

public final class a_2 {
    private a_2() {}

    /** Processes a predicted event for the button text. */
    public static void j(String event, String buttonText, float[] dense) {}
}
