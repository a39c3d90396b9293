/*
 * Starts the whole mod host through ModLoader.main with both stdout and stderr sent into one
 * buffer, then looks in the printed text for the setup message, the registered blocks and items,
 * the config file name and the creative tab's stacks in order.
 */
package com.example.creatorcraft;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.neoforged.fml.loading.ModLoader;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void theHostLoadsTheModAndShowsItsTab() throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(printed, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        System.setErr(capture);
        // The finally block restores the real streams even if main throws; without it, later tests
        // would print into this buffer.
        try {
            ModLoader.main(new String[0]);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        String text = printed.toString(StandardCharsets.UTF_8);

        assertTrue(text.contains("HELLO FROM COMMON SETUP"), text);
        assertTrue(text.contains("12 blocks: contentcreator:old_silver_plate, contentcreator:silver_cube,"), text);
        // There are 14 items against 12 blocks: the block items plus creator_template and
        // startubers1, which close the list. The tab shows 13 stacks: the template and the 12
        // pieces.
        assertTrue(text.contains("14 items: contentcreator:old_silver_plate,"), text);
        assertTrue(text.contains(", contentcreator:creator_template, contentcreator:startubers1\n"), text);
        assertTrue(text.contains("Config COMMON: contentcreator-common.toml"), text);
        assertTrue(text.contains("Creative tab contentcreator:contentcreator_tab \"Content Creator\", icon Creator Template, 13 stacks:\n"
                + "  Creator Template\n  Silver Cube\n  Gold Cube\n  Diamond Cube\n  Silver Shape\n  Gold Shape\n"
                + "  Old Silver Button\n  Old Gold Button\n  Silver Plate\n  Gold Plate\n  Diamond Plate\n"
                + "  Old Silver Plate\n  Old Gold Plate\n"), text);
    }
}
