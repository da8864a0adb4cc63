/*
 * Checks the GoldDropDeath plug-in end to end. start builds a StandInServer over the temporary
 * folder, sends all of its printing into output, and loads target/classes, which enables the
 * plug-in. type then feeds console lines and returns only what those lines printed. In that text a
 * player's own messages carry a [name] tag and console lines do not, and the kill and reload
 * checks rely on that difference.
 */
package com.privira.zoijosner.GoldDropDeath;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Drives the plug-in through the stand-in server, which loads this module's classes and plugin.yml. */
class GoldDropDeathTest
{
	@TempDir
	File folder;
	final ByteArrayOutputStream output = new ByteArrayOutputStream();
	StandInServer server;

	void start() throws Exception
	{
		server = new StandInServer(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
		server.load(new File("target/classes"));
	}

	String type(String lines) throws Exception
	{
		// Output is cleared for each batch so a check cannot match earlier text; for this reason
		// the enable check reads output without going through type.
		output.reset();
		server.console(new BufferedReader(new StringReader(lines)));
		return output.toString(StandardCharsets.UTF_8);
	}

	File config()
	{
		return new File(folder, "plugins/GoldDropDeath/config.yml");
	}

	@Test
	void enableWritesConfigAndRegistersListener() throws Exception
	{
		start();
		assertTrue(output.toString(StandardCharsets.UTF_8).contains("GoldDropDeath Plugin Loaded!"));
		assertTrue(Files.readString(config().toPath()).contains("BroadcastKill: '&c%killer% &7killed &c%player%'"));
		assertTrue(type("death alex\n").contains("alex dropped GOLD_INGOT x1"));
	}

	@Test
	void enableKeepsEditedValuesAndAddsMissingOnes() throws Exception
	{
		config().getParentFile().mkdirs();
		// Only PlayerKilled is set, so the expected Prefix line and the § prefix in steve's
		// message must both come from the bundled defaults.
		Files.writeString(config().toPath(), "Message:\n  PlayerKilled: Got %player%\n");
		start();
		String saved = Files.readString(config().toPath());
		assertTrue(saved.contains("PlayerKilled: Got %player%") && saved.contains("Prefix: '&6[GoldDropDeath]'"));
		assertTrue(type("death alex steve\n").contains("[steve] §6[GoldDropDeath] Got alex"));
	}

	@Test
	void goldOnDeathIsSizedByTheHighestTier() throws Exception
	{
		start();
		// alex holds tiers 2 and 10 and drops 10 ingots, not 2 or 12; bob holds none and drops 1.
		String out = type("perm alex GoldDropDeath.mult.2\nperm alex GoldDropDeath.mult.10\nperm carl GoldDropDeath.mult.64\n"
				+ "death alex steve\ndeath bob\ndeath carl\n");
		assertTrue(out.contains("alex dropped 5 XP\nalex dropped GOLD_INGOT x10\n"));
		assertTrue(out.contains("bob dropped 5 XP\nbob dropped GOLD_INGOT x1\n"));
		assertTrue(out.contains("carl dropped GOLD_INGOT x64\n"));
	}

	@Test
	void killMessagesOnlyWithAKiller() throws Exception
	{
		start();
		String out = type("death alex steve\ndeath bob\n");
		// The leading newline puts the broadcast at the start of a line, so it carries no [name]
		// tag and was not sent to any single player.
		assertTrue(out.contains("\n§6[GoldDropDeath] §csteve §7killed §calex\n"));
		assertTrue(out.contains("[alex] §6[GoldDropDeath] §7You were killed by §csteve\n"));
		assertTrue(out.contains("[steve] §6[GoldDropDeath] §7You killed §calex\n"));
		assertTrue(out.contains("\nbob died\n"));
		assertFalse(out.contains("[bob]"));
	}

	@Test
	void reloadNeedsThePermissionAndReachesTheKillMessages() throws Exception
	{
		start();
		Files.writeString(config().toPath(), "Message:\n  Prefix: '&6[New]'\n  BroadcastKill: '%killer% beat %player%'\n"
				+ "  PlayerDeath: Lost\n  PlayerKilled: Won\n");
		// Without GoldDropDeath.reload, bob gets no reply at all and the next kill still uses the
		// old BroadcastKill. After perm, the same lines show that the new file is read only on
		// reload.
		String denied = type("cmd bob gddreload\ndeath alex steve\n");
		assertFalse(denied.contains("[bob]"));
		assertTrue(denied.contains("§csteve §7killed §calex"));
		String reloaded = type("perm bob GoldDropDeath.reload\ncmd bob gddreload\ndeath alex steve\n");
		assertTrue(reloaded.contains("[bob] §aReloaded GoldDropDeath config!"));
		assertTrue(reloaded.contains("§6[New] steve beat alex") && reloaded.contains("[steve] §6[New] Won"));
	}
}
