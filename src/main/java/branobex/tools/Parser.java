package branobex.tools;

/**
 * Errors of the parsers of the string forms of objects (filters).
 */
public class Parser {

    /**
     * Thrown when a string is not in the form a parser reads.
     */
    public static class ParseException extends RuntimeException {

        private static final long serialVersionUID = 1L;

        public ParseException(String message) {
            super(message);
        }
    }
}
