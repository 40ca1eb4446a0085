/*
 * Holds the HUD settings as a lazily loaded singleton, stored as pretty-printed JSON in
 * cartcounter.json under the loader's config directory. get() loads on first use. load() falls
 * back to defaults and writes them out when the file is missing, unreadable or malformed. save()
 * writes the given object and, on success, makes it the shared instance. The public fields are
 * read directly by the HUD and the mixin, and ConfigScreen changes them in place.
 */
package xyz.torsavel.cartcounter.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class Config {
    /**
     * Screen position of the HUD before scaling; ConfigScreen offers 0 to 500 for each axis.
     */
    public int hudX = 10;
    public int hudY = 10;

    /**
     * Count at which the text turns fully green; 0 or below disables coloring, and ConfigScreen
     * limits it to 1 to 36.
     */
    public int flashThreshold = 36;
    public boolean showText = true;
    public boolean showIcon = true;
    public boolean colorText = true;
    public boolean highlightMinecarts = false;
    /**
     * Multiplier for HUD drawing; ConfigScreen offers 0.5 to 3.0.
     */
    public float scale = 1.0f;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Null until the first get(), and replaced by each successful save.
     */
    private static Config instance;

    public static Config get() {
        if (instance == null) instance = load();
        return instance;
    }

    private static Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve("cartcounter.json");
    }

    private static Config load() {
        Path path = getConfigPath();
        if (!Files.exists(path)) {
            Config cfg = new Config();
            save(cfg);
            return cfg;
        }

        try (Reader reader = Files.newBufferedReader(path)) {
            // Gson builds the object through the no-arg constructor, so keys missing from the file
            // keep the defaults above.
            Config cfg = GSON.fromJson(reader, Config.class);
            // An empty file parses to null, which is routed into the same reset path as malformed
            // JSON.
            if (cfg == null) {
                throw new JsonSyntaxException("Null config");
            }
            return cfg;
        } catch (IOException | JsonSyntaxException e) {
            System.err.println("[CartCounter] Failed to load config, resetting.");
            e.printStackTrace();
            Config cfg = new Config();
            // The unreadable file is overwritten with defaults.
            save(cfg);
            return cfg;
        }
    }

    public static void save(Config config) {
        Path path = getConfigPath();
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(config, writer);
            }
            // Set only after writing succeeds; if the save inside load fails, get() still stores
            // the object that load returns.
            instance = config;
        } catch (IOException e) {
            System.err.println("[CartCounter] Failed to save config.");
            e.printStackTrace();
        }
    }
}
