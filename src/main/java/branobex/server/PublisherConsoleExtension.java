/*
 * Adds a "publishers" console command whose first argument picks a subcommand: publish sends one
 * message through a named publisher, list prints the name of each configured publisher, and help
 * prints usage. execute dispatches on that subcommand, and the subcommand methods scan the
 * remaining arguments for options. Each subcommand gets its own context from the console and
 * releases it when done. No state is kept between calls beyond the console reference given to the
 * constructor.
 */
package branobex.server;

import java.io.PrintWriter;
import java.util.List;
import java.util.Optional;

import branobex.api.Publisher;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.PublisherWrapper;
import branobex.integration.publishers.PublisherConfiguration;
import branobex.integration.publishers.PublishersFactory;
import branobex.tools.Console;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Console command extension for testing and evaluating
 * configured publishers
 * 
 */
public class PublisherConsoleExtension implements Console.ConsoleCommandExtension {
  
    private static final String SUBCOMMAND_PUBLISH = "publish";
    private static final String SUBCOMMAND_LIST = "list";
    private static final String SUBCOMMAND_HELP = "help";

    /**
     * Returned by getSubcommands; a new subcommand needs an entry here and a matching case in
     * execute.
     */
    static private final String[] ALL_SUBCOMMANDS = {SUBCOMMAND_PUBLISH, SUBCOMMAND_LIST, SUBCOMMAND_HELP};
    
    private static final String OPTION_PUBLISHER_NAME = "--publisherName";
    private static final String OPTION_MESSAGE = "--message";
    private static final String OPTION_WRAPPER = "--wrapper";

    /**
     * Source of the context each subcommand creates; it is set once in the constructor.
     */
    private final BranoBexConsole _branoBexConsole;
    
    public PublisherConsoleExtension(BranoBexConsole branoBexConsole) {
        _branoBexConsole = branoBexConsole;
    }

    @Override
    public String getCommandName() {
        return "publishers";
    }

    @Override
    public String getHelp() {        
        return String.format("commands used to test and evaluate %s features", getCommandName());
    }

    /**
     * Runs the subcommand named by the first argument, which is removed
     * from the list; the remaining arguments are passed to the subcommand.
     */
    @Override
    public void execute(List<String> args, Console.FormattingOptions opts, PrintWriter out) throws GeneralException {

        // With no arguments, only the usage text is printed, preceded by an error line.
        if (args.isEmpty()) {
            printUsage(out, getCommandName() + " requires a subcommand");
        } else {
            // Removing the first element changes the caller's list, so that list must be
            // modifiable; the subcommand methods then see only the options.
            String cmd = args.remove(0);
            String[] subcommands = getMatchingSubcommands(cmd);
            // When more than one subcommand matches, each candidate is printed and nothing runs.
            if (subcommands.length > 1) {
                out.println(String.format("Subcommand %s is ambiguous. Possible matches are: ", cmd));
                for (String subcommand : subcommands) {
                    out.println("   "+subcommand);    
                }
            } else if (subcommands.length == 0) {
                printUsage(out, String.format("Unknown subcommand %s", cmd));
            } else {
                // Any exception from a subcommand, checked or unchecked, is wrapped in
                // GeneralException, so callers deal with a single type.
                try {
                    switch (subcommands[0]) {
                        case SUBCOMMAND_PUBLISH:
                            runPublishSubcommand(args, out);                    
                            break;
                        case SUBCOMMAND_LIST:
                            runListSubcommand(args, out);
                            break;
                        case SUBCOMMAND_HELP:
                            printUsage(out, null);
                            break;
                        default:
                            printUsage(out, String.format("Unknown subcommand %s", cmd));
                            break;
                    }
                } catch (Exception e) {
                    throw new GeneralException(e);
                }
            }
        }
    }

    @Override
    public String[] getSubcommands() {
        return ALL_SUBCOMMANDS;
    }
  
