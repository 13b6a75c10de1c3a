package common.graphics.app.constants;

/**
 * The timeline colour of each glitch kind, 0 to 19.
 */
public class FilterColors {
    /**
     * Index 0 has alpha 00 and is transparent; buttons use only indices 1 to 19.
     */
    public static String[] colors = {
            "#00000000", "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
            "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B",
            "#FFC107", "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B"};
}
