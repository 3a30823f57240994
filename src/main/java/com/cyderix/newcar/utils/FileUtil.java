/*
 * Copies bytes from one stream to another and reads a whole stream into memory. toByteArray goes
 * through copy, which goes through copyLarge, so all three use the same 4096-byte read loop.
 * Neither stream is closed here.
 */
package com.cyderix.newcar.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public static int copy(InputStream input, OutputStream output) throws IOException {
        long count = copyLarge(input, output);
        // A count above Integer.MAX_VALUE gives -1 instead of a wrapped negative int, even though
        // every byte was still copied.
        if (count > 2147483647L) {
            return -1;
        }
        return (int) count;
    }

    public static long copyLarge(InputStream input, OutputStream output) throws IOException
    {
        byte[] buffer = new byte[4096];
        long count = 0L;

        // Loops until read returns -1. Each pass writes exactly the n bytes just read, so a short
        // read of 100 bytes adds 100 to the count.
        for (int n = 0; -1 != (n = input.read(buffer)); ) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(input, output);
        return output.toByteArray();
    }
}
