/*
 * Builds a comma-separated tag starting with a fixed base name, appending each distinct name once;
 * synchronized addition keeps set and tag in step.
 */
package app.listeners;

import java.util.HashSet;

/** Collects registered library names into a comma-separated tag. */
public final class LibraryRegistry {

  private static final String BASE_LIBRARY_NAME = "goog.exo.core";

  public static final HashSet<String> libraryNames = new HashSet<>();
  public static String libraryTag = BASE_LIBRARY_NAME;

    public static synchronized void addLibrary(String libraryName) {
        // A duplicate name makes add return false, so the tag is left unchanged.
        if (libraryNames.add(libraryName)) {
            libraryTag = libraryTag + ", " + libraryName;
        }
    }

}
