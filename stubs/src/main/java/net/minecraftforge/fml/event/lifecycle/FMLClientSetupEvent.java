// Stand-in for Forge's FML (not on Maven): mod-bus event of the client setup, after the common setup.
package net.minecraftforge.fml.event.lifecycle;

import java.util.function.Consumer;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
    public FMLClientSetupEvent(Consumer<Runnable> workQueue) { super(workQueue); }
}
