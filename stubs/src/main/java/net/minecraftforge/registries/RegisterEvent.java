// Stand-in for Forge's registries (not on Maven): mod-bus event fired once per registry (blocks, then items, then the others) so mods add their entries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) { this.registry = registry; }
}
