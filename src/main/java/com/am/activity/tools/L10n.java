/*
 * Key lookup for localized text: the first call reads /text/strings.txt through TextReader into a
 * static table, and later calls only query it.
 */
package com.am.activity.tools;

import java.io.IOException;
import java.util.Hashtable;

public class L10n {

    private static Hashtable strings;

    /**
     * Returns the text of the key from the KEY=value lines of /text/strings.txt.
     */
    public static String get(String key) {
        if (strings == null) {
            strings = new Hashtable();
            try {
                String text = TextReader.getInstance().readTextToString("/text/strings.txt");
                int start = 0;
                while (start < text.length()) {
                    int end = text.indexOf('\n', start);
                    if (end < 0) {
                        end = text.length();
                    }
                    // Trimming also drops a carriage return left by CRLF line ends.
                    String line = text.substring(start, end).trim();
                    int separator = line.indexOf('=');
                    // Splits at the first '=', so 'TITLE=A=B' maps TITLE to 'A=B'. Lines without
                    // '=', or starting with it, are skipped, and a repeated key keeps its last
                    // value.
                    if (separator > 0) {
                        strings.put(line.substring(0, separator), line.substring(separator + 1));
                    }
                    start = end + 1;
                }
            } catch (IOException e) {
                // A read failure leaves the table empty but non-null, so the file is not read
                // again and every lookup returns null.
                e.printStackTrace();
            }
        }
        return (String) strings.get(key);
    }

    public static String getID() {
        return System.getProperty("microedition.locale");
    }
}
