/*
 * Gives each subclass test a fresh temporary folder, runs the mod's Main there on scripted console
 * lines and returns all printed output as UTF-8 text; helpers read the mod's saved cell files and
 * player UUIDs back.
 */
package uk.co.quasaren.jail;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.server.MinecraftServer;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Starts the mod on the stand-in server in a fresh folder and types console lines, as a user does. */
public abstract class ConsoleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Lines are joined with newlines as the console input; run returns when they end, so no
        // stop line is needed.
        MinecraftServer.run("uk.co.quasaren.jail.main.Main", folder.getRoot(),
                new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, "UTF-8"));
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    protected String file(String name) throws Exception {
        return new String(Files.readAllBytes(new File(folder.getRoot(), "mods/JailKeeper/world/jailCells/" + name).toPath()), StandardCharsets.UTF_8);
    }

    protected String uuid(String player) {
        // Throws NullPointerException for a name that never joined.
        return MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(player).func_110124_au().toString();
    }
}
