/*
 * Each type call boots the stub server once, feeding lines of player name, comma-separated
 * permissions and command, and returns the printed replies without color codes. Calls in one test
 * share its data folder, so saves carry over, while each test instance gets a fresh folder.
 */
package me.dj;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class StopTest {
	private final String folder = "target/data" + System.nanoTime();

	private String type(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		Bukkit.main(new String[] {folder});
		return out.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	@Test
	public void setAddsASlashAndListNumbersTheSavedCommands() throws Exception {
		type("a admin.perms /set pl /ver\nb - /set x");
		// Only two entries appear, so b's /set without admin.perms changed nothing.
		assertTrue(type("a admin.perms /blocked list").contains("[0] /pl\n[a] [1] /ver\n[a] ---"));
	}

	@Test
	public void removeSavesWithoutThatIndex() throws Exception {
		// With two entries saved, index 2 is out of range and gets the valid-index reply, while
		// removing 0 leaves /ver.
		assertTrue(type("a admin.perms /set pl ver\na admin.perms /blocked remove 2\na admin.perms /blocked remove 0").contains("valid index"));
		assertTrue(type("a admin.perms /blocked list").contains("[0] /ver\n[a] ---"));
	}

	@Test
	public void blocksUnlessOpOrBypass() throws Exception {
		// Matching ignores case, and op and stop.bypass pass through to the stub's unknown-command
		// reply.
		assertTrue(type("a admin.perms /set pl\ns - /PLUGINS\no op /plugins\nb stop.bypass /plugins").contains("[s] You may not use that command!\n[o] Unknown command.\n[b] Unknown command."));
	}
}
