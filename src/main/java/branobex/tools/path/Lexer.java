/*
 * Turns a path string into NAME, QUOTED and DOT tokens in one left-to-right scan, without checking
 * their order, which the Parser does. Each token keeps the offset where it starts so errors can
 * point at it. The whole string is consumed, and an empty string gives an empty list.
 */
package branobex.tools.path;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.GeneralException;

/**
 * Splits a map path such as {@code foo.bar.0."a.b"} into tokens: names, quoted names (in
 * double quotes, with \" and \\ escapes) and the dots between them.
 */
public class Lexer {

    /**
     * One token of a path.
     */
    public static class Token {

        public enum Kind { NAME, QUOTED, DOT }

        private final Kind kind;
        private final String text;
        /**
         * Offset in the path where the token begins; for a quoted token it is the offset of the
         * opening quote.
         */
        private final int position;

        Token(Kind kind, String text, int position) {
            this.kind = kind;
            this.text = text;
            this.position = position;
        }

        public Kind getKind() {
            return kind;
        }

        public String getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }
    }

    private final String path;

    public Lexer(String path) {
        this.path = path;
    }

    public List<Token> lex() throws GeneralException {
        List<Token> tokens = new ArrayList<Token>();
        int i = 0;
        int n = path.length();
        // Each branch moves i forward by at least one character, so the loop always ends.
        while (i < n) {
            char c = path.charAt(i);
            if (c == '.') {
                tokens.add(new Token(Token.Kind.DOT, ".", i));
                i++;
            } else if (c == '"') {
                int start = i;
                StringBuilder b = new StringBuilder();
                i++;
                boolean closed = false;
                while (i < n) {
                    char q = path.charAt(i);
                    // The backslash makes the next character literal, whatever it is. A backslash
                    // as the very last character is kept as plain text, and the quote then stays
                    // open, which raises the error below.
                    if (q == '\\' && i + 1 < n) {
                        b.append(path.charAt(i + 1));
                        i += 2;
                    } else if (q == '"') {
                        closed = true;
                        i++;
                        break;
                    } else {
                        b.append(q);
                        i++;
                    }
                }
                if (!closed) {
                    throw new GeneralException("Unterminated quote at position " + start + " in path: " + path);
                }
                // The token text is the unescaped content without the quotes, so "a\"b" in quotes
                // gives a"b, and "a.b" in quotes gives one name containing a dot.
                tokens.add(new Token(Token.Kind.QUOTED, b.toString(), start));
            } else {
                int start = i;
                // A bare name runs up to the next dot or quote, and spaces stay part of it. So
                // foo"bar" lexes as NAME foo followed directly by QUOTED bar, and the Parser then
                // refuses it for the missing dot.
                while (i < n && path.charAt(i) != '.' && path.charAt(i) != '"') {
                    i++;
                }
                tokens.add(new Token(Token.Kind.NAME, path.substring(start, i), start));
            }
        }
        return tokens;
    }
}
