/*
 * Writes bytes to an archive file at a path and unarchives from one.
 */
package org.example.archive;

import java.io.IOException;

public interface IArchive {
    String getExtension();

    void archive(byte[] bytes, String path) throws IOException;

    String unarchive(String path) throws IOException;
}
