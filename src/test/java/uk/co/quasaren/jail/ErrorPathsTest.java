/*
 * Feeds bad command lines and refused jail requests through the console and checks the exact
 * replies and saved file, then checks Main's JSON helpers on null and empty input.
 */
package uk.co.quasaren.jail;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import uk.co.quasaren.jail.main.Main;

/** The error paths that the commands and Main's JSON helpers check. */
public class ErrorPathsTest extends ConsoleTest {

    @Test
    public void tooFewArgumentsAnEmptyNameOrAnUnknownActionPrintTheUsage() throws Exception {
        // The double space in "add  B" leaves an empty name, so all three /cell lines and both
        // /jail lines should print their usage.
        String out = run("Steve join 0 0 0 0", "Steve /cell add", "Steve /cell add  B", "Steve /cell rename B",
                "Steve /jail add", "Steve /jail free Bob", "Steve /cells");
        // Splitting with limit -1 keeps trailing pieces, so the piece count minus one counts every
        // occurrence.
        assertEquals(3, out.split("\\[Steve] /cell<add:remove> <Cell_Name>", -1).length - 1);
        assertEquals(2, out.split("\\[Steve] /jail<add:release> <Player_Name>", -1).length - 1);
        // No cells exist, so the list is just the label and a space.
        assertThat(out, containsString("[Steve] Current Cells: \n"));
    }

    @Test
    public void duplicateCellIsRefusedAndNotSaved() throws Exception {
        String out = run("Steve join 1 2 3 0", "Steve /cell add A", "Steve join 7 8 9 -1", "Steve /cell add A", "Steve /cell remove X");
        assertThat(out, containsString("[Steve] Cell: A already exists."));
        assertThat(out, containsString("[Steve] Cell: X does not exist."));
        // The refused second add from 7 8 9 in dimension -1 left the saved cell at its first
        // position.
        assertEquals("1 2 3", Main.jsonToMap(file("jailCellData.json")).get("A").getPos().toString());
    }

    @Test
    public void jailRefusesNoCellsAnUnknownCellAnOfflinePlayerOrAPlayerAlreadyJailed() throws Exception {
        // Lines without a player name run as the console, so replies are tagged [Server]; the
        // first add comes before any cell exists.
        String out = run("Bob join 0 0 0 0", "/jail add Bob", "Steve join 1 2 3 0", "Steve /cell add A",
                "/jail add Bob Z", "/jail add Bob A", "/jail add Bob A", "/jail release Steve",
                "/jail add Ghost A", "/jail release Ghost");
        // Ghost never joined, so both his add and release answer that he is offline.
        assertThat(out, containsString("[Server] Ghost is not online.\n[Server] Ghost is not online.\n"));
        assertThat(out, containsString("[Server] You have no cells setup.\n"));
        assertThat(out, containsString("[Server] Cell Z does not exist.\n[Server] Successfully Jailed Bob in cell A\n[Server] Bob is already jailed.\n"));
        assertThat(out, containsString("[Server] Steve is not already jailed"));
    }

    @Test
    public void jsonHelpersTreatNullAndEmptyTextAsEmpty() {
        assertTrue(Main.jsonToMap(null).isEmpty());
        assertTrue(Main.jsonToMap("").isEmpty());
        assertTrue(Main.jsonToMapSS(null).isEmpty());
        assertTrue(Main.jsonToMapSS("").isEmpty());
        assertEquals("{}", Main.mapToJson(null));
        assertEquals("{}", Main.mapToJsonSS(null));
    }
}
