package branobex.tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A line-oriented command console. Commands are read from standard input, or from the file named
 * by the first argument of run, one command per line; output goes to standard output.
 *
 * A command is either a method of the console itself, registered with addCommand and called by
 * reflection as method(List&lt;String&gt; args, PrintWriter out), or a ConsoleCommandExtension,
 * registered with addExtension, which receives the words that follow its command name.
 */
public class Console {

    /**
     * A group of commands added to a console under one command name. The first argument
     * is usually a subcommand, which may be abbreviated to any prefix that matches only one of
     * getSubcommands().
     */
    public interface ConsoleCommandExtension {

        String getCommandName();

        String getHelp();

        String[] getSubcommands();

        /**
         * Runs the command. args holds the words typed after the command name and may be
         * changed by the extension.
         */
        void execute(List<String> args, FormattingOptions opts, PrintWriter out) throws GeneralException;

        /**
         * Returns the subcommands that start with the given prefix. One element means the
         * prefix is unique, more than one that it is ambiguous, none that it is unknown.
         */
        default String[] getMatchingSubcommands(String prefix) {
            List<String> matches = new ArrayList<String>();
            String[] subcommands = getSubcommands();
            if (subcommands != null && prefix != null) {
                for (String subcommand : subcommands) {
                    if (subcommand.startsWith(prefix)) {
                        matches.add(subcommand);
                    }
                }
            }
            return matches.toArray(new String[0]);
        }
    }

    /**
     * Options for how a command formats its output, passed to every extension.
     */
    public static class FormattingOptions {
    }

    /** A registered command: either the name of a console method or an extension. */
    private static class Command {
        String help;
        String method;
        ConsoleCommandExtension extension;
    }

    private final Map<String, Command> _commands = new LinkedHashMap<String, Command>();

    private final FormattingOptions _formattingOptions = new FormattingOptions();

    private boolean _quit;

    public Console() {
        addCommand("help", "list the commands", "cmdHelp");
        addCommand("quit", "leave the console", "cmdQuit");
    }

    /**
     * Registers a command that calls the public or declared method with the given name and the
     * parameters (List&lt;String&gt;, PrintWriter) on this console.
     */
    protected void addCommand(String name, String help, String method) {
        Command command = new Command();
        command.help = help;
        command.method = method;
        _commands.put(name, command);
    }

    /**
     * Registers an extension under its command name.
     */
    protected void addExtension(ConsoleCommandExtension extension) {
        Command command = new Command();
        command.help = extension.getHelp();
        command.extension = extension;
        _commands.put(extension.getCommandName(), command);
    }

    public static void println(Object o) {
        System.out.println(o);
    }

    /**
     * Reads and runs commands until "quit" or the end of the input. With an argument, the
     * commands are read from the file it names; otherwise from standard input, with a prompt.
     */
    public void run(String[] args) throws Exception {
        boolean fromFile = args != null && args.length > 0;
        PrintWriter out = new PrintWriter(System.out, true);
        if (fromFile && !new File(args[0]).isFile()) {
            out.println("No command file " + args[0]);
            return;
        }
        BufferedReader in = fromFile
            ? new BufferedReader(new FileReader(args[0]))
            : new BufferedReader(new InputStreamReader(System.in));
        try {
            _quit = false;
            while (!_quit) {
                if (!fromFile) {
                    out.print("> ");
                    out.flush();
                }
                String line = in.readLine();
                if (line == null) {
                    break;
                }
                runCommand(line, out);
                out.flush();
            }
        } finally {
            if (fromFile) {
                in.close();
            }
            out.flush();
        }
    }

    /**
     * Runs one typed line. Errors of the command are printed, not thrown, so the console goes on.
     */
    private void runCommand(String line, PrintWriter out) {
        List<String> words = tokenize(line);
        if (words.isEmpty()) {
            return;
        }
        String name = words.remove(0);
        Command command = _commands.get(name);
        if (command == null) {
            out.println("Unknown command '" + name + "'. Type 'help' for the list of commands.");
            return;
        }
        try {
            if (command.extension != null) {
                command.extension.execute(words, _formattingOptions, out);
            } else {
                findMethod(command.method).invoke(this, words, out);
            }
        } catch (InvocationTargetException e) {
            printError(e.getCause(), out);
        } catch (Exception e) {
            printError(e, out);
        }
    }

    private void printError(Throwable t, PrintWriter out) {
        String message = t.getMessage();
        out.println("Error: " + (message != null ? message : t.toString()));
    }

    /**
     * Finds the command method on this console's class or one of its superclasses.
     */
    private Method findMethod(String name) throws NoSuchMethodException {
        for (Class<?> cls = getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Method method = cls.getDeclaredMethod(name, List.class, PrintWriter.class);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name + "(List, PrintWriter)");
    }

    /**
     * Splits a line into words at white space. Text in double or single quotes belongs to one
     * word, white space and the other kind of quote included; the quotes are removed.
     */
    private static List<String> tokenize(String line) {
        List<String> words = new ArrayList<String>();
        StringBuilder word = null;
        char quote = 0;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if ((c == '"' || c == '\'') && (quote == 0 || quote == c)) {
                quote = (quote == 0) ? c : 0;
                if (word == null) {
                    word = new StringBuilder();
                }
            } else if (Character.isWhitespace(c) && quote == 0) {
                if (word != null) {
                    words.add(word.toString());
                    word = null;
                }
            } else {
                if (word == null) {
                    word = new StringBuilder();
                }
                word.append(c);
            }
        }
        if (word != null) {
            words.add(word.toString());
        }
        return words;
    }

    private void cmdHelp(List<String> args, PrintWriter out) {
        for (Map.Entry<String, Command> entry : _commands.entrySet()) {
            out.println(String.format("%-20s %s", entry.getKey(), entry.getValue().help));
        }
    }

    private void cmdQuit(List<String> args, PrintWriter out) {
        _quit = true;
    }
}
