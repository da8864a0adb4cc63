/*
 * Gives each player who dies extra gold ingots and a fixed experience drop, and sends configurable
 * messages when another player made the kill. When the plugin is enabled it registers itself as
 * the event listener and writes the default config to disk. On each death, the handler sizes the
 * gold stack from the dying player's permission nodes and adds it to the drops. The death messages
 * and the reload command share the config field, so a reload changes what later deaths print.
 */
package com.privira.zoijosner.GoldDropDeath;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class GoldDropDeath extends JavaPlugin implements Listener
{
	
	public static Plugin pl;

	public static String p;
	/**
	 * Holds the message templates read on every death. It starts as the plugin's own config and is
	 * replaced by a fresh file load on reload.
	 */
	FileConfiguration config;
	/**
	 * Points at config.yml in the plugin data folder; only the reload command reads it.
	 */
	File cfile;
	 
	/**
	 * The defaults are copied in and saved before anything reads the config, so a first run
	 * creates config.yml with every Message key present.
	 */
	public void onEnable() 
	{
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		config = this.getConfig();
		this.config.options().copyDefaults(true);
		saveConfig();
		cfile = new File(getDataFolder(), "config.yml");
		
		//Console Message
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&2====================================="));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&d"));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&e       GoldDropDeath Plugin Loaded!"));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&f        Created by: ExampleDev"));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c"));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&2====================================="));
	}
	  
	/**
	 * Turns '&' colour codes into the '§' form the client renders, e.g. "&eHi" becomes "§eHi".
	 * Every '&' is replaced, not just those followed by a code letter.
	 */
	public static final String Format(final String text) 
	{
	    return text.replaceAll("&","§");
	}
	
	/**
	 * Runs on every player death. It always adds the gold drop, but the kill messages are sent
	 * only when the death has a player killer.
	 */
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		
			Player p = e.getEntity();
			// getKiller() is null when no player caused the death, such as a fall or a mob.
			Player k = e.getEntity().getKiller();
			// The experience drop is always 5, whatever the player had.
			e.setDroppedExp(5);
			// One ingot is the base amount for players with none of the mult permissions.
			ItemStack item = new ItemStack(Material.GOLD_INGOT, 1);
				
			// The checks run in rising order and none of them stop the chain, so the highest
			// numbered node the player holds decides the amount. For example, holding mult.3 and
			// mult.10 sets 3 and then 10, and 10 drops. Nodes above 64 are not checked, so the
			// stack never exceeds 64.
			if (p.hasPermission("GoldDropDeath.mult.2"))
			{
				item.setAmount(2);
			}			
			if (p.hasPermission("GoldDropDeath.mult.3"))
			{
				item.setAmount(3);
			}
			if (p.hasPermission("GoldDropDeath.mult.4"))
			{
				item.setAmount(4);
			}
			if (p.hasPermission("GoldDropDeath.mult.5"))
			{
					item.setAmount(5);
			}
			if (p.hasPermission("GoldDropDeath.mult.6"))
			{
				item.setAmount(6);
			}
			if (p.hasPermission("GoldDropDeath.mult.7"))
			{
				item.setAmount(7);
			}
			if (p.hasPermission("GoldDropDeath.mult.8"))
			{
				item.setAmount(8);
			}
			if (p.hasPermission("GoldDropDeath.mult.9"))
			{
				item.setAmount(9);
			}
			if (p.hasPermission("GoldDropDeath.mult.10"))
			{
				item.setAmount(10);
			}
			if (p.hasPermission("GoldDropDeath.mult.11"))
			{
				item.setAmount(11);
			}
			if (p.hasPermission("GoldDropDeath.mult.12"))
			{
				item.setAmount(12);
			}
			if (p.hasPermission("GoldDropDeath.mult.13"))
			{
					item.setAmount(13);
			}
			if (p.hasPermission("GoldDropDeath.mult.14"))
			{
				item.setAmount(14);
			}
			if (p.hasPermission("GoldDropDeath.mult.15"))
			{
				item.setAmount(15);
			}
			if (p.hasPermission("GoldDropDeath.mult.16"))
			{
					item.setAmount(16);
			}
			if (p.hasPermission("GoldDropDeath.mult.17"))
			{
				item.setAmount(17);
			}
			if (p.hasPermission("GoldDropDeath.mult.18"))
			{
				item.setAmount(18);
			}
			if (p.hasPermission("GoldDropDeath.mult.19"))
			{
					item.setAmount(19);
			}
			if (p.hasPermission("GoldDropDeath.mult.20"))
			{
				item.setAmount(20);
			}
			if (p.hasPermission("GoldDropDeath.mult.21"))
			{
					item.setAmount(21);
			}
			if (p.hasPermission("GoldDropDeath.mult.22"))
			{
				item.setAmount(22);
			}
			if (p.hasPermission("GoldDropDeath.mult.23"))
			{
				item.setAmount(23);
			}
			if (p.hasPermission("GoldDropDeath.mult.24"))
			{
					item.setAmount(24);
			}
			if (p.hasPermission("GoldDropDeath.mult.25"))
			{
				item.setAmount(25);
			}
			if (p.hasPermission("GoldDropDeath.mult.26"))
			{
					item.setAmount(26);
			}
			if (p.hasPermission("GoldDropDeath.mult.27"))
			{
				item.setAmount(27);
			}
			if (p.hasPermission("GoldDropDeath.mult.28"))
			{
				item.setAmount(28);
			}
			if (p.hasPermission("GoldDropDeath.mult.29"))
			{
				item.setAmount(29);
			}
			if (p.hasPermission("GoldDropDeath.mult.30"))
			{
					item.setAmount(30);
			}
			if (p.hasPermission("GoldDropDeath.mult.31"))
			{
					item.setAmount(31);
			}
			if (p.hasPermission("GoldDropDeath.mult.32"))
			{
					item.setAmount(32);
			}
			if (p.hasPermission("GoldDropDeath.mult.33"))
			{
				item.setAmount(33);
			}
			if (p.hasPermission("GoldDropDeath.mult.34"))
			{
					item.setAmount(34);
			}
			if (p.hasPermission("GoldDropDeath.mult.35"))
			{
					item.setAmount(35);
			}
			if (p.hasPermission("GoldDropDeath.mult.36"))
			{
				item.setAmount(36);
			}
			if (p.hasPermission("GoldDropDeath.mult.37"))
			{
					item.setAmount(37);
			}
			if (p.hasPermission("GoldDropDeath.mult.38"))
			{
				item.setAmount(38);
			}
			if (p.hasPermission("GoldDropDeath.mult.39"))
			{
					item.setAmount(39);
			}
			if (p.hasPermission("GoldDropDeath.mult.40"))
			{
				item.setAmount(40);
			}
			if (p.hasPermission("GoldDropDeath.mult.41"))
			{
					item.setAmount(41);
			}
			if (p.hasPermission("GoldDropDeath.mult.42"))
			{
				item.setAmount(42);
			}
			if (p.hasPermission("GoldDropDeath.mult.43"))
			{
					item.setAmount(43);
			}
			if (p.hasPermission("GoldDropDeath.mult.44"))
			{
					item.setAmount(44);
			}
			if (p.hasPermission("GoldDropDeath.mult.45"))
			{
				item.setAmount(45);
			}
			if (p.hasPermission("GoldDropDeath.mult.46"))
			{
					item.setAmount(46);
			}
			if (p.hasPermission("GoldDropDeath.mult.47"))
			{
					item.setAmount(47);
			}
			if (p.hasPermission("GoldDropDeath.mult.48"))
			{
					item.setAmount(48);
			}
			if (p.hasPermission("GoldDropDeath.mult.49"))
			{
					item.setAmount(49);
			}
			if (p.hasPermission("GoldDropDeath.mult.50"))
			{
					item.setAmount(50);
			}
			if (p.hasPermission("GoldDropDeath.mult.51"))
			{
					item.setAmount(51);
			}
			if (p.hasPermission("GoldDropDeath.mult.52"))
			{
					item.setAmount(52);
			}
			if (p.hasPermission("GoldDropDeath.mult.53"))
			{
					item.setAmount(53);
			}
			if (p.hasPermission("GoldDropDeath.mult.54"))
			{
					item.setAmount(54);
			}
			if (p.hasPermission("GoldDropDeath.mult.55"))
			{
					item.setAmount(55);
			}
			if (p.hasPermission("GoldDropDeath.mult.56"))
			{
					item.setAmount(56);
			}
			if (p.hasPermission("GoldDropDeath.mult.57"))
			{
					item.setAmount(57);
			}
			if (p.hasPermission("GoldDropDeath.mult.58"))
			{
					item.setAmount(58);
			}
			if (p.hasPermission("GoldDropDeath.mult.59"))
			{
					item.setAmount(59);
			}
			if (p.hasPermission("GoldDropDeath.mult.60"))
			{
					item.setAmount(60);
			}
			if (p.hasPermission("GoldDropDeath.mult.61"))
			{
					item.setAmount(61);
			}
			if (p.hasPermission("GoldDropDeath.mult.62"))
			{
					item.setAmount(62);
			}
			if (p.hasPermission("GoldDropDeath.mult.63"))
			{
					item.setAmount(63);
			}
			if (p.hasPermission("GoldDropDeath.mult.64"))
			{
					item.setAmount(64);
			}
			// The ingots join the event's drop list, so they fall with the rest of the dead
			// player's drops.
			e.getDrops().add(item);
			
			// Kill messages only apply when another player did the killing
			if (k == null)
			{
				return;
			}
			// Replaces the server-wide death message. The prefix and the BroadcastKill template
			// are colour-formatted first, and then %killer% and %player% are swapped for the two
			// names.
			e.setDeathMessage(Format(config.getString("Message.Prefix") + " " + config.getString("Message.BroadcastKill")).replace("%killer%", k.getName()).replace("%player%", p.getName()));
			// Only the dying player gets this message. The placeholders are filled in before the
			// colour codes are converted.
			p.sendMessage(Format(config.getString("Message.Prefix") + " " + config.getString("Message.PlayerDeath").replace("%killer%", k.getName()).replace("%player%", p.getName())));
			// Only the killer gets this message. It is built the same way from the PlayerKilled
			// template.
			k.sendMessage(Format(config.getString("Message.Prefix") + " " + config.getString("Message.PlayerKilled").replace("%killer%", k.getName()).replace("%player%", p.getName())));
	}
	
	//Commands
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Senders without the reload permission get no reply, and the command still counts as
		// handled.
		if(sender.hasPermission("GoldDropDeath.reload"))
		{
			if(cmd.getName().equalsIgnoreCase("gddreload"))
			{
				// Only the config field is replaced with a fresh read of config.yml. Later deaths
				// use the new text without a restart.
				config = YamlConfiguration.loadConfiguration(cfile);
				sender.sendMessage(ChatColor.GREEN + "Reloaded GoldDropDeath config!");
			}
		}

	    // Returning true means Bukkit never prints the command's usage text, whether or not
	    // anything was reloaded.
	    return true;
	}
	
}
