/*
 * Maps each FlipAnimation ordinal to the case number a switch uses: OVERLAY 1, TRANSLATION 2,
 * TRANSLATION_VERTICAL 3, and 0 for any other constant. Each NoSuchFieldError is swallowed, so a
 * constant absent at run time leaves its slot 0 instead of failing class initialization.
 */
package group.deny.app.reader;

import com.evbetor.app.common.config.FlipAnimation;

public abstract class FlipAnimationSwitchMap {
    public static final int[] $SwitchMap$com$evbetor$app$common$config$FlipAnimation = new int[FlipAnimation.values().length];

    static {
        try {
            $SwitchMap$com$evbetor$app$common$config$FlipAnimation[FlipAnimation.OVERLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$evbetor$app$common$config$FlipAnimation[FlipAnimation.TRANSLATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$evbetor$app$common$config$FlipAnimation[FlipAnimation.TRANSLATION_VERTICAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
