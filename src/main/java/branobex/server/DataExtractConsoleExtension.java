package branobex.server;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import branobex.api.ObjectUtil;
import branobex.api.Publisher;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.ObjectSelector;
import branobex.dataextract.PublisherWrapper;
import branobex.dataextract.conversion.ObjectConfigUtil;
import branobex.dataextract.model.ExtractedObject;
import branobex.dataextract.model.builders.ExtractedObjectBuilder;
import branobex.dataextract.model.builders.ImageValueObjectBuilder;
import branobex.dataextract.model.configuration.ConfigurationUtil;
import branobex.dataextract.model.configuration.ExtractTypeConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.integration.publishers.PublisherConfiguration;
import branobex.integration.publishers.PublishersFactory;
import branobex.object.ClassLists;
import branobex.object.NamedTimestamp;
import branobex.object.BranoBexObject;
import branobex.object.YAMLConfig;
import branobex.tools.Console;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Holds most of the functionality for data extract console commands.
 */
public class DataExtractConsoleExtension extends AbstractDataExtractConsoleExtension {
    
    /**
     * Source of contexts and object lookups for every subcommand. Each subcommand creates its own
     * context and releases it before returning.
     */
    private final BranoBexConsole spConsole;        

    /** Set when publishing an object fails, so the extract leaves its timestamp as it was. */
    private boolean publishFailed;
    
    private static final String CMD_HELP = "help";
    private static final String CMD_EXTRACT = "extract";
    private static final String CMD_GENERATE_EXTRACT = "generateextract";
    private static final String CMD_GENERATE_TRANSFORM = "generatetransform";
    private static final String CMD_TRANSFORM = "transform";
    private static final String CMD_LISTPUBLISHERS = "listPublishers";
    private static final String CMD_SETPRETTY = "setPretty";
    
    private static final String ARG_CONFIG = "--config";
    private static final String ARG_PUBLISHER = "--publisher";
    private static final String ARG_TIMESTAMP = "--timestamp";
    private static final String ARG_TRANSFORM_CONFIG_NAME = "--transformConfigurationName";
    private static final String ARG_TYPE = "--type";
    private static final String ARG_WRAPPER = "--wrapper";
    private static final String ARG_DESTINATION = "--destination";
    private static final String ARG_DRAIN = "--drain";
    private static final String ARG_WAIT = "--wait";
    private static final String ARG_FOLLOW = "--follow";
    private static final String ARG_INTERCEPTED_DELETE = "--interceptdeletes";
    private static final String ARG_TEST = "--test";
    private static final String ARG_WRITE = "--write";
    private static final String ARG_CLASSES = "--classes";
    private static final String ARG_FORCE = "--force";
    private static final String ARG_NAME_OR_ID = "--name_or_id";
    
    private static final String ARG_UPDATE = "update";
    private static final String BRANOBEX_OBJECT_PREFIX = "branobex.object.";

    /**
     * Subcommands for this extension, used to display help
     */
    private static final String[] SUBCOMMANDS = new String[] { CMD_HELP, CMD_EXTRACT, CMD_TRANSFORM, CMD_LISTPUBLISHERS, CMD_SETPRETTY,
                                                               CMD_GENERATE_EXTRACT, CMD_GENERATE_TRANSFORM, ARG_CONFIG, ARG_PUBLISHER, ARG_TIMESTAMP, 
                                                               ARG_TYPE, ARG_WRAPPER, ARG_DESTINATION, ARG_DRAIN, ARG_WAIT, ARG_FOLLOW, ARG_TEST, ARG_WRITE,
                                                               ARG_CLASSES, ARG_FORCE, ARG_NAME_OR_ID, ARG_TRANSFORM_CONFIG_NAME, ARG_INTERCEPTED_DELETE};
    
