/*
 * Runs a command console for the server: main builds one and passes the arguments to run. The
 * constructor registers three extensions and two commands, naming each handler method by a string.
 * Each handler checks its arguments, creates a fresh context, does its work and releases the
 * context in a finally block, so the context is released even when the command fails. findClass
 * and findObject print a message and return null on a miss, and callers must check for null.
 */
package branobex.server;

import java.io.PrintWriter;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.TaskResult;
import branobex.tools.Console;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * The server's command console. Besides help and quit it offers import, run and the
 * commands of its extensions.
 */
public class BranoBexConsole extends Console {

    /**
     * findClass prepends this to a simple name, so "Identity" becomes "branobex.object.Identity".
     */
    private static final String OBJECT_PACKAGE = "branobex.object.";

    public static void main(String[] args) throws Exception {
        BranoBexConsole console = new BranoBexConsole();
        console.run(args);
    }

    public BranoBexConsole() {
        addExtension(new DataExtractConsoleExtension(this));
        addExtension(new PublisherConsoleExtension(this));
        addExtension(new TeamsConsoleExtension(this));
        // The third argument is the name of the private handler method below, so the two must be
        // renamed together.
        addCommand("import", "import <file.xml>: import the objects of an XML file and run its ImportExecutors",
                   "cmdImport");
        addCommand("run", "run <TaskDefinition>: run a task and print its result", "cmdRun");
    }

    private void cmdImport(List<String> args, PrintWriter out) throws GeneralException {
        // Exactly one argument is required; anything else prints the usage and does nothing.
        if (args.size() != 1) {
            out.println("Usage: import <file.xml>");
            return;
        }
        BranoBexContext ctx = createContext();
        try {
            // Importer commits each object and executor on its own, and the count covers saved
            // objects only, because executors add 0.
            int saved = new Importer(ctx).importXml(args.get(0));
            out.println("Imported " + saved + " objects from " + args.get(0));
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    private void cmdRun(List<String> args, PrintWriter out) throws GeneralException {
        if (args.size() != 1) {
            out.println("Usage: run <TaskDefinition>");
            return;
        }
        BranoBexContext ctx = createContext();
        try {
            TaskResult result = new TaskManager(ctx).runSync(args.get(0), null);
            out.println("Task result: " + result.getName());
            for (Message message : Util.safeIterable(result.getMessages())) {
                out.println(message.getType() + ": " + message.getMessage());
            }
            if (result.getAttributes() != null) {
                for (Map.Entry<String, Object> entry : result.getAttributes().entrySet()) {
                    // The partitions attribute is left out here because the partition results are
                    // printed below.
                    if (!TaskResult.ATT_PARTITIONS.equals(entry.getKey())) {
                        out.println(entry.getKey() + " = " + entry.getValue());
                    }
                }
            }
            // safeIterable lets a result with no partitions print nothing.
            for (TaskResult partition : Util.safeIterable(result.getPartitionResults(ctx))) {
                out.println("Partition: " + partition.getName());
                if (partition.getAttributes() != null) {
                    for (Map.Entry<String, Object> entry : partition.getAttributes().entrySet()) {
                        out.println("  " + entry.getKey() + " = " + entry.getValue());
                    }
                }
            }
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /**
     * Creates a context for one command. The command releases it through BranoBexFactory.
     */
    public BranoBexContext createContext() throws GeneralException {
        return BranoBexFactory.createContext();
    }

    /**
     * Returns the branobex.object class with the given simple name, or prints that there is
     * none and returns null.
     */
    public static Class findClass(String type, PrintWriter out) {
        try {
            // Takes a simple name only; a fully qualified name would get the prefix twice and fail
            // to load.
            return Class.forName(OBJECT_PACKAGE + type);
        } catch (ClassNotFoundException e) {
            out.println("Unknown class '" + type + "'");
            return null;
        }
    }

    /**
     * Returns the object of the class with the given name or id, or prints that there is none
     * and returns null. className names the class in that message.
     */
    public Object findObject(BranoBexContext ctx, Class cls, String className, String nameOrId, PrintWriter out)
            throws GeneralException {
        Object object = ctx.getObject(cls, nameOrId);
        // Prints the message but still returns null, so the caller must stop on null.
        if (object == null) {
            out.println("Unable to find " + className + " '" + nameOrId + "'");
        }
        return object;
    }
}
