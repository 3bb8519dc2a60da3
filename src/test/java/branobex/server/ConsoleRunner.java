package branobex.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Sends typed lines through the console as a user does (BranoBexConsole reading its
 * commands from a file) and returns what it printed.
 */
public class ConsoleRunner {

    public static String run(String... lines) throws Exception {
        File commands = File.createTempFile("console", ".txt");
        PrintStream stdout = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            Files.write(commands.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
            System.setOut(new PrintStream(output, true, "UTF-8"));
            BranoBexConsole.main(new String[] {commands.getPath()});
        } finally {
            System.setOut(stdout);
            commands.delete();
        }
        return output.toString("UTF-8");
    }
}
