/*
 * Tests the plug-in end to end: each test scripts Server.main through System.in and matches what
 * it prints to System.out. Script lines are join NAME PERMISSIONS, NAME /command ARGS, or NAME and
 * chat text. Each test starts without config.yml, so enabling writes the bundled default.
 */
package me.GarteZa.FancyChat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FancyChatTest {

	static final Path CONFIG = Paths.get("plugins/FancyChat/config.yml");
	static final byte[] OWN = "Group A:\n  Prefix: '&1[Own] '\n".getBytes();

	@BeforeEach
	void removeConfig() throws IOException {
		Files.deleteIfExists(CONFIG);
	}

	static String run(InputStream input) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(input);
		// Output is taken as UTF-8 so the § colour signs survive.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(null);
		return out.toString("UTF-8");
	}

	static String run(String lines) throws Exception {
		return run(new ByteArrayInputStream(lines.getBytes()));
	}

	@Test
	void startLogsAndWritesDefaultConfig() throws Exception {
		List<String> log = new ArrayList<>();
		Logger logger = Logger.getLogger("FancyChat");
		// add returns true, so the records are still logged while being collected.
		logger.setFilter(record -> log.add(record.getMessage()));
		run("");
		logger.setFilter(null);
		assertEquals("[FancyChat Has been Enabled (V1.0), FancyChat Has been Disabled (V1.0)]", log.toString());
		assertTrue(Files.exists(CONFIG));
	}

	@Test
	void fcinfoSendsAuthorVersionDescriptionAndLink() throws Exception {
		// The console's reply is a bare line with no [NAME] prefix.
		assertTrue(run("join Bob\nBob /fcinfo\nconsole /fcinfo\n").matches("(?s)\\[Bob] .*SampleDev[^{]*\"hoverEvent.*Version: §61.0.*Description.*mkremins.*hoverEvent.*open_url.*\n§cOnly players can use this command\n"));
	}

	@Test
	void fcreloadRereadsTheEditedConfigWithPermissionOnly() throws Exception {
		// Read first only after onEnable has written the default file, so the edit lands between
		// start and the commands; -1 then hands over to the script.
		InputStream editAfterStart = new InputStream() {
			public int read() throws IOException {
				Files.write(CONFIG, OWN);
				return -1;
			}
		};
		String lines = "join Al fc.chat fc.relaod\njoin Bob\nBob /fcreload\nAl /fcreload\nAl hi\n";
		// The last two lines are Al's chat as received by Al and then by Bob.
		assertTrue(run(new SequenceInputStream(editAfterStart, new ByteArrayInputStream(lines.getBytes()))).matches("\\[Bob] §cSorry.*\n\\[Al] §aConfig was reloaded!\n\\[Al] .*§1\\[Own] .*\n.*\n"));
	}

	@Test
	void chatBecomesGroupAMessageForEveryOnlinePlayer() throws Exception {
		// &4there stays raw: the player's own text is not colour-translated.
		String message = "[{\"text\":\"§7[Member] \"},{\"text\":\"Al\",\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/msg Al \"},"
				+ "\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"§eMessage me\"}},{\"text\":\": hi &4there\"}]\n";
		assertEquals("[Al] " + message + "[Bob] " + message, run("join Al fc.chat\njoin Bob\nAl hi &4there\n"));
	}

	@Test
	void playerWithInheritedGroupsSendsOneMessageOfTheHighest() throws Exception {
		assertTrue(run("join Al fc.chat fc.chat.b\nAl hi\n").matches("\\[Al] .*§a\\[VIP] .*\n"));
	}

	@Test
	void playerWithoutPermissionChatsAsUsual() throws Exception {
		// Without fc.chat the chat goes out in the server's default form, in join order.
		assertEquals("[Bob] <Bob> hi\n[Al] <Bob> hi\n", run("join Bob\njoin Al\nBob hi\n"));
	}
}
