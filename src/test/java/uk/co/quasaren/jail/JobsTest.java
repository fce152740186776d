/*
 * Runs each jail feature as console lines and checks chat output and the two saved JSON files:
 * cell add, remove and list, jailing and release, name completion, and the blocks on commands,
 * clicks and respawn for jailed players. runAfter puts TWO_CELLS or BOB_IN_A ahead of a test's own
 * lines.
 */
package uk.co.quasaren.jail;

import static org.hamcrest.CoreMatchers.anyOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

import uk.co.quasaren.jail.data.CellLocation;
import uk.co.quasaren.jail.data.JailCells;
import uk.co.quasaren.jail.data.JailData;
import uk.co.quasaren.jail.main.Main;

/** One test a job, through the console lines a user types. */
public class JobsTest extends ConsoleTest {
    /**
     * Steve joins as x y z dimension: 10 64 -5 in 0 for A, then 20 40 30 in -1 for B, so the cells
     * differ in both position and dimension.
     */
    private static final String[] TWO_CELLS = {"Steve join 10 64 -5 0", "Steve /cell add A", "Steve join 20 40 30 -1", "Steve /cell add B"};
    private static final String[] BOB_IN_A = {"Steve join 10 64 -5 0", "Steve /cell add A", "Bob join 0 70 0 -1", "Steve /jail add Bob A"};

    private String runAfter(String[] setup, String... lines) throws Exception {
        String[] all = new String[setup.length + lines.length];
        System.arraycopy(setup, 0, all, 0, setup.length);
        System.arraycopy(lines, 0, all, setup.length, lines.length);
        return run(all);
    }

    @Test
    public void cellsAndJailedPlayersComeBackAtTheNextStart() throws Exception {
        runAfter(BOB_IN_A, "Steve /cell add C");
        // A new process starts with nothing in memory.
        JailCells.getCells().clear();
        JailData.getJailedUsers().clear();
        // With memory cleared, the listed cells and Bob's refusal can only come from files the
        // first run saved in the same folder.
        String out = run("/cells", "Bob join 0 0 0 0", "Bob /cells");
        // Cell order is not fixed, so either order passes.
        assertThat(out, anyOf(containsString("[Server] Current Cells: A, C, "), containsString("[Server] Current Cells: C, A, ")));
        assertThat(out, containsString("[Bob] You cannot use commands whilst jailed.\n"));
        assertThat(out, not(containsString("[Bob] Current Cells")));
    }

    @Test
    public void cellAddRecordsTheSendersPositionAndDimension() throws Exception {
        String out = run("Steve join 20 40 30 -1", "Steve /cell add B");
        assertThat(out, containsString("[Steve] Added new cell: B at: [20] [40] [30]"));
        CellLocation cell = Main.jsonToMap(file("jailCellData.json")).get("B");
        // The cell keeps Steve's dimension -1 as well as his position.
        assertEquals("20 40 30 -1", cell.getPos() + " " + cell.getDimID());
    }

    @Test
    public void cellRemoveDropsTheCellFromListAndFile() throws Exception {
        String out = runAfter(TWO_CELLS, "Steve /cell remove B", "/cells");
        assertThat(out, containsString("[Steve] Cell: B has been removed."));
        assertThat(out, containsString("[Server] Current Cells: A, \n"));
        assertEquals(Collections.singleton("A"), Main.jsonToMap(file("jailCellData.json")).keySet());
    }

    @Test
    public void cellsListsEveryCell() throws Exception {
        String out = runAfter(TWO_CELLS, "Steve /cells");
        assertThat(out, anyOf(containsString("[Steve] Current Cells: A, B, \n"), containsString("[Steve] Current Cells: B, A, \n")));
    }

    @Test
    public void jailAddMovesThePlayerIntoTheCellAndRecordsIt() throws Exception {
        String out = runAfter(TWO_CELLS, "Bob join 0 70 0 0", "Steve /jail add Bob B", "Bob where", "Carl join 5 5 5 0", "Steve /jail add Carl", "Carl where");
        assertThat(out, containsString("[Steve] Successfully Jailed Bob in cell B"));
        // Jailing moves Bob from dimension 0 into B's dimension -1 as well as its position.
        assertThat(out, containsString("Bob is at 20 40 30 in dimension -1"));
        // Carl is jailed without a cell name, so either cell's position is accepted.
        assertThat(out, anyOf(containsString("Carl is at 10 64 -5 in dimension 0"), containsString("Carl is at 20 40 30 in dimension -1")));
        Map<String, String> jailed = Main.jsonToMapSS(file("jailedUsersData.json"));
        // Records are keyed by the player's UUID, with the cell name as value; Bob and Carl give
        // two.
        assertEquals("B", jailed.get(uuid("Bob")));
        assertEquals(2, jailed.size());
    }

    @Test
    public void jailReleaseTellsBothAndDropsTheRecord() throws Exception {
        String out = runAfter(BOB_IN_A, "/jail release Bob", "Bob /cells");
        assertThat(out, containsString("[Bob] You have been released from jail."));
        assertThat(out, containsString("[Server] Successfully removed Bob from jail."));
        assertThat(out, containsString("[Bob] Current Cells: A, "));
        assertEquals(0, Main.jsonToMapSS(file("jailedUsersData.json")).size());
    }

    @Test
    public void jailCompletesOnlinePlayerNamesUpToTheSecondArgument() throws Exception {
        // Args are add and B first, matching Bob and Bill in join order but not Steve; the
        // trailing space then makes an empty third word, which gets no suggestions.
        String out = run("Steve join 0 0 0 0", "Bob join 0 0 0 0", "Bill join 0 0 0 0", "Steve tab /jail add B", "Steve tab /jail add Bob ");
        assertThat(out, containsString("Suggestions: [Bob, Bill]\nSuggestions: none\n"));
    }

    @Test
    public void jailedPlayersBlockInteractionIsCancelled() throws Exception {
        String out = runAfter(BOB_IN_A, "Bob click LEFT_CLICK_BLOCK", "Bob click RIGHT_CLICK_BLOCK", "Steve click LEFT_CLICK_BLOCK");
        // Both of Bob's clicks are cancelled but only the first sends a message; Steve is not
        // jailed, so his click is allowed.
        assertThat(out, containsString("[Bob] You cannot interact with blocks whilst jailed.\nClick cancelled\nClick cancelled\nClick allowed\n"));
    }

    @Test
    public void jailedPlayersCommandsAreRefusedButTheConsolesRun() throws Exception {
        String out = runAfter(BOB_IN_A, "Bob /cells", "/cells");
        // The console is no jailed player, so its /cells runs right after Bob's refusal.
        assertThat(out, containsString("[Bob] You cannot use commands whilst jailed.\n[Server] Current Cells: A, \n"));
    }

    @Test
    public void jailedPlayerRespawnsInHisCell() throws Exception {
        String out = runAfter(BOB_IN_A, "Bob respawn", "Bob where");
        // Respawn first puts Bob at 0 64 0 in dimension 0, so seeing A's position means the mod
        // moved him back.
        assertThat(out, containsString("Bob is at 10 64 -5 in dimension 0"));
    }
}
