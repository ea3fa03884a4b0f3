// Stand-in of a Bukkit server: loads the plug-in as a server does, then plays the server's part from typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final List<Player> players = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	public Server(File root) throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File(root, "plugins/" + description.get("name")), ((Map<String, ?>) description.get("commands")).keySet());
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.run(line);
			} catch (Exception e) {
				System.out.println("Cannot do \"" + line + "\": " + e);
			}
		}
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	/**
	 * Matches whole names only, ignoring case; CraftBukkit's getPlayer also falls back to a name
	 * prefix.
	 */
	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void run(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		Player player = words[0].equals("join") ? new Player(words[1]) : getPlayer(words[words[1].startsWith("/") ? 0 : 1]);
		InventoryView view = player.view;
		switch (words[0]) {
		case "join" -> players.add(player);
		case "give" -> player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
		case "show" -> {
			if (view != null) {
				print(view.getTitle() + ", cursor: " + view.cursor, view.top);
			}
			print("inventory", player.getInventory());
		}
		case "kill" -> {
			player.killer = words.length > 2 ? getPlayer(words[2]) : null;
			pluginManager.callEvent(new PlayerDeathEvent(player));
		}
		case "click", "drag" -> {
			int slot = Integer.parseInt(words[2]);
			int size = view.top.getSize();
			// Slot -999 is outside the window; a real server drops the cursor stack there, but
			// this stub moves nothing.
			Inventory clicked = slot == -999 ? null : slot < size ? view.top : player.getInventory();
			boolean shift = words.length > 3 && words[3].equals("shift");
			// Drags move nothing even when allowed; a real server spreads the cursor over the
			// dragged slots.
			var event = words[0].equals("drag") ? new InventoryDragEvent(view) : new InventoryClickEvent(view, clicked, shift);
			pluginManager.callEvent(event);
			System.out.println(words[0] + (event.isCancelled() ? " cancelled" : " done"));
			if (!event.isCancelled() && clicked != null) {
				int index = slot < size ? slot : slot - size;
				ItemStack item = clicked.getItem(index);
				// The whole stack goes to the first empty slot; a real server first merges it into
				// like stacks.
				if (shift) {
					(clicked == view.top ? player.getInventory() : view.top).addItem(item);
					clicked.setItem(index, null);
				} else {
					clicked.setItem(index, view.cursor);
					view.cursor = item;
				}
			}
		}
		case "close" -> {
			pluginManager.callEvent(new InventoryCloseEvent(view));
			player.view = null;
			if (view.cursor != null) {
				player.getInventory().addItem(view.cursor);
			}
		}
		default -> plugin.getCommand(words[1].substring(1)).execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		}
	}

	private static void print(String title, Inventory inventory) {
		System.out.println(title);
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				System.out.println("  " + slot + ": " + inventory.getItem(slot));
			}
		}
	}
}
