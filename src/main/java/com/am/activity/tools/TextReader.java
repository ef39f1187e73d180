/*
 * Singleton that reads a whole classpath resource into a String, decoding its bytes as UTF-8.
 */
package com.am.activity.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TextReader {

    private static TextReader instance;

    public static TextReader getInstance() {
        if (instance == null) {
            instance = new TextReader();
        }
        return instance;
    }

    public String readTextToString(String path) throws IOException {
        InputStream in = getClass().getResourceAsStream(path);
        if (in == null) {
            // A missing resource becomes an IOException rather than a null stream.
            throw new IOException("No resource " + path);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int count;
            // Copies in 512-byte chunks until read returns -1 at the end of the stream.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            // Closes the stream whether decoding succeeds or not.
            in.close();
        }
    }
}
