// Stand-in of the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private final Map<String, Command> commands = new HashMap<>();
	private File configFile;
	private FileConfiguration config;

	public void init(File dataFolder, Set<String> commandNames) {
		configFile = new File(dataFolder, "config.yml");
		for (String name : commandNames) {
			commands.put(name, new Command());
		}
	}

	/**
	 * Abstract here, so a plugin must define both methods; Bukkit's JavaPlugin gives empty
	 * defaults.
	 */
	public abstract void onEnable();

	public abstract void onDisable();

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			try (InputStream bundled = getClass().getResourceAsStream("/config.yml");
					InputStream saved = configFile.exists() ? new FileInputStream(configFile) : null) {
				config = new FileConfiguration(saved, new FileConfiguration(bundled, null));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(bundled, configFile.toPath());
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
