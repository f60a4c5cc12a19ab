/*
 * Separator tokens for kit dump text.
 */
package co.renrorio.directed.directlink.presentation.data.model.installation.kitdump;

public class KitDumpConstants {
    public static final String END_OF_VALUE = "++++";
    /**
     * Regex form of END_OF_VALUE; the plus signs are escaped because plus is a regex quantifier.
     */
    public static final String END_OF_VALUE_PATTERN = "\\+{4}";

    public static final String END_OF_NAME = "====";

    public static final String SPACE = " ";
}