    private void runPublishSubcommand(List<String> args, PrintWriter out) throws Exception {
        // The flag counts wherever it appears, even as another option's value: with "--message
        // --wrapper", the flag is true and the message is "--wrapper".
        boolean forcePublishWrapper = getOptionFlag(OPTION_WRAPPER, args);
        
        Optional<String> $publisherName = getOptionValue(OPTION_PUBLISHER_NAME, args);
        Optional<String> $message = getOptionValue(OPTION_MESSAGE, args);
        
        // Both required options are checked before any context is created, so a missing option
        // costs nothing beyond printing the usage text.
        if ($publisherName.isEmpty()) {
            printUsage(out, String.format("%s is option required", OPTION_PUBLISHER_NAME));
            return;
        } 
        
        if ($message.isEmpty()) {
            printUsage(out, String.format("%s is option required", OPTION_MESSAGE));
            return;
        }

        String publisherName = $publisherName.get();
        String message = $message.get();

        BranoBexContext context = null;
        try {
            context = _branoBexConsole.createContext();
            
            PublishersFactory publishersFactory = new PublishersFactory();
            
            // try-with-resources closes the publisher before the finally block below tears down
            // the context it was created with.
            try (Publisher publisher = publishersFactory.createPublisher(publisherName, context)) {
                PublisherWrapper.publish(context, publisher, forcePublishWrapper, message, null);
            }
            
        } finally {
            // context stays null if createContext throws, leaving nothing to clean up; otherwise
            // it is closed, decached and then released to the factory, in that order.
            if (context != null) {
                context.close();
                context.decache();
                BranoBexFactory.releaseContext(context);
            }
        }
    }
    
    /**
     * args is not read, because list takes no options.
     */
    private void runListSubcommand(List<String> args, PrintWriter out) throws Exception {
        BranoBexContext context = null;
        try {
            context = _branoBexConsole.createContext();
        
            PublishersFactory publishersFactory = new PublishersFactory();
            
            List<PublisherConfiguration> allPublishersConfigurations = 
                publishersFactory.getAllConfiguredPublishers(context);
            
            // Names are printed one per line, in the order the factory returns the configurations.
            for (PublisherConfiguration publisherConfig : Util.safeIterable(allPublishersConfigurations)) {
                out.println(publisherConfig.getPublisherName());
            }
            
        } finally {
            BranoBexFactory.releaseContext(context);
        }
    }
    
    private void printUsage(PrintWriter out, String errorMessage) {
        
        // A null or empty message prints the usage text alone, as the help subcommand does.
        if (Util.isNotNullOrEmpty(errorMessage)) {
            out.println("ERROR: " + errorMessage + "\n");
        }
        
        String rootCmd = getCommandName();
        String publishCmd = String.format("%s %s", rootCmd, SUBCOMMAND_PUBLISH);
        String listCmd = String.format("%s %s", rootCmd, SUBCOMMAND_LIST);
        String helpCmd = String.format("%s %s", rootCmd, SUBCOMMAND_HELP);

        // Option names come from the constants, so renaming an option also updates this text.
        String usage = "Usage: \n" +
                publishCmd + "\n" +
                "     publishes a message\n" +
                "     Options:\n" +
                String.format("       %s <publisher_name>\n", OPTION_PUBLISHER_NAME) +
                "            the name of PublishersConfiguration entry. \n" + 
                "            Required.\n" +
                String.format("       %s <message>\n", OPTION_MESSAGE) +
                "            message to publish.\n" + 
                "            Required.\n" +
                String.format("       %s\n", OPTION_WRAPPER) +
                "            Wrap published object with 8.4GA-compatible wrapper.\n" + 
                "            Optional.\n\n" +
                listCmd + "\n" +
                "     lists all configured publishers\n\n" +
                helpCmd + "\n" + "     displays usage information";

        out.println(usage);
    }

    /**
     * Returns the element after the first occurrence of name, and later occurrences are ignored.
     * For ["--publisherName", "p1", "--message"], it gives "p1" for --publisherName and empty for
     * --message, since nothing follows it. Arguments that match no option are skipped without
     * complaint.
     */
    private Optional<String> getOptionValue(String name, List<String> args) {
        for (int i = 0; i < args.size(); ++i) {
            String arg = args.get(i);
            if (arg.equals(name)) {
                if (i + 1 < args.size()) {
                    return Optional.of(args.get(i+1));
                }
                break;
            }
        }
        
        return Optional.empty();
    }

    /**
     * True if any argument equals name exactly; the comparison is case-sensitive and ignores
     * position.
     */
    private boolean getOptionFlag(String name, List<String> args) {
        for (String arg : args) {
            if (arg.equals(name)) {
                return true;
            }
        }

        return false;
    }
}
