// Stand-in for NeoForge's FML (the loader cannot be had here): a config specification that can check, correct and take the values read from a config file.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec {
    /** Puts every missing or invalid value of config back to its default (with its comments); returns true if anything changed. */
    boolean correct(CommentedConfig config);

    /** Makes the spec's values read from config from now on. */
    void acceptConfig(CommentedConfig config);
}
