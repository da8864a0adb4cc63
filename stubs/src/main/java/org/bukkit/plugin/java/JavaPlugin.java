// Stand-in for the Bukkit API: only the members that the plug-in calls, plus what the stand-in server sets.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
	private File dataFolder;
	private URL defaultConfig;
	private FileConfiguration config;

	/** Called by the server that loads the plug-in, before onEnable; defaultConfig is the bundled config.yml or null. */
	public final void init(File dataFolder, URL defaultConfig)
	{
		this.dataFolder = dataFolder;
		this.defaultConfig = defaultConfig;
	}

	public void onEnable()
	{
	}

	/** Returning false makes the server send the command's usage. */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	/** The one config that the plug-in keeps: config.yml of the data folder, with the bundled config.yml as defaults. */
	public FileConfiguration getConfig()
	{
		if (config == null)
		{
			config = YamlConfiguration.loadConfiguration(configFile());
			if (defaultConfig != null)
			{
				try (Reader reader = new InputStreamReader(defaultConfig.openStream(), StandardCharsets.UTF_8))
				{
					config.setDefaults(YamlConfiguration.loadConfiguration(reader));
				}
				catch (IOException e)
				{
					throw new UncheckedIOException(e);
				}
			}
		}
		return config;
	}

	public void saveConfig()
	{
		try
		{
			getConfig().save(configFile());
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/** Copies the bundled config.yml into the data folder, only when no config.yml is there yet. */
	public void saveDefaultConfig()
	{
		if (configFile().exists() || defaultConfig == null)
		{
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = defaultConfig.openStream())
		{
			Files.copy(in, configFile().toPath());
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	private File configFile()
	{
		return new File(dataFolder, "config.yml");
	}
}
