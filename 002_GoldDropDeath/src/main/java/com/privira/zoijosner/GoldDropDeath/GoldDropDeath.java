package com.privira.zoijosner.GoldDropDeath;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This is both the plugin and its own death listener. It drops gold ingots on death and uses
 * configured messages when a player has a killer.
 */
public class GoldDropDeath extends JavaPlugin implements Listener {
	
	/**
	 * pl is only set once onEnable has run, so it is null before that.
	 */
	public static Plugin pl;
	public static String p;
	public void onEnable() {
	Bukkit.getServer().getPluginManager().registerEvents(this, this);
	pl = this;
	getConfig();
	// saveDefaultConfig writes config.yml only when the file does not exist yet, so edited
	// messages are kept.
	saveDefaultConfig();
	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&2====================================="));
	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&d"));
	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&e       GoldDropDeath Plugin Loaded!"));	
	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&f        Created by: SampleAuthor"));	
	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c"));
	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&2====================================="));
	}

	/**
	 * Format is static so it can be called without a plugin instance.
	 */
	public final static String Format(String s)
    {
        // replaceAll treats "&" as a regex, but it has no special meaning there. Every & becomes
        // §, even one not followed by a colour code, for example "&cHi &" becomes "§cHi §".
        return s.replaceAll("&", "§");
    }

    @EventHandler
    public void onPlayerDeath(final PlayerDeathEvent e) //Called when a player dies.
    {
       // This local p shadows the static field p.
       Player p = e.getEntity();
       // getKiller is null when the death was not caused by a player.
       Player k = e.getEntity().getKiller();
       
       //Sets the XP dropped on death to 5
       e.setDroppedExp(5);
       // A player with no multiplier permission drops exactly 1 ingot.
       ItemStack item = new ItemStack(Material.GOLD_INGOT, 1); //Creates the item and specifies type of item and amount to drop.
       //The highest multiplier permission the player has decides the amount.
 	  if (p.hasPermission("GoldDropDeath.mult.2")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(2); //If player has permission, item will be 2x.
 	      
 	    }
 	  if (p.hasPermission("GoldDropDeath.mult.3")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(3); //If player has permission, item will be 3x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.4")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(4); //If player has permission, item will be 4x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.5")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(5); //If player has permission, item will be 5x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.6")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(6); //If player has permission, item will be 6x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.7")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(7); //If player has permission, item will be 7x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.8")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(8); //If player has permission, item will be 8x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.9")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(9); //If player has permission, item will be 9x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.10")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(10); //If player has permission, item will be 10x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.11")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(11); //If player has permission, item will be 11x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.12")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(12); //If player has permission, item will be 12x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.13")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(13); //If player has permission, item will be 13x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.14")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(14); //If player has permission, item will be 14x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.15")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(15); //If player has permission, item will be 15x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.16")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(16); //If player has permission, item will be 16x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.17")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(17); //If player has permission, item will be 17x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.18")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(18); //If player has permission, item will be 18x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.19")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(19); //If player has permission, item will be 19x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.20")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(20); //If player has permission, item will be 20x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.21")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(21); //If player has permission, item will be 21x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.22")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(22); //If player has permission, item will be 22x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.23")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(23); //If player has permission, item will be 23x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.24")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(24); //If player has permission, item will be 24x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.25")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(25); //If player has permission, item will be 25x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.26")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(26); //If player has permission, item will be 26x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.27")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(27); //If player has permission, item will be 27x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.28")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(28); //If player has permission, item will be 28x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.29")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(29); //If player has permission, item will be 29x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.30")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(30); //If player has permission, item will be 30x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.31")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(31); //If player has permission, item will be 31x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.32")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(32); //If player has permission, item will be 32x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.33")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(33); //If player has permission, item will be 33x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.34")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(34); //If player has permission, item will be 34x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.35")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(35); //If player has permission, item will be 35x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.36")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(36); //If player has permission, item will be 36x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.37")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(37); //If player has permission, item will be 37x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.38")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(38); //If player has permission, item will be 38x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.39")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(39); //If player has permission, item will be 39x.
 	      
 	    }
	  if (p.hasPermission("GoldDropDeath.mult.40")) { //checks if player has the permission.
 	   	    	
 	       item.setAmount(40); //If player has permission, item will be 40x.
 	      
 	    }
  	   // The gold is added before the killer check, so it drops on every death, including falls or
  	   // mob kills, alongside the player's own items.
  	   e.getDrops().add(item); //Adds the item amount to the drop.

        //The messages below refer to the killer; deaths without one keep the default message.
        if (k == null)
        {
            // Returning here keeps the server's default death message and sends no private
            // messages.
            return;
        }

        // Names are substituted after Format, so an & in a name stays literal here. For example,
        // "%killer% slew %player%" with killer Steve and player Alex reads "Steve slew Alex".
        // Message.Prefix and Message.BroadcastKill must exist in the config, or the text "null" is
        // concatenated in.
        e.setDeathMessage(Format(getConfig().getString("Message.Prefix") + " " + getConfig().getString("Message.BroadcastKill")).replace("%killer%", k.getName()).replace("%player%", p.getName()));

        // Names are substituted before Format here, so an & in a name would also become a colour
        // code. Message.PlayerDeath must exist in the config, because replace is called directly
        // on the looked-up value.
        p.sendMessage(Format(getConfig().getString("Message.Prefix") + " " + getConfig().getString("Message.PlayerDeath").replace("%killer%", k.getName()).replace("%player%", p.getName())));

        // The killer gets Message.PlayerKilled, which must also exist in the config for the same
        // reason.
        k.sendMessage(Format(getConfig().getString("Message.Prefix") + " " + getConfig().getString("Message.PlayerKilled").replace("%killer%", k.getName()).replace("%player%", p.getName())));
    }
}
