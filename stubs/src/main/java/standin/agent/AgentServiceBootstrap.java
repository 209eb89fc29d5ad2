// Stand-in for the mod launcher's Mixin bootstrap (no launcher exists here): service-bootstrap entry naming the agent's Mixin service.
package standin.agent;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class AgentServiceBootstrap implements IMixinServiceBootstrap {

    @Override
    public String getName() {
        return "StandinAgent";
    }

    @Override
    public String getServiceClassName() {
        return AgentMixinService.class.getName();
    }

    @Override
    public void bootstrap() {
    }
}
