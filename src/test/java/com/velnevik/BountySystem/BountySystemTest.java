/*
 * Runs the plugin end to end through org.bukkit.Server here: each test starts a server on its own
 * temporary folder, joins alice, bob and carol, types command and action lines, then checks what
 * each player was sent, their inventories and open views, and ListManger's static maps. Message
 * indexes in the assertions count every line a player has received since joining, broadcasts
 * included.
 */
package com.velnevik.BountySystem;

import static org.bukkit.ChatColor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BountySystemTest {

	static final String USAGE = "/bountyset <playername> <Bounty Material> <Ammount>";

	/**
	 * JUnit gives each test its own empty folder, so a config file saved by one test never reaches
	 * another.
	 */
	@TempDir
	File root;
	Server server;

	@BeforeEach
	void start() throws Exception {
		// ListManger's maps are static and outlive each Server, so they must be emptied before
		// every start.
		ListManger.bountyList.clear();
		ListManger.playerbounty.clear();
		ListManger.collectedbounty.clear();
		server = new Server(root);
		type("join alice", "join bob", "join carol");
	}

	void type(String... lines) throws Exception {
		for(String line : lines) {
			server.run(line);
		}
	}

	List<String> said(String name) {
		return server.getPlayer(name).messages;
	}

	@Test
	void serverLoadsAndEnablesPlugin() throws Exception {
		assertTrue(new File(root, "plugins/BountySystem/config.yml").exists());
		type("alice /bountyset", "alice /bountylist", "alice /bountyget");
		// A bare /bountyset sends four lines, the last being the green usage at index 3; the next
		// two are the refusals from /bountylist and /bountyget.
		assertEquals(List.of(GREEN + USAGE, RED + "There are no bounty active!", RED + "You have no bounty to collect!"), said("alice").subList(3, 6));
	}

	@Test
	void bountysetTakesItemsAndTellsOthers() throws Exception {
		// The 40 and 30 diamonds land in slots 0 and 1; taking 64 empties slot 0 (40) and takes 24
		// from slot 1, leaving 30 - 24 = 6.
		type("give alice DIAMOND 40", "give alice DIAMOND 30", "alice /bountyset bob diamond 64");
		Inventory inventory = server.getPlayer("alice").getInventory();
		assertNull(inventory.getItem(0));
		assertEquals(6, inventory.getItem(1).getAmount());
		assertEquals(List.of(GOLD + "You set a bounty for " + RED + "bob", GREEN + "64 DIAMOND has beed removed to your inventory."), said("alice"));
		assertEquals(List.of(GOLD + "A BOUNTY HAS BEEN SET FOR " + RED + "bob"), said("carol"));
		// The target, bob, gets the same broadcast as the bystander carol.
		assertEquals(said("carol"), said("bob"));
		type("alice /bountyset bob diamond 6");
		// A second bounty on the same target is added to bob's list rather than replacing the
		// first.
		assertEquals(2, ListManger.playerbounty.get("bob").size());
	}

	@Test
	void bountysetRefusals() throws Exception {
		type("give alice DIRT 5", "give alice DIAMOND 5", "give alice DIAMOND 5");
		// Slot 0 holds dirt and slots 1 and 2 diamonds, so with meta on slot 2 only the 5 diamonds
		// in slot 1 count, and the request for 6 below is refused.
		server.getPlayer("alice").getInventory().getItem(2).setItemMeta(new ItemMeta());
		for(String line : new String[] {"", "bob diamond", "bob 5 5", "bob diamond x", "bob foo 5", "bob diamond 0", "dave diamond 5", "alice diamond 5", "bob diamond 6", "bob dirt 5"}) {
			type("alice /bountyset " + line);
		}
		// Indexes 0 to 3 hold the bare /bountyset's four lines, as in the first test, and the
		// refusals follow in the order the lines were typed.
		assertEquals(List.of(RED + "Invalid command", RED + USAGE, RED + "Invalid, materials should not contain numbers", RED + "Invalid, ammount should contain numbers",
				RED + "Please enter a valid materials!", RED + "Invalid, ammount should be greater than zero", RED + "Your target is currently OFFLINE",
				RED + "You can't set a bounty for yourself", RED + "You don't have enought material", RED + "INVALID MATERIALS"), said("alice").subList(4, 14));
		for(int i = 0; i<54; i++) {
			// With 54 placeholder targets, each mapped to null, the next /bountyset meets the
			// limit message checked below.
			ListManger.playerbounty.put("p" + i, null);
		}
		type("alice /bountyset bob diamond 5");
		assertEquals(RED + "Please kill a player first before setting another bounty.", said("alice").get(15));
	}

	@Test
	void configuredMaterialsCountFromNextStart() throws Exception {
		Files.writeString(new File(root, "plugins/BountySystem/config.yml").toPath(), "Possible Materials: [DIRT]");
		// start() clears the maps and builds a new Server on the same folder, whose plugin reads
		// the file just written.
		start();
		type("give alice DIRT 5", "give alice DIAMOND 5", "alice /bountyset bob dirt 5", "alice /bountyset bob diamond 5");
		assertEquals(Material.DIRT, ListManger.playerbounty.get("bob").get(0).getType());
		// Index 2 follows the two lines of the accepted dirt bounty; diamond is refused because
		// the file no longer lists it.
		assertEquals(RED + "INVALID MATERIALS", said("alice").get(2));
	}

	@Test
	void bountylistShowsTargets() throws Exception {
		type("give alice DIAMOND 9", "give alice IRON_INGOT 9", "alice /bountyset bob diamond 1", "alice /bountyset bob iron_ingot 1",
				"alice /bountyset bob diamond 1", "alice /bountyset carol diamond 1", "bob /bountylist");
		InventoryView view = server.getPlayer("bob").view;
		assertEquals("Bounty Names", view.getTitle());
		// bob holds two diamond bounties yet DIAMOND is listed once; bob fills slot 0 and carol
		// slot 1.
		assertEquals("1 PAPER \"" + GOLD + "bob\" [" + GREEN + "POSSIBLE REWARDS ARE:, " + AQUA + "DIAMOND, " + AQUA + "IRON_INGOT]", view.top.getItem(0).toString());
		assertEquals("1 PAPER \"" + GOLD + "carol\" [" + GREEN + "POSSIBLE REWARDS ARE:, " + AQUA + "DIAMOND]", view.top.getItem(1).toString());
	}

	@Test
	void killerCollectsBountyWithBountyget() throws Exception {
		// The second "kill bob carol" finds no bounty left, "kill bob" has no killer and "kill bob
		// bob" is a self-kill; neither of the last two clears the 3-diamond bounty, which carol's
		// final kill collects.
		type("give alice DIAMOND 9", "alice /bountyset bob diamond 2", "kill bob carol", "kill bob carol", "alice /bountylist",
				"alice /bountyset bob diamond 3", "kill bob", "kill bob bob", "kill bob carol", "carol /bountyget");
		assertEquals(RED + "There are no bounty active!", said("alice").get(2));
		// Carol's index 0 is the broadcast of the first bounty; indexes 1 and 2 come from her
		// first kill.
		assertEquals(List.of(GREEN + "Please claime your bounty", GREEN + "/bountyget"), said("carol").subList(1, 3));
		InventoryView view = server.getPlayer("carol").view;
		assertEquals("Collected Bounty", view.getTitle());
		// Both payouts build up in carol's list in kill order, and slot 2 stays empty.
		assertEquals("[2 DIAMOND, 3 DIAMOND, null]", Arrays.asList(view.top.getContents()).subList(0, 3).toString());
	}

	/**
	 * Leaves carol, bob's killer, viewing Collected Bounty with 2 diamonds in slot 0 and 3 in slot
	 * 1, after four lines sent to her.
	 */
	void collect() throws Exception {
		type("give alice DIAMOND 9", "alice /bountyset bob diamond 2", "alice /bountyset bob diamond 3", "kill bob carol", "carol /bountyget");
	}

	@Test
	void bountyNamesIsForLookingOnly() throws Exception {
		type("give alice DIAMOND 1", "alice /bountyset carol diamond 1", "bob /bountylist", "click bob 0", "click bob 0 shift");
		// Neither a plain click nor a shift click takes the paper out of Bounty Names.
		assertNull(server.getPlayer("bob").view.cursor);
		assertTrue(server.getPlayer("bob").getInventory().isEmpty());
	}

	@Test
	void collectedBountyLetsStacksOutOnly() throws Exception {
		collect();
		// Clicking slot 0 lifts the 2 diamonds onto the cursor; placing them on slot 1 and
		// shift-clicking carol's own slot (54 is her slot 0) must be refused, or her slot 0 would
		// not end with 2. A plain click on 54 drops the cursor there, and shift-clicking slot 1
		// sends the 3 diamonds to her next free slot.
		type("click carol -999", "click carol 0", "click carol 1", "drag carol 0", "click carol 54", "click carol 54 shift", "click carol 1 shift");
		Inventory own = server.getPlayer("carol").getInventory();
		assertEquals(RED + "You are not allowed to add an Item here.", said("carol").get(4));
		assertEquals("[2 DIAMOND, 3 DIAMOND]", List.of(own.getItem(0), own.getItem(1)).toString());
		assertTrue(server.getPlayer("carol").view.top.isEmpty());
	}

	@Test
	void closeKeepsWhatIsLeft() throws Exception {
		collect();
		// Closing after slot 0 is emptied stores only what is left, and /bountyget lays it out
		// again from slot 0.
		type("click carol 0 shift", "close carol", "carol /bountyget");
		assertEquals("[3 DIAMOND]", ListManger.collectedbounty.get("carol").toString());
		type("click carol 0 shift", "close carol", "carol /bountyget");
		// Once a close leaves nothing, carol's entry is gone rather than an empty list, because
		// GetBounty answers this way only for a missing entry.
		assertEquals(RED + "You have no bounty to collect!", said("carol").get(4));
	}
}
