// Stand-in of a Bukkit server: loads the plug-in as a server does, then plays the server's part from typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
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
		boolean typed = words.length > 1 && words[1].startsWith("/");
		Player player = words[0].equals("join") ? new Player(words[1]) : getPlayer(words[typed ? 0 : 1]);
		if (player == null) {
			System.out.println("Not online: " + line);
			return;
		}
		if (typed) {
			Command command = plugin.getCommand(words[1].substring(1));
			if (command == null) {
				System.out.println("Unknown command: " + words[1]);
			} else {
				command.execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			}
			return;
		}
		InventoryView view = player.view;
		switch (words[0]) {
		case "join" -> players.add(player);
		case "give" -> player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
		case "show" -> {
			int own = 0;
			if (view != null) {
				print(view.getTitle(), view.top, 0);
				System.out.println("cursor: " + view.cursor);
				own = view.top.getSize();
			}
			print("inventory", player.getInventory(), own);
		}
		default -> System.out.println("Unknown line: " + line);
		}
	}

	private static void print(String title, Inventory inventory, int first) {
		System.out.println(title);
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				System.out.println("  " + (first + slot) + ": " + inventory.getItem(slot));
			}
		}
	}
}
