/*
 * Builds a static lookup table from aspect ratio choice ordinals to switch case numbers.
 */
package app.timeline;

import b.g.b.RatioChoice;

public class RatioIndexMap {
    // Switch table indexed by the aspect ratio choice ordinal
    public static int[] choiceIndex;

    static {
        choiceIndex = new int[0];
        RatioChoice.values();
        // Has seven slots: entries 1 through 6 hold their own index, and entry 0 keeps the default
        // 0.
        int[] indices = new int[7];
        choiceIndex = indices;
        indices[1] = 1;
        indices[2] = 2;
        indices[3] = 3;
        indices[4] = 4;
        indices[5] = 5;
        try {
            indices[6] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
