/*
 * Turns a map of NVFS names to byte values into one line of text, in the map's iteration order.
 * Each entry is the name, then ====, then each byte as an unsigned decimal preceded by a space.
 * Entries are joined by ++++, with none after the last. For example, {A=[1, -1], B=[]} gives
 * "A==== 1 255++++B====".
 */
package co.renrorio.directed.directlink.presentation.data.model.installation.kitdump;

import java.util.Locale;
import java.util.Map;

public final class KitDumpSerializer {
    private KitDumpSerializer() {
    }

    public static String serialize(Map<String, byte[]> nvfsValues) {
        int valuesCount = nvfsValues.size();

        StringBuilder stringBuilder = new StringBuilder();

        int valuesAppended = 0;
        for (Map.Entry<String, byte[]> nvfsValue : nvfsValues.entrySet()) {
            appendNvfsEntry(stringBuilder, nvfsValue.getKey(), nvfsValue.getValue());

            valuesAppended++;
            // Counting the appended entries skips the separator after the last one; an empty map
            // never enters the loop and yields an empty string.
            if (valuesAppended < valuesCount) {
                stringBuilder.append(KitDumpConstants.END_OF_VALUE);
            }
        }

        return stringBuilder.toString();
    }

    private static void appendNvfsEntry(StringBuilder stringBuilder, String nvfsName, byte[] nvfsValue) {
        appendNvfsName(stringBuilder, nvfsName);
        appendNvfsValue(stringBuilder, nvfsValue);
    }

    private static void appendNvfsName(StringBuilder stringBuilder, String nvfsName) {
        stringBuilder.append(nvfsName).append(KitDumpConstants.END_OF_NAME);
    }

    private static void appendNvfsValue(StringBuilder stringBuilder, byte[] nvfsValue) {
        for (byte nvfsByte : nvfsValue) {
            // Masking with 0xFF turns signed bytes into 0 to 255, so -1 prints as 255; Locale.US
            // keeps the digits ASCII.
            stringBuilder.append(KitDumpConstants.SPACE).append(String.format(Locale.US, "%d", 0x00FF & nvfsByte));
        }
    }
}
