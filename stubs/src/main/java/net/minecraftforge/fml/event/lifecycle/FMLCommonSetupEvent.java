// Stand-in for Forge's FML (not on Maven): mod-bus event of the common setup, after the registries are filled and the configs loaded.
package net.minecraftforge.fml.event.lifecycle;

import java.util.function.Consumer;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
    public FMLCommonSetupEvent(Consumer<Runnable> workQueue) { super(workQueue); }
}
