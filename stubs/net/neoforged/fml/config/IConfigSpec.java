// Stand-in for net.neoforged.fml.config.IConfigSpec (not served here): plain behaviour for this mod's calls only.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec {
    boolean correct(CommentedConfig config);

    void acceptConfig(CommentedConfig config);
}
