// Stand-in of the Bukkit API.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values;
	private final FileConfiguration defaults;

	public FileConfiguration(InputStream in, FileConfiguration defaults) {
		Map<String, Object> read = in == null ? null : new Yaml().load(in);
		this.values = read == null ? new HashMap<>() : read;
		this.defaults = defaults;
	}

	public Options options() {
		return new Options();
	}

	public List<?> getList(String path) {
		Object value = values.get(path);
		// A non-list value throws ClassCastException here; Bukkit's getList returns null instead.
		return value == null && defaults != null ? defaults.getList(path) : (List<?>) value;
	}

	public static class Options {

		public boolean copyDefaults() {
			return false;
		}
	}
}
