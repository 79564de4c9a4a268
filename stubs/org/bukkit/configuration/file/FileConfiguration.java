// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.List;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public FileConfiguration options() {
		return this;
	}

	/**
	 * This is ignored here, while in Bukkit it makes default values get saved too.
	 */
	public void copyDefaults(boolean copy) {
	}

	public List<?> getList(String path) {
		return (List<?>) get(path);
	}

	public List<String> getStringList(String path) {
		return (List<String>) get(path);
	}

	public String getString(String path) {
		return (String) get(path);
	}

	public void set(String path, Object value) {
		put(path, value);
	}
}