    /**
     * Public constructor.
     */
    public DataExtractConsoleExtension(BranoBexConsole spConsole) {
        super(true);
        this.spConsole = spConsole;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getCommandName() {
        return "dataextract";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getHelp() {
        return "commands used to test and evaluate " + getCommandName() + " features";
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String[] getSubcommands() {
        return SUBCOMMANDS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void execute(List<String> args, Console.FormattingOptions opts, PrintWriter out)
            throws GeneralException {
        // Without a subcommand the full usage is printed.
        if ( args.size() == 0 ) {
            printUsage("dataextract requires a subcommand", out);
        }
        else {
            // The subcommand is removed from the caller's list, so each handler below sees only
            // its own arguments and consumes them the same way.
            String subCommand = args.remove(0);
            
            StringBuilder errorMessageBuilder = new StringBuilder();
            // Commands and options share one SUBCOMMANDS table, so a word may resolve to an option
            // name or to "help". Those have no case below and reach the default branch, which
            // prints the full usage.
            String fullArg = this.getArgumentFromAbbreviation(subCommand, errorMessageBuilder);
            
            if ( fullArg == null ) {
                printUsage(errorMessageBuilder.toString(), out);
            }
            else
            {
                switch (fullArg) {
                    case CMD_EXTRACT:
                        cmdExtract(args, out);
                        break;
                    case CMD_TRANSFORM:
                        cmdTransform(args, out);
                        break;   	        
                    case CMD_LISTPUBLISHERS:
                        cmdListPublishers(args, out);
                        break;
                    case CMD_GENERATE_TRANSFORM:
                        cmdGenerate(args, out, true);
                        break;
                    case CMD_GENERATE_EXTRACT:
                        cmdGenerate(args, out, false);
                        break;
                    case CMD_SETPRETTY:
                        cmdSetPretty(args, out);
                        break;
                    default:
                        printUsage("Unknown subcommand '" + subCommand + "'", out);
                        break;
                }
            }
        }
    }

    /**
     * Used to run the extract command.
     * @param args List of args to run the command with
     * @param out Writer to write to
     * @throws GeneralException 
     */
    private void cmdExtract(List<String> args, PrintWriter out) throws GeneralException {
        if ( args.size() == 0) {
            printExtractUsage("Missing required arguments", out);
        }
        else {
            String objectType = null;
            String dataExtractConfig = null;
            String publisherName = null;
            String namedTimestampName = null;            
            boolean forcePublishWrapper = false;            
            boolean updateTimestamp = false;

            // Arguments are consumed from the front, and value-taking options remove their value
            // too. Any parse error prints usage and returns without running the extract.
            while (args.size() > 0) {
                String arg = args.remove(0);
                
                StringBuilder errorMessageBuilder = new StringBuilder();
                String fullArg = this.getArgumentFromAbbreviation(arg, errorMessageBuilder);

                if ( Util.isNullOrEmpty(fullArg) ) {
                    printExtractUsage(errorMessageBuilder.toString(), out);
                    return;
                }

                switch (fullArg) {
                    case ARG_TYPE:
                        if (args.size() == 0) {
                            printExtractUsage("No value was specified for argument " + arg, out);
                            return;
                        } else {
                            objectType = args.remove(0);
                        }
                        break;
                    case ARG_CONFIG:
                        if (args.size() == 0) {
                            printExtractUsage("No value was specified for argument " + arg, out);
                            return;
                        } else {
                            dataExtractConfig = args.remove(0);
                        }
                        break;
                    case ARG_WRAPPER:
                        // --wrapper is a bare flag and takes no value.
                        forcePublishWrapper = true;
                        break;
                    case ARG_PUBLISHER:
                        if (args.size() == 0) {
                            printExtractUsage("No value was specified for argument " + arg, out);
                            return;
                        } else {
                            publisherName = args.remove(0);
                        }
                        break;
                    case ARG_TIMESTAMP:
                        if (args.size() == 0) {
                            printExtractUsage("No value was specified for argument " + arg, out);
                            return;
                        } else {
                            namedTimestampName = args.remove(0);

                            // "update" is an optional bare word right after the timestamp name,
                            // matched case-insensitively. For example "--timestamp last update"
                            // sets the flag and consumes both words.
                            if (args.size() > 0 && ARG_UPDATE.equalsIgnoreCase(args.get(0))) {
                                args.remove(0);
                                updateTimestamp = true;
                            }
                        }
                        break;
                    default:
                        printExtractUsage("Unknown argument '" + arg + "'", out);
                        return;
                }
            }

            // --config is the only required option. It is checked after parsing, so the options
            // may appear in any order.
            if (Util.isNullOrEmpty(dataExtractConfig)) {
                printExtractUsage(ARG_CONFIG + " is a required argument", out);
            } else {
                // This context is released in the finally block below, whatever the outcome.
                BranoBexContext ctx = spConsole.createContext();
                NamedTimestamp namedTimestamp = null;
                
                try {
                    // The given name is replaced by the stored config's name. A null result means
                    // no config was found; then no extraction is done and nothing further is
                    // printed here.
                    dataExtractConfig = getYAMLConfigName(ctx, dataExtractConfig, out);

                    if (!Util.isNullOrEmpty(dataExtractConfig)) {                        
                        if (!Util.isEmpty(namedTimestampName)) {
                            namedTimestamp = ObjectUtil.getNamedTimestamp(ctx, namedTimestampName);
                            // The timestamp is locked for the duration of the extract, with this
                            // class's simple name passed as the lock owner.
                            namedTimestamp = ObjectUtil.lockNamedTimestamp(ctx, namedTimestamp, DataExtractConsoleExtension.class.getSimpleName(), 10);
                        }
                        
                        publishFailed = false;
                        // The selector gets a null timestamp when --timestamp was not given.
                        ObjectSelector selector = new ObjectSelector(ctx, dataExtractConfig, namedTimestamp);
                        
                        // Without --type, every type the selector reports from the extract config
                        // is extracted in turn.
                        if (Util.isNullOrEmpty(objectType)) {                        
                            extract(ctx, selector, publisherName, forcePublishWrapper, out);
                        } else {
                            extractType(ctx, selector, objectType, publisherName, forcePublishWrapper, out);
                        }

                        // The timestamp is advanced only when "update" followed its name and
                        // every object was published. Otherwise it is just unlocked in the finally
                        // block and its value is left as it was.
                        if (updateTimestamp && !publishFailed) {
                            ObjectUtil.unlockAndUpdateNamedTimestamp(ctx, namedTimestamp);
                        }
                    }
                } finally {
                    // Runs on every exit path, including when no timestamp was given and
                    // namedTimestamp is still null. The context is released after the unlock.
                    ObjectUtil.unlockObject(ctx, namedTimestamp, "persistent");
                    BranoBexFactory.releaseContext(ctx);
                }                
            }
        }
    }

    /**
     * Used to print usage and error messages for the extract console command.
     * @param message Error message
     * @param out PrintWriter to write to
     */
    private void printUsage(String message, PrintWriter out) {
        out.println("dataextract subcommands:");
        out.println();
        printExtractUsage("", out);
        out.println();
        printGenerateTransformUsage("", out);
        out.println();
        printGenerateExtractUsage("", out);
        out.println();
        printSetPrettyUsage(out);
        out.println();
        printTransformUsage("", out);
        out.println();
        out.println("dataextract " + CMD_LISTPUBLISHERS);
        if (Util.isNotNullOrEmpty(message)) {
            out.println();
            // The message, if any, comes after all the usage text, so it is the last line shown.
            out.println(message);
        }
    }
    
    /**
     * Used to print usage for the setPretty console command.
     * @param out PrintWriter to write to
     */
    private void printSetPrettyUsage(PrintWriter out) {
        out.println("dataextract " + CMD_SETPRETTY + " [on | off]");
        out.println("    'on' or no argument will turn JSON 'pretty printing' on.  Any other value");
        out.println("    will turn it off");
    }

    /**
     * Used to print usage and error messages for the extract console command.
     * @param message Error message
     * @param out PrintWriter to write to
     */
    private void printExtractUsage(String message, PrintWriter out) {
        out.println("dataextract " + CMD_EXTRACT + " " + ARG_CONFIG + " <extract config name> [" + ARG_PUBLISHER + " <publisherName>]");
        out.println("                    [" + ARG_TYPE + " <type>] [" + ARG_TIMESTAMP + " <timestamp_name>]");
        out.println("                    [" + ARG_WRAPPER + " ]");
        out.println("    config        - the name of the configuration object to use for the extract.");
        out.println("    publisher     - publish the extracted object to the specified publisher. If not specified,");
        out.println("                    the extracted object will be printed to the console.");
        out.println("    type          - the type of objects to extract. If omitted, all types defined ");
        out.println("                    in the extract config will be extracted.");
        out.println("    timestamp     - the named timestamp to use to limit the fetched results.");
        out.println("    wrapper       - add compatibility wrapper to the message.");
        if (Util.isNotNullOrEmpty(message)) {
            out.println();
            out.println(message);
        }
    }
    
    /**
     * Used to print usage and error messages for the Transform console command.
     * @param message Error message
     * @param out PrintWriter to write to
     */
    private void printTransformUsage(String message, PrintWriter out) {
        out.println("dataextract " + CMD_TRANSFORM + " " + ARG_TYPE + " <type> " + ARG_NAME_OR_ID + " <name_or_id> " + ARG_CONFIG + " <config>");
        out.println("    type - the friendly name of the type of object to transform.");
        out.println("    name_or_id - the name or id of the object to transform.");
        out.println("    config - the name of the configuration object used to transform the object to JSON.");
        if (Util.isNotNullOrEmpty(message)) {
            out.println();
            out.println(message);
        }
    }
    
    /**
     * Used to print usage and error messages for the Transform or Extract Generate console command.
     * @param message Error message
     * @param out PrintWriter to write to
     * @param transformConfig True for the Transform usage, false for the Extract usage
     */
    private void printGenerateUsage(String message, PrintWriter out, boolean transformConfig) {
        
        if(transformConfig) {
            printGenerateTransformUsage(message, out);
        } else {
            printGenerateExtractUsage(message, out);
        }
    }
    
    /**
     * Used to print usage and error messages for the Transform Generate console command.
     * @param message Error message
     * @param out PrintWriter to write to
     */
    private void printGenerateTransformUsage(String message, PrintWriter out) {
        out.println("dataextract " + CMD_GENERATE_TRANSFORM + " [" + ARG_CLASSES + " <classes>] [" + ARG_WRITE + " <configName>] [" + ARG_FORCE + "]");
        out.println("    Generates a Transform YAML config for the classes specified by "+ ARG_CLASSES + " or for all classes if "+ ARG_CLASSES + " is omitted.");
        out.println("    classes <classes> - optional comma separated list of branobex.object classes to generate a configuration for.");
        out.println("    write <configName> - write the configuration to the database with name specified by configName.");
        out.println("    force - overwrites any information in the configuration file, or section (for merge).");
        if (Util.isNotNullOrEmpty(message)) {
            out.println();
            out.println(message);
        }
    }
    
    /**
     * Used to print usage and error messages for the Extract Generate console command.
     * @param message Error message
     * @param out PrintWriter to write to
     */
    private void printGenerateExtractUsage(String message, PrintWriter out) {
        out.println("dataextract " + CMD_GENERATE_EXTRACT + "  " + ARG_TRANSFORM_CONFIG_NAME + " <Transform Config Name>");
        out.println("    [" + ARG_CLASSES + " <classes>] [" + ARG_WRITE + " <Config Name>] [" + ARG_FORCE + "] [" + ARG_INTERCEPTED_DELETE + " <'none', 'brief' or 'full'>]");
        out.println("    Generates an Extract YAML config for the classes specified by "+ ARG_CLASSES + " or for all classes if "+ ARG_CLASSES + " is omitted.");
        out.println("    classes <classes> - optional comma separated list of branobex.object classes to generate a configuration for.");
        out.println("    transformConfigurationName - name of the associated Transform YAMLConfig to associate to this Extract config.");        
        out.println("    write <configName> - write the configuration to the database with name specified by configName.");
        out.println("    force - overwrites any information in the configuration file, or section (for merge).");
        out.println("    interceptdeletes - adds specified intercept delete functionality to each provided class.");        
        if (Util.isNotNullOrEmpty(message)) {
            out.println();
            out.println(message);
        }
    }
    
    /**
     * Resolves a possibly abbreviated word through getMatchingSubcommands. Exactly one match is
     * returned. With several matches or none, null is returned and the reason is appended to
     * errorMessageBuilder, with each ambiguous match on its own indented line.
     */
    private String getArgumentFromAbbreviation(String abbreviated, StringBuilder errorMessageBuilder) {
        String subCommand = abbreviated;
        String[] commands = this.getMatchingSubcommands(subCommand);

        String fullArg = null;
        if (commands.length > 1) {
            errorMessageBuilder.append("'");
            errorMessageBuilder.append(subCommand);
            errorMessageBuilder.append("' is ambiguous.  Matching commands: ");
            for (int i = 0; i < commands.length; i++) {
                errorMessageBuilder.append("\n    ");
                errorMessageBuilder.append(commands[i]);
            }
        } else if (commands.length == 0) {
            errorMessageBuilder.append("Unknown subcommand '");
            errorMessageBuilder.append(subCommand);
            errorMessageBuilder.append("'");
        } else {
            fullArg = commands[0];
        }
        return fullArg;
    }
    
    private void cmdGenerate(List<String> args, PrintWriter out, boolean transformConfig) throws GeneralException {
        List<String> classes = null;
        String configName = null;
        String transformConfigurationName = null;
        boolean force = false;
        // Stays none unless a valid --interceptdeletes value is given.
        ExtractTypeConfig.DeleteTransformFormat deleteTransformFormat = ExtractTypeConfig.DeleteTransformFormat.none;
        while ( args.size()  > 0 ) {
            String arg = args.remove(0);            
            
            StringBuilder errorMessageBuilder = new StringBuilder();
            String fullArg = this.getArgumentFromAbbreviation(arg, errorMessageBuilder);
            
            if ( fullArg == null ) {
                printGenerateUsage(errorMessageBuilder.toString(), out, transformConfig);
                return;
            }
            else {
                switch (fullArg) {
                    case ARG_CLASSES:
                        if ( args.size() == 0 ) {
                            printGenerateUsage("No value was specified for argument " + arg, out, transformConfig);
                            return;
                        }
                        else {
                            String classesString = args.remove(0);
                            // The value is split as comma separated text, so "A,B" gives the two
                            // names "A" and "B".
                            classes = Util.csvToList(classesString);
                            if (Util.isEmpty(classes)) {
                                printGenerateUsage("No value was specified for argument " + arg, out, transformConfig);
                                return;
                            }
                        }
                        break;

                    case ARG_WRITE:
                        if ( args.size() == 0 ) {
                            printGenerateUsage("No value was specified for argument " + arg, out, transformConfig);
                            return;
                        }
                        else {
                            configName = args.remove(0);
                            if(Util.isNullOrEmpty(configName)){
                                printGenerateUsage("No value was specified for argument " + arg, out, transformConfig);
                            }                            
                        }
                        break;
                    case ARG_FORCE:
                        force = true;
                        break;

                    case ARG_TRANSFORM_CONFIG_NAME:
                        if (args.size() == 0) {
                            printGenerateUsage("No value was specified for argument " + arg, out, transformConfig);
                            return;
                        } else {
                            transformConfigurationName = args.remove(0);
                        }
                        break;
                        
                    case ARG_INTERCEPTED_DELETE:
                        if (args.size() == 0) {
                            printGenerateUsage("No value was specified for argument " + arg, out, transformConfig);
                            return;
                        } else {
                            String interceptDelete = args.remove(0);
                            // An unrecognized value prints usage and keeps the previous format,
                            // and parsing continues with the next argument.
                            if (Arrays.stream(ExtractTypeConfig.DeleteTransformFormat.values()).map(Enum::name).noneMatch(name -> name.equalsIgnoreCase(interceptDelete))) {
                                printGenerateUsage("Invalid value was specified for argument " + arg, out, transformConfig);
                                break;
                            }
                            // the value is matched case-insensitively, as in the check above
                            for (ExtractTypeConfig.DeleteTransformFormat format : ExtractTypeConfig.DeleteTransformFormat.values()) {
                                if (format.name().equalsIgnoreCase(interceptDelete)) {
                                    deleteTransformFormat = format;
                                }
                            }
                        }
                        break;
                    default:
                        printGenerateUsage("Unknown argument '" + arg + "'", out, transformConfig);
                        return;
                }
            }
        }
        // --transformConfigurationName and --interceptdeletes are accepted by both generate
        // commands but used only for the extract config.
        if(transformConfig) {
            doGenerateTransform(classes, configName, force, out);
        } else {
            doGenerateExtract(classes, configName, transformConfigurationName, force, deleteTransformFormat, out);
        }
    }

    /**
     * Used to run the generate command.
     *
     * @param classes List of classes for which a transform configuration should be generated
     * @param configName Name for the configuration to be persisted into database
     * @param force True to force the transform if the configuration exists already
     * @param out Writer to write to
     * @throws GeneralException when transform configuration generation process fails
     */
    private void doGenerateTransform(List<String> classes, String configName, boolean force, PrintWriter out) throws GeneralException {
        BranoBexContext ctx = spConsole.createContext();
        try {
            List<String> subTypes = createExtractedObjectsSubtypeList(classes);
            if(!Util.isEmpty(classes)){
                // Subtype names are not Java classes, so they are removed from the requested list
                // before class loading; the list from csvToList is changed in place. If every
                // requested name was a subtype, the list is left empty rather than null, and an
                // empty list yields no classes instead of all major classes.
                subTypes.forEach(classes::remove);
            }
            List<Class> classList = createExtractedObjectsClassList(classes, out);
            YAMLConfig yamlConfig = ConfigurationUtil.getInstance().generateTransformConfig(classList, subTypes);
            saveYamlConfig(yamlConfig, configName, ctx, force, out, true);
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /**
     * Used to run the generate command generating a Data Extract YAMLConfig into the Database
     *
     * @param classes List of classes for which a data extract configuration should be generated
     * @param configName Name for the configuration to be persisted into database
     * @param transformConfigurationName Name of the Transformation YAMLConfig associated to the Data Extract configuration
     * @param force True to force the transform if the configuration exists already
     * @param interceptDeletes Flag to indicate if delete intercept functionality should be enabled
     * @param out Writer to write to
     * @throws GeneralException when extract configuration generation process fails
     */
    private void doGenerateExtract(List<String> classes, String configName, String transformConfigurationName, boolean force, ExtractTypeConfig.DeleteTransformFormat interceptDeletes, PrintWriter out) throws GeneralException {
        // The transform config name is required for extract generation. The message shows the
        // value as received, for example "[null]" when the option was omitted.
        if(Util.isEmpty(transformConfigurationName)){
            printGenerateUsage(String.format("Missing required config value(s): %s [%s]", ARG_TRANSFORM_CONFIG_NAME, transformConfigurationName), out, false);
        } else {
            BranoBexContext ctx = spConsole.createContext();
            try {
                List<String> subTypes = createExtractedObjectsSubtypeList(classes);
                if(!Util.isEmpty(classes)){
                    // Same subtype removal as for transform generation, done before the remaining
                    // names are loaded as classes.
                    subTypes.forEach(classes::remove);
                }
                List<Class> classList = createExtractedObjectsClassList(classes, out);
                YAMLConfig yamlConfig = ConfigurationUtil.getInstance().generateExtractConfig(configName, transformConfigurationName, classList, subTypes, interceptDeletes);
                // A null result from the generator is reported with the parameters used, and
                // nothing is saved.
                if(yamlConfig != null) {
                    saveYamlConfig(yamlConfig, configName, ctx, force, out, false);
                } else {
                    printGenerateUsage(String.format("Unable to create YAMLConfig from these parameters: %s [%s] %s [%s]", ARG_CLASSES, classes, ARG_TRANSFORM_CONFIG_NAME, transformConfigurationName), out, false);
                }
            } finally {
                BranoBexFactory.releaseContext(ctx);
            }
        }
    }

    /**
     * Method used to create the SubType list to generate the YAMLConfig
     *
     * @param classes List of classes to generate the YAMLConfig
     *
     * @return List of Sub Types
     */
    private List<String> createExtractedObjectsSubtypeList(List<String> classes){
        List<String> subTypes = new ArrayList<>();

        if (Util.isEmpty(classes)) {
            // With no class names, every known subtype is included.
            subTypes.addAll(ObjectConfigUtil.getSubTypeToClassMap().keySet());
        } else {
            for (String className : classes) {
                // The subtype map is looked up with the lowercased name, but the name is kept as
                // typed so the later remove on the caller's list matches it exactly. For example
                // "Foo" is checked as "foo" and added as "Foo".
                if (ObjectConfigUtil.getSubTypeToClassMap().get(className.toLowerCase()) != null) {
                    subTypes.add(className);
                }
            }
        }
        return subTypes;
    }
    /**
     * Method used to create the validated ClassList from the given class names.<br>
     * Unsupported classes and classes that cannot be loaded cause an exception.
     *
     * @param classes  List of classes to generate the YAMLConfig
     * @param out  the output Stream.
     * @return the list of validated Classes
     * @throws GeneralException Custom Branobex Exception
     *
     * */
    private List<Class> createExtractedObjectsClassList(List<String> classes, PrintWriter out) throws GeneralException {
        List<Class> classList = new ArrayList<>();

        List<String> filteredClassList = new ArrayList<>();

        // Only null means "all classes". An empty list skips this branch and produces an empty
        // class list.
        if (classes == null) {
            // This message is printed for both generate commands.
            out.println("Generating transform config for all classes");
            for (Class cls : ClassLists.MajorClasses) {
                // With no names given, every major class except the non-extractable ones is used.
                if (Arrays.stream(ClassLists.NonExtractableClasses).noneMatch(aClass -> aClass.equals(cls))) {
                    filteredClassList.add(cls.getName());
                }
            }
        } else {
            for (String className : classes) {
                // A name is rejected if it matches a forbidden or non-extractable class by either
                // its fully qualified or its simple name. The first rejected name aborts the whole
                // list with an exception.
                if (Arrays.stream(ClassLists.ForbiddenExtractableClasses).noneMatch(aClass -> aClass.getName().equals(className) || aClass.getSimpleName().equals(className))
                    && Arrays.stream(ClassLists.NonExtractableClasses).noneMatch(aClass -> aClass.getName().equals(className) || aClass.getSimpleName().equals(className))) {
                    filteredClassList.add(className);
                } else {
                    throw new GeneralException(className + " is not supported for Data Extract");
                }
            }
        }

        for (String classString : filteredClassList) {
            Class cls = null;

            // Each name is tried as given and then under the branobex.object package, so "Foo" is
            // tried as "Foo" and then as "branobex.object.Foo". The first one that loads wins.
            List<String> possibleClassNames = Arrays.asList(classString, BRANOBEX_OBJECT_PREFIX + classString);

            for(String className : possibleClassNames) {
                try {
                    // A load failure for one candidate is swallowed so the next candidate can be
                    // tried. The name is reported only when both candidates fail.
                    cls = Class.forName(className);
                } catch (NoClassDefFoundError | ClassNotFoundException ignored) {}
                if (cls != null) {
                    break;
                }
            }

            if(cls != null) {
                classList.add(cls);
            } else {
                throw new GeneralException("Unable to load class '" + classString + "'");
            }
        }
        return classList;
    }
    /**
     * Used to write the Display the YAMLConfig on the console or to save it into the database..
     *
     * @param yamlConfig The generated configuration to display or persist
     * @param configName Name for the configuration to be persisted into database
     * @param ctx BranoBexContext to persist the configuration into database
     * @param force True to force the transform if the configuration exists already
     * @param out Writer to write to
     * @param transformConfig True if the configuration is for Transform, it expects false for Extract
     * @throws GeneralException when the saving process fails
     */
    private void saveYamlConfig(YAMLConfig yamlConfig, String configName, BranoBexContext ctx, boolean force, PrintWriter out, boolean transformConfig) throws GeneralException {
        try {
            if (Util.isNotNullOrEmpty(configName)) {
                // Looked up first to decide between creating a new config and overwriting an
                // existing one.
                YAMLConfig config = ctx.getObjectByName(YAMLConfig.class, configName);

                if (config != null) {
                    // Without --force an existing config is left untouched and nothing is saved.
                    if (!force) {
                        printGenerateUsage("Found existing config file with the same name.  Use " + ARG_FORCE + " to overwrite", out, transformConfig);
                        return;
                    } else {
                        // With --force the stored object is updated in place by copying type and
                        // YAML text. The existing record is kept, rather than a second config of
                        // the same name being saved.
                        config.setType(yamlConfig.getType());
                        config.setYamlText(yamlConfig.getYamlText());
                        yamlConfig = config;
                    }
                }

                // The name is set on both a new config and an overwritten one.
                yamlConfig.setName(configName);

                ctx.saveObject(yamlConfig);
                ctx.commitTransaction();
                String outType = transformConfig ? "Transform" : "Extract";
                String outMessage;
                // config is still the looked-up object here, so non-null means an existing config
                // was overwritten.
                if(config == null) {
                    outMessage = outType + " YAMLConfig is created for: " + configName;
                } else {
                    outMessage = outType + " YAMLConfig is updated for: " + configName;
                }
                out.println(outMessage);
            } else {
                //Print to console when the argument '--write <configName>' is not set
                out.println(yamlConfig.getYamlText());
            }
        } catch (GeneralException e) {
            // Only GeneralException is wrapped here. Other runtime exceptions pass through
            // unchanged.
            throw new GeneralException("Unable to Save Configuration", e);
        }
    }

    /**
     * Used to run the extract command given a selector.
     * @param ctx BranoBexContext to extract from
     * @param selector ObjectSelector used to select objects to be extracted
     * @param publisherName Publisher to print the results upon
     * @param forcePublishWrapper True to force a wrapper to be put on the event
     * @param out Writer to write to
     * @throws GeneralException 
     */
    private void extract(BranoBexContext ctx, ObjectSelector selector, String publisherName, boolean forcePublishWrapper, PrintWriter out) throws GeneralException {
        // Each type is extracted in turn with the same selector, publisher and wrapper settings.
        Set<String> typesToHandle = selector.getObjectsTypesToExtract();
        
        for (String objectType : Util.safeIterable(typesToHandle)) {
            extractType(ctx, selector, objectType, publisherName, forcePublishWrapper, out);                
        }
    }
    
    /**
     * Extracts a single type.  Uses a lambda to handle the Object type passed so we can
     * handle cases where there are many objects of the given type.
     * @param ctx BranoBexContext to extract from
     * @param selector ObjectSelector used to select objects to be extracted
     * @param objectType String representing the object type to extract
     * @param publisherName Publisher to print the results upon
     * @param forcePublishWrapper True to force the wrapper event
     * @param out Writer to write to
     * @throws GeneralException 
     */
    private void extractType(BranoBexContext ctx, ObjectSelector selector, String objectType, 
            String publisherName, boolean forcePublishWrapper, PrintWriter out) throws GeneralException {
        TransformationConfig transformationConfig = selector.getTransformationConfig();

        // The callback runs once per selected object id. Each object is reloaded by id and
        // transformed with the config read once above.
        selector.handleType(objectType, (final String type, final Class<? extends BranoBexObject> cls, final String id) -> {
            BranoBexObject object = ctx.getObjectById(cls, id);
            ExtractedObject event = getExtractedObject(ctx, objectType, object, transformationConfig);

            // A null option set gives the default compact JSON. The pretty-print flag switches to
            // indented output.
            String jsonString = JsonHelper.toJson(event, isPrettyPrinting ? JsonHelper.JsonOptions.PRETTY_PRINT : null);

            // A fresh publisher is created and closed for every object. Without --publisher the
            // JSON goes to the console writer.
            PublishersFactory publishersFactory = new PublishersFactory();
            Publisher publisher = null;

            try {
                if (Util.isNullOrEmpty(publisherName)) {
                    publisher = publishersFactory.createPrintWriterPublisher(out);
                } else {
                    publisher = publishersFactory.createPublisher(publisherName, ctx);
                }
                PublisherWrapper.publish(ctx, publisher, forcePublishWrapper, jsonString, null);
            } catch (Exception ex) {
                out.println(ex);
                publishFailed = true;
            } finally {
                if (publisher != null) {
                    try {
                        publisher.close();
                    } catch (Exception e1) {
                        out.println(e1);
                    }
                }
            }
        });
        // A blank line separates the output of consecutive types.
        out.println();
    }
    
    /**
     * Used to get an extracted object
     * @param ctx BranoBexContext to extract from
     * @param objectType String representing the object type to extract
     * @param object Object to extract the type for
     * @param transformationConfig TransformationConfig used to extract the event
     * @return ExtractedObject that was extracted
     * @throws GeneralException 
     */
    private ExtractedObject getExtractedObject(BranoBexContext ctx, String objectType, Object object, 
            TransformationConfig transformationConfig) throws GeneralException {
        ExtractedObjectBuilder extractedObjectBuilder = new ExtractedObjectBuilder();        
        extractedObjectBuilder.setObjectType(objectType);
        extractedObjectBuilder.setObject(object);
        extractedObjectBuilder.setTransformationConfig(transformationConfig);
        return extractedObjectBuilder.build(ctx);
    }

    /**
     * Used to run the transform command.
     * @param args List of args to run the command with
     * @param out Writer to write to
     * @throws GeneralException
     */
    private void cmdTransform(List<String> args, PrintWriter out) throws GeneralException {
        if ( args.size() == 0) {
            printTransformUsage("Missing required arguments", out);
        }
        else {
            String objectType = null;
            String nameOrId = null;
            String transformConfigurationName = null;

            while (args.size() > 0) {
                String arg = args.remove(0);
                StringBuilder errorMessageBuilder = new StringBuilder();
                String fullArg = this.getArgumentFromAbbreviation(arg, errorMessageBuilder);

                if (fullArg == null) {
                    printTransformUsage(errorMessageBuilder.toString(), out);
                    return;
                }

                switch (fullArg) {
                    case ARG_TYPE:
                        if (args.size() == 0) {
                            printTransformUsage("No value was specified for argument " + arg, out);
                            return;
                        } else {
                            objectType = args.remove(0);
                        }
                        break;
                    case ARG_NAME_OR_ID:
                        if (args.size() == 0) {
                            printTransformUsage("No value was specified for argument " + arg, out);
                            return;
                        } else {
                            nameOrId = args.remove(0);
                        }
                        break;
                    case ARG_CONFIG:
                        if (args.size() == 0) {
                            printTransformUsage("No value was specified for argument " + arg, out);
                            return;
                        } else {
                            transformConfigurationName = args.remove(0);
                        }
                        break;

                    default:
                        printTransformUsage("Unknown argument '" + arg + "'", out);
                        return;
                }
            }

            // All three options are required. The check runs after parsing, so their order does
            // not matter.
            if (Util.isEmpty(transformConfigurationName) || Util.isEmpty(nameOrId) || Util.isEmpty(objectType)) {
                printTransformUsage("Missing required arguments", out);
            } else {
                BranoBexContext ctx = spConsole.createContext();

                try {
                    Class cls;
                    if (Util.isNotNullOrEmpty(objectType)) {
                        cls = BranoBexConsole.findClass(objectType, out);

                        // The same key is tried as a name or as an id.
                        BranoBexObject spObject = lookupObject(ctx, cls, nameOrId, LookupType.NAME_OR_ID, out);
                        String fetchedConfigName = getYAMLConfigName(ctx, transformConfigurationName, out);

                        if(fetchedConfigName != null) {
                            ExtractedObject event = extractObject(ctx, spObject, objectType, fetchedConfigName);
                            // Each level of the event may be null. Only the image fields are
                            // printed, not the whole event.
                            if (event != null && event.getEventImage() != null && event.getEventImage().getImageFields() != null) {
                                printJSONObject(event.getEventImage().getImageFields(), out); 
                            } else {
                                out.println("Unable to print event as a JSON Object, either the object is null or the required fields are null");
                            }
                        } else {
                            throw new GeneralException("Unable to find YAMLConfig object named '" + transformConfigurationName + "'");
                        }
                    } else {
                    	throw new GeneralException("Unable to find object type '" + objectType + "'");
                    }
                } catch (Exception ex) {
                    throw new GeneralException("Unable to extract object", ex);
                } finally {                    
                    BranoBexFactory.releaseContext(ctx);
                }
            }
        }
    }
    
    /**
     * Used to run list publishers command.
     * @param args List of args to run the command with
     * @param out Writer to write to
     * @throws GeneralException 
     */
    private void cmdListPublishers(List<String> args, PrintWriter out) throws GeneralException {
        BranoBexContext context = null;
        
        try {            
            context = spConsole.createContext();
            
            PublishersFactory publishersFactory = new PublishersFactory();
            
            List<PublisherConfiguration> allPublishersConfigurations = publishersFactory.getAllConfiguredPublishers(context);
            int numFound = 0;
            
            for (PublisherConfiguration publisherConfig : allPublishersConfigurations) {
                
                // Null entries are skipped and not counted, so a list of only nulls still prints
                // "No publishers found".
                if (publisherConfig == null) {
                    continue;
                }
                
                out.println(publisherConfig.getPublisherName());
                numFound++;
            }
            
            if (numFound == 0) {
                out.println("No publishers found");
            }                       
        } catch (Exception ex) {
            // A GeneralException is rethrown as is; anything else is wrapped.
            if (ex instanceof GeneralException) {
                throw (GeneralException) ex;
            }
            throw new GeneralException("Error listing publishers", ex);
        } finally {
            // context stays null if createContext failed, and then there is nothing to clean up.
            // Otherwise it is closed and decached before being released.
            if (context != null) {
                context.close();
                context.decache();
                BranoBexFactory.releaseContext(context);
            }
        }        
    }    
    
    /**
     * Used to fetch a BranoBexObject.
     * @param ctx BranoBexContext used to find the objects
     * @param cls Class to lookup
     * @param key String representing either the name of the object or the id of the object
     * @param lookupType LookupType enum (NAME, ID, NAME_OR_ID)
     * @param out Writer to write to
     * @return BranoBexObject from cls, or null if not found
     * @throws GeneralException 
     */
    private BranoBexObject lookupObject(BranoBexContext ctx, Class cls, String key, 
            LookupType lookupType, PrintWriter out) throws GeneralException {
        ImageValueObjectBuilder.ReadType readType = null;
        // Maps the local lookup type one-to-one onto the builder's read type.
        switch (lookupType) {
            case NAME:
                readType = ImageValueObjectBuilder.ReadType.NAME;
                break;
            case ID:
                readType = ImageValueObjectBuilder.ReadType.ID;
                break;
            case NAME_OR_ID:
                readType = ImageValueObjectBuilder.ReadType.NAME_OR_ID;
                break;
        }
        return ImageValueObjectBuilder.readBranoBexObject(ctx, cls, key, readType);
    }

    /**
     * Used to extract an Object using a transformation name to find the correct TransformationConfig to use.
     * @param ctx BranoBexContext used to find objects
     * @param object BranoBexObject representing the object to get the transform from
     * @param objectTypeName String representing the object type of the object to transform
     * @param transformConfigurationName Name of the configuration to use to extract the object
     * @return ExtractedObject instance representing the object extracted
     * @throws GeneralException 
     */
    private ExtractedObject extractObject(BranoBexContext ctx, Object object, String objectTypeName,
                                          String transformConfigurationName) throws GeneralException {
        ExtractedObjectBuilder builder = new ExtractedObjectBuilder();
        builder.setObjectType(objectTypeName);
        builder.setObject(object);
        // The transformation config is rebuilt from its name on each call.
        TransformationConfig transformationConfig = ConfigurationUtil.getInstance().buildTransformationConfig(ctx, transformConfigurationName);
        builder.setTransformationConfig(transformationConfig);
        return builder.build(ctx);
    }
    
    /**
     * Fetches a YAMLConfig from the database and returns the name of the object
     * @param ctx BranoBexContext to use to fetch the YAMLConfig object
     * @param yamlConfigName String representing the name of the YAMLConfig
     * @param out Writer to write to
     * @return String representing the YAMLConfig name returned
     * @throws GeneralException 
     */
    private String getYAMLConfigName(BranoBexContext ctx, String yamlConfigName, PrintWriter out) throws GeneralException {
        YAMLConfig yamlConfig = getYAMLConfig(ctx, yamlConfigName, out);
        
        // Null is passed through when no config was returned, and callers treat it as "not found".
        return yamlConfig == null ? null : yamlConfig.getName();        
    }
    
    /**
     * Fetches a YAMLConfig from the database
     * @param ctx BranoBexContext to use to fetch the YAMLConfig object
     * @param yamlConfigName String representing the name of the YAMLConfig
     * @param out Writer to write to
     * @throws GeneralException if the YAMLConfig can't be found
     */
    private YAMLConfig getYAMLConfig(BranoBexContext ctx, String yamlConfigName, PrintWriter out) throws GeneralException {                
        YAMLConfig spObject = null;        
        
        try {
            // Any failure of the lookup is rethrown with the config name in the message. A null
            // result is returned as is.
            spObject = (YAMLConfig)spConsole.findObject(ctx, YAMLConfig.class, "YAMLConfig", yamlConfigName, out);
        } catch (Exception ex) {
            StringBuilder msgBuilder = new StringBuilder();
            
            msgBuilder.append("Unable to find YAMLConfig object named '");
            msgBuilder.append(yamlConfigName);
            msgBuilder.append("'");
                        
            throw new GeneralException(msgBuilder.toString(), ex);
        }
        
        return spObject;
    }
    
    /**
     * Prints an object as JSON
     * @param object Object to print
     * @param out Writer to write to
     */
    private void printJSONObject(Object object, PrintWriter out) {
        if (isPrettyPrinting) {
            out.println(JsonHelper.toJson(object, JsonHelper.JsonOptions.PRETTY_PRINT));
        } else {
            out.println(JsonHelper.toJson(object));
        }
    }
    
    /**
     * How the key given to lookupObject is interpreted: as a name, as an id, or as either.
     */
    private enum LookupType { 
        NAME, 
        ID, 
        NAME_OR_ID
    }
}
