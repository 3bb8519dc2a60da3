/*
 * Checks that the tokens alternate segment, dot, segment and so on, and turns them into a Path
 * whose segments remember whether they were quoted. Quoted segments are never read as list
 * indexes. Call parse before getParsedPath or getErrorMessage; both stay null until then, and the
 * path stays null when parsing fails.
 */
package branobex.tools.path;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a Path from the tokens of the Lexer: segments separated by single dots.
 */
public class Parser {

    private final List<Lexer.Token> tokens;
    private Path path;
    private String errorMessage;

    public Parser(List<Lexer.Token> tokens) {
        this.tokens = tokens;
    }

    /**
     * Whether the tokens form a path; if not, getErrorMessage tells why.
     */
    public boolean parse() {
        List<Path.Segment> segments = new ArrayList<Path.Segment>();
        // This flag is true at the start and after each dot. That refuses a leading dot, two dots
        // in a row ("a..b" fails at the second dot) and two names with no dot between them.
        boolean expectSegment = true;
        for (Lexer.Token t : tokens) {
            if (t.getKind() == Lexer.Token.Kind.DOT) {
                if (expectSegment) {
                    errorMessage = "Missing name before the dot at position " + t.getPosition();
                    return false;
                }
                expectSegment = true;
            } else {
                if (!expectSegment) {
                    errorMessage = "Missing dot before position " + t.getPosition();
                    return false;
                }
                segments.add(new Path.Segment(t.getText(), t.getKind() == Lexer.Token.Kind.QUOTED));
                expectSegment = false;
            }
        }
        // Still expecting a segment at the end means either there were no tokens at all or the
        // path has a trailing dot; for example, "a." fails with "Path ends with a dot".
        if (expectSegment) {
            errorMessage = segments.isEmpty() ? "Empty path" : "Path ends with a dot";
            return false;
        }
        path = new Path(segments);
        return true;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Path getParsedPath() {
        return path;
    }
}
