// Stand-in for Bukkit's server; main hosts the plugin.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static Bukkit server;
	private final List<Listener> listeners = new ArrayList<>();

	public static Bukkit getServer() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, while Bukkit records it as the listener's owner.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public static void main(String[] args) throws Exception {
		Map<?, ?> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.dataFolder = args.length > 0 ? args[0] : "plugins/Stop";
		server = new Bukkit();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.split(" ");
			Player player = new Player(words[0], Arrays.asList(words[1].split(",")));
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line.substring(line.indexOf('/')));
			for (Listener listener : server.listeners) {
				for (Method method : listener.getClass().getMethods()) {
					// Every annotated method gets the event, whatever its parameter type or
					// priority, while Bukkit dispatches by event type and priority.
					if (method.isAnnotationPresent(EventHandler.class))
						method.invoke(listener, event);
				}
			}
			if (event.isCancelled()) continue;
			String label = words[2].substring(1);
			if (((Map<?, ?>) description.get("commands")).containsKey(label)) {
				plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 3, words.length));
			} else {
				player.sendMessage("Unknown command.");
			}
		}
	}
}
