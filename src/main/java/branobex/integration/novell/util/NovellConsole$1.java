/*
 * Declares an empty package-private class with no fields or methods.
 */
package branobex.integration.novell.util;

class NovellConsole$1 {
}
