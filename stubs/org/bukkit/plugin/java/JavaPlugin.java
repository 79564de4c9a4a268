// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public String dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
			try {
				config.putAll(new Yaml().load(new FileInputStream(new File(dataFolder, "config.yml"))));
			} catch (IOException e) {
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		// Bukkit copies the bundled config.yml byte for byte, while here the in-memory config is
		// dumped instead.
		if (!new File(dataFolder, "config.yml").exists()) saveConfig();
	}

	public void saveConfig() {
		new File(dataFolder).mkdirs();
		try {
			Files.write(new File(dataFolder, "config.yml").toPath(), new Yaml().dump(config).getBytes("UTF-8"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
