// Stand-in for Minecraft's client (the game cannot be had here): the particle providers per type, the live particles (ticked each client tick), and the [particle] lines of what appears.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import standin.Output;

public class ParticleEngine {
    private final Minecraft minecraft;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public ParticleEngine(Minecraft minecraft) { this.minecraft = minecraft; }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) { providers.put(type, provider); }

    /** The type's sprites are its one texture, named after the type. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        TextureAtlasSprite sprite = new TextureAtlasSprite(id == null ? ResourceLocation.withDefaultNamespace("missingno") : id);
        SpriteSet sprites = new SpriteSet() {
            @Override public TextureAtlasSprite get(int age, int lifetime) { return sprite; }
            @Override public TextureAtlasSprite get(RandomSource random) { return sprite; }
        };
        providers.put(type, registration.create(sprites));
    }

    public boolean hasProvider(ParticleType<?> type) { return providers.containsKey(type); }

    /** Builds and adds the particle when a provider is registered for its type; null otherwise. */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        if (provider == null || minecraft.level == null) return null;
        Particle particle = provider.createParticle(options, minecraft.level, x, y, z, dx, dy, dz);
        if (particle != null) particles.add(particle);
        return particle;
    }

    /** Spawns count particles (at least one) and prints one line for them. */
    public void show(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz, int count) {
        Particle made = null;
        for (int i = 0; i < Math.max(1, count); i++) {
            Particle p = createParticle(options, x, y, z, dx, dy, dz);
            if (made == null) made = p;
        }
        Output.line("particle", String.format("%s %.1f %.1f %.1f x%d%s", BuiltInRegistries.PARTICLE_TYPE.getKey(options.getType()), x, y, z, count,
                made == null ? "" : " (" + made.getClass().getSimpleName() + ")"));
    }

    public void tick() {
        for (Particle p : List.copyOf(particles)) p.tick();
        particles.removeIf(p -> !p.isAlive());
    }

    public int countParticles() { return particles.size(); }
}
