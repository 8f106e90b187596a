package me.sytelin.reportlist;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.junit.jupiter.api.Test;

class MainTest {

    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.main("Admin:op Alice Bob".split(" "));
        System.setOut(console);
        return ChatColor.stripColor(out.toString("UTF-8"));
    }

    // "~" stands for the rest of a line.
    static void expect(String end, String... lines) throws Exception {
        String out = run(lines);
        // Only "[" is escaped, so any other regex characters in end act as regex. The whole output
        // must end with end and a newline, and the output is the failure message.
        assertTrue(out.matches("(?s).*" + end.replace("[", "\\[").replace("~", "[^\n]*") + "\n"), out);
    }

    @Test
    void enableSavesConfigAndNotifiesOperators() throws Exception {
        Path config = Paths.get("plugins/ReportList/config.yml");
        Files.deleteIfExists(config);
        // A missing config is created, and enabling prints exactly one line, to Admin, ending in
        // "running."; with check-update false it prints nothing.
        assertTrue(run().matches("\\[Admin] [^\n]* running.\n") && Files.exists(config));
        Files.writeString(config, "check-update: false");
        assertEquals("", run());
        Files.delete(config);
    }

    @Test
    void badReportsAndListsAreRefused() throws Exception {
        expect("[Alice] /report <player> <reason>~\n[Alice] Player Carol is not online.\n[Alice] Only operators~\n[Admin] opens ~",
                "Alice /report Bob", "Alice /report Carol x", "Alice /report list", "Admin /report list");
    }

    @Test
    void tabCompletesNames() throws Exception {
        expect("\n[Alice] [Bob]", "Alice tab /report b");
    }

    @Test
    void listShowsNewestFirstAndLeftClickAcceptsIt() throws Exception {
        // Bob's later report lists first; accepting it thanks Bob and leaves Alice's report at
        // slot 0.
        expect("\n0 ~From: Bob To: Alice, Reason: b,~\n1 ~From: Alice To: Bob, Reason: a b,~\n[Admin] ~ against Alice\n"
                + "[Bob] Alice was a cheater, thank you!\n~\n0 ~From: Alice To: Bob~",
                "Alice /report Bob a b", "Bob /report Alice b", "Admin /report list", "Admin click 0 LEFT");
    }

    @Test
    void rightClickDeclinesForOfflineReporter() throws Exception {
        // Declining the newest report b after Alice quits leaves only report a.
        expect(" declined for Bob\n[Admin] opens ~\n0 ~ a,~", "Alice /report Bob a", "Alice /report Bob b",
                "quit Alice", "Admin /report list", "Admin click 0 RIGHT");
    }

    @Test
    void windowIsLocked() throws Exception {
        // None of these clicks may act on the single report at slot 0.
        expect("\n0 ~", "Alice /report Bob a", "Admin /report list",
                "Admin click 0 SHIFT_LEFT", "Admin click 60 LEFT", "Admin click -1 LEFT", "Admin click 1 LEFT");
        assertTrue(Bukkit.server.event.cancelled);
    }
}
