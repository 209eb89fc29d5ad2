// Stand-in for Minecraft's client (the game cannot be had here): the particle providers per type, the live particles (ticked each client tick), and the [particle] lines of what appears.
package net.minecraft.client.particle;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.BuiltInRegistries;
import standin.Output;

public class ParticleEngine {
    private final Minecraft minecraft;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public ParticleEngine(Minecraft minecraft) { this.minecraft = minecraft; }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    /** The type's sprites are its one texture, named after the type. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        TextureAtlasSprite sprite = new TextureAtlasSprite(BuiltInRegistries.PARTICLE_TYPE.getKey(type));
        providers.put(type, registration.create(random -> sprite));
    }

    public boolean hasProvider(ParticleType<?> type) { return providers.containsKey(type); }

    /** Spawns count particles (at least one) if the type has a provider; prints one line. */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> void show(T options, double x, double y, double z, double dx, double dy, double dz, int count) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        Particle made = null;
        for (int i = 0; provider != null && i < Math.max(1, count); i++) {
            Particle p = provider.createParticle(options, minecraft.level, x, y, z, dx, dy, dz);
            if (p != null) particles.add(p);
            if (made == null) made = p;
        }
        Output.line("particle", String.format("%s %.1f %.1f %.1f x%d%s", BuiltInRegistries.PARTICLE_TYPE.getKey(options.getType()), x, y, z, count,
                made == null ? "" : " (" + made.getClass().getSimpleName() + ")"));
    }

    public void tick() {
        for (Particle p : particles) p.tick();
        particles.removeIf(p -> !p.isAlive());
    }
}
