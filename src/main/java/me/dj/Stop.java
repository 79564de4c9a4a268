/*
 * A Bukkit plugin that keeps a list of blocked command prefixes in its config under "stopCommands"
 * and cancels player commands that start with any of them. The admin commands "set" append
 * entries, "blocked list" shows them with zero-based indexes, and "blocked remove" deletes one by
 * index. Each change rewrites the whole list and saves the config. The listener reads the list
 * again on every command, so edits take effect at once.
 */
package me.dj;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Stop extends JavaPlugin implements Listener{
	@Override
	public void onEnable(){
        // Merges the bundled default values into the loaded config so "stopCommands" and
        // "disallowed" exist. saveDefaultConfig writes config.yml only when it is absent.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
		// Registers this plugin as its own listener so that onPlayerCommand receives events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
		
	}
	
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("blocked")){
			if(!p.hasPermission("admin.perms")){
				tell(p, "&cYou do not have permission!");
				return true;
			}
			if(args.length == 0 || args.length > 2){
				tell(p, "&cSorry! Proper usage is &e/blocked <list/remove> &c!");
				return true;
			}
			if(args[0].equalsIgnoreCase("list")){
				if(args.length != 1){
					tell(p, "&cSorry! Proper usage is &e/blocked list &c!");
					return true;
				}
				// Copies the entries into a list in config order, so the printed indexes match the
				// positions that remove uses.
				List<?> rawCommands = getConfig().getList("stopCommands");
				List<String> commands = new ArrayList<>();
				for(Object o : rawCommands){
					commands.add((String)o);
				}
				tell(p, "&7---------------------------");
				tell(p, "&cBlocked Commands");
				tell(p, "&7---------------------------");
				int i = 0;
				for(String s : commands){
					// With the entries ["/pl", "/?"], this prints [0] /pl and then [1] /?.
					tell(p, "&7[&c" + i + "&7] &e" + s);
					i++;
				}
				tell(p, "&7---------------------------");
			}
			if(args[0].equalsIgnoreCase("remove")){
				if(args.length != 2){
					tell(p, "&cSorry! Proper usage is &e/blocked remove <#> &c!");
					return true;
				}
				List<?> rawCommands = getConfig().getList("stopCommands");
				List<String> commands = new ArrayList<>();
				for(Object o : rawCommands){
					commands.add((String)o);
				}
				// The valid range runs from 0 to size minus 1, so with two entries "2" is
				// rejected.
				if(Integer.parseInt(args[1]) < 0 || Integer.parseInt(args[1]) >= commands.size()){
					tell(p, "&cSorry! You must enter a valid index! (&eNumber of command in /blocked list&c)");
					return true;
				}
				tell(p, "&cAttempting to remove " + commands.get(Integer.parseInt(args[1])) + " ...");
				try{
					// remove(int) deletes by position, not by value. Later entries shift down one
					// place, so indexes shown by an earlier list no longer line up.
					commands.remove(Integer.parseInt(args[1]));
					tell(p, "&aRemoved blocked command successfully!");
					getConfig().set("stopCommands", commands);
                    this.saveConfig();
				}
				catch(NullPointerException e){
					tell(p, "&cAn error has occured while trying to remove index " + args[1]);
					return true;
				}
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("set")) {
			if(!p.hasPermission("admin.perms")){
				tell(p, "&cYou do not have permission!");
				return true;
			}
			if (args.length == 0) {
				tell(p,"&3Please specify the command like this: /set <stopCommand1> [stopCommand2] [stopCommand3] ...");
				tell(p,"&3Ex. /set ?");
				tell(p,"&3OR /set /?");
				tell(p,"&3Doing it like above will disallow the usage of that command instantly!");
				return true;
			}
			for (String arg : args) {
				String add = arg;
				tell(p, "&aAdding " + arg + " to the config!");
				// Adds a leading slash because the player's command message starts with "/". For
				// example, "pl" is stored as "/pl".
				if(!arg.startsWith("/"))
					add = "/" + arg;
				try{
					// Reads the list again for each argument so each addition builds on the one
					// saved just before. Duplicate entries are not checked.
					List<?> rawCommands = getConfig().getList("stopCommands");
					List<String> commands = new ArrayList<>();
					for(Object o : rawCommands){
						commands.add((String)o);
					}
					commands.add(add);
					getConfig().set("stopCommands", commands);
                    this.saveConfig();
					tell(p, "&aAdded " + add + " successfully!");
				}
				catch(NullPointerException e){
					e.printStackTrace();
					tell(p, "&cError adding '" + add + "' send the console logs in a DM to the creator on spigot! to have it fixed!");
					tell(p, "&cSpigot link: https://forum.example/threads/plugin-thread.1/");
					tell(p, "&eError: &cNullPointerException");
				
				}
			}
			return true;
	}
		return true;
}	
	/**
	 * Turns &-prefixed codes into chat colors before sending.
	 */
	public void tell(CommandSender toWhom, String Message) {
		toWhom.sendMessage(ChatColor.translateAlternateColorCodes('&',  Message));
	}


	// Cancels any command starting with a configured blocked prefix unless the player is op or can bypass
	@EventHandler
	public void onPlayerCommand(PlayerCommandPreprocessEvent e) {
		String stopMessage;
		if(e.getPlayer().isOp() || e.getPlayer().hasPermission("stop.bypass")) return;
		stopMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("disallowed"));
		for(String stop : getConfig().getStringList("stopCommands")) {
			// Matches a case-insensitive prefix, so "/pl" blocks "/PLUGINS" and also "/plot".
			if(e.getMessage().regionMatches(true, 0, stop, 0, stop.length())){
				e.setCancelled(true);
				e.getPlayer().sendMessage(stopMessage);
				// Stops at the first match so the message is sent only once, even when several
				// entries match.
				break;
		}
		}
	}

	
}
