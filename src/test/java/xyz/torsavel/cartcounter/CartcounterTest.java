/*
 * Drives the mod end to end: play writes an optional settings file into a temporary game folder,
 * feeds commands through System.in to the launcher, captures everything printed and splits it at
 * each frame marker, and each test then checks the draw lines of chosen frames. Element n of the
 * split holds what was drawn after the nth command, because element 0 takes any output printed
 * before the first marker. Calls to play within one test share the folder, so a settings file
 * written by one run is read by the next.
 */
package xyz.torsavel.cartcounter;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.GsonBuilder;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import xyz.torsavel.cartcounter.client.Config;

class CartcounterTest {
    @TempDir
    Path dir;

    /** Plays the mod, found on the class path, in the stand-in client; returns what each frame drew. */
    private String[] play(String config, String... commands) throws Exception {
        // With no config, the file is left as it is: either absent, or as an earlier play in the
        // same test wrote it.
        if (config != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/cartcounter.json"), config);
        }
        // The real streams are put back in finally, so a failing launch does not leave later
        // output captured or input redirected.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream drawn = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
        System.setOut(new PrintStream(drawn));
        try {
            Launcher.main(new String[] {"--gameDir", dir.toString()});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // A rejected command prints its message but no frame, so after one the indices no longer
        // match command positions.
        return drawn.toString().split("frame \\d+\n");
    }

    private String settings() throws Exception {
        return Files.readString(dir.resolve("config/cartcounter.json"));
    }

    @Test
    void hudCountsMinecartsOverSlots() throws Exception {
        // Slots 0 and 20 hold 5 + 13 = 18 minecarts, and the stone in slot 3 is not counted;
        // element 3 is the frame after the third command.
        String frame = play(null, "give 0 minecart 5", "give 20 minecart 13", "give 3 stone 4")[3];
        assertTrue(frame.contains("item 10 10 16x16 minecart\n") && frame.contains(" Minecarts: 18\n"));
    }

    @Test
    void configKeyOpensScreenWhoseDoneSavesAndReturns() throws Exception {
        // key 67 opens the config screen. The first click, at x 320 on the slider placed at 220
        // with width 200, sets its value to (320 - 224) / 192 = 0.5, shown as HUD X 250. The
        // second click toggles Show Text and the third hits Done.
        String[] frames = play(null, "give 0 minecart 1", "inventory", "key 67", "click 320 45", "click 320 165", "click 320 275");
        assertTrue(frames[3].contains("button 220 160 200x20 Show Text: ON\n"));
        // The title is drawn last and centred: 19 characters at 6 pixels give width 114, and 320 -
        // 57 = 263.
        assertTrue(frames[3].endsWith("Done\ntext 263 15 114x9 FFFFFF Cart Counter Config\n"));
        // A single background line shows that only one screen is rendered in that frame.
        assertEquals(frames[3].indexOf("background"), frames[3].lastIndexOf("background"));
        assertTrue(frames[4].contains("slider 220 40 200x20 HUD X: 250\n"));
        assertTrue(frames[5].contains("button 220 160 200x20 Show Text: OFF\n"));
        // Done brings back the inventory screen, whose slot 0 sits at 8 142, and the saved file
        // then holds both changes.
        assertTrue(frames[6].contains("item 8 142 16x16 minecart\n") && !frames[6].contains("Done"));
        assertTrue(settings().contains("\"hudX\": 250,") && settings().contains("\"showText\": false,"));
    }

    @Test
    void settingsFileIsWrittenResetOrFilledWithDefaults() throws Exception {
        // Defaults are Config's field values pretty-printed by Gson, so the written file must
        // match this format character for character.
        String defaults = new GsonBuilder().setPrettyPrinting().create().toJson(new Config());
        play(null, "close");
        assertEquals(defaults, settings());
        play("{bad json", "close");
        assertEquals(defaults, settings());
        // A partial file keeps hudX at 50 and gives the other fields their defaults, including the
        // red count for zero minecarts.
        String frame = play("{\"hudX\": 50}", "close")[1];
        assertTrue(frame.contains("item 50 10 16x16 minecart\n") && frame.contains(" FF0000 Minecarts: 0\n"));
    }

    @Test
    void highlightFillsOnlyMinecartSlotsWhenOn() throws Exception {
        String frame = play("{\"highlightMinecarts\": true}", "give 0 minecart 1", "give 1 stone 1", "inventory")[3];
        // Slot 0's fill comes right before its item, while slot 1, at 8 + 18 = 26, holds stone
        // with no fill ahead of it.
        assertTrue(frame.contains("fill 8 142 16x16 66FF0000\nitem 8 142 16x16 minecart\nitem 26 142"));
        assertEquals(frame.indexOf("fill"), frame.lastIndexOf("fill"));
        frame = play("{\"highlightMinecarts\": false}", "give 0 minecart 1", "inventory")[2];
        assertFalse(frame.contains("fill"));
    }

    @Test
    void countColourFadesFromRedToGreenUnlessTurnedOff() throws Exception {
        String[] frames = play(null, "give 0 minecart 0", "give 0 minecart 18", "give 0 minecart 40");
        assertTrue(frames[1].contains(" FF0000 Minecarts: 0\n"));
        // 18 minecarts give 7F in both red and green, about halfway between the colours for 0 and
        // 40.
        assertTrue(frames[2].contains(" 7F7F00 Minecarts: 18\n"));
        assertTrue(frames[3].contains(" 00FF00 Minecarts: 40\n"));
        assertTrue(play("{\"colorText\": false}", "close")[1].contains(" FFFFFF Minecarts: 0\n"));
        assertTrue(play("{\"flashThreshold\": 0}", "close")[1].contains(" FFFFFF Minecarts: 0\n"));
    }

    @Test
    void hudDrawsBareNumberWithoutTextAndKeepsIconPlaceWhenScaled() throws Exception {
        String frame = play("{\"showText\": false}", "close")[1];
        assertTrue(frame.contains(" FF0000 0\n") && !frame.contains("Minecarts"));
        frame = play("{\"scale\": 2.0, \"hudY\": 20}", "close")[1];
        // The stub scales coordinates too, so 10 20 at 32x32 means the icon was drawn at 5 10
        // under a scale of 2, keeping the default x of 10 and the configured y of 20 on screen.
        assertTrue(frame.contains("item 10 20 32x32 minecart\n"));
    }
}
