// Stand-in for the Bukkit API: only the members that the plug-in calls, plus what JavaPlugin needs. YAML goes to SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
	/** Reads the file afresh; a missing or empty file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file)
	{
		if (!file.exists())
		{
			return new YamlConfiguration();
		}
		try (Reader reader = Files.newBufferedReader(file.toPath()))
		{
			return loadConfiguration(reader);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader)
	{
		YamlConfiguration config = new YamlConfiguration();
		Map<String, Object> values = new Yaml().load(reader);
		if (values != null)
		{
			config.values = values;
		}
		return config;
	}
}
