package com.velnevik.BountySystem;

import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the plug-in through the stand-in server, with lines typed as a player types them.
 */
class BountySystemTest {

	@TempDir
	File root;
	Server server;

	@BeforeEach
	void start() throws Exception {
		ListManger.bountyList.clear();
		ListManger.playerbounty.clear();
		ListManger.collectedbounty.clear();
		server = new Server(root);
	}

	void type(String... lines) throws Exception {
		for(String line : lines) {
			server.run(line);
		}
	}

	List<String> said(String name) {
		return Bukkit.getPlayer(name).messages;
	}

	@Test
	void serverLoadsAndEnablesPlugin() throws Exception {
		assertTrue(new File(root, "plugins/BountySystem/config.yml").exists());
		type("join alice", "alice /bountyset", "alice /bountylist", "alice /bountyget");
		assertEquals(List.of(GREEN + "/bounty <playername> <Bounty Material> <Ammount>", RED + "There are no bounty active!",
				RED + "You have no bounty to collect!"), said("alice").subList(3, 6));
	}
}
