/*
 * Mixin into renderSky that drives the blood moon look from ClientBloodmoonUtils. At the head of
 * each call it advances the transition for the current client level. It then darkens the first
 * shader color, forces opaque white after the second during a blood moon, and scales every 20.0
 * float constant by 1 + transition progress. It also swaps the second shader texture and rewrites
 * the moon's UVs. Texture and UVs both switch at progress above 0.5, and the vertex counter is
 * reset at that same texture call, so corners are counted from the moon's first vertex.
 */
package net.selreren.bloodmoon.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.selreren.bloodmoon.util.common.BloodmoonUtils;
import net.selreren.bloodmoon.util.common.ClientBloodmoonUtils;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_761;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class LevelRendererColorMixin {
    @Unique
    private static final class_2960 BLOOD_MOON_TEXTURE =
            class_2960.method_60655("bloodmoon", "textures/entities/bloodmoon.png");
    @Unique
    private static final class_2960 VANILLA_MOON_TEXTURE =
            class_2960.method_60655("minecraft", "textures/environment/moon_phases.png");

    @Inject(
            method = "renderSky",
            at = @At("HEAD")
    )
    private void tickBloodMoonTransition(Matrix4f projectionMatrix, Matrix4f frustumMatrix,
                                         float tickDelta, class_4184 camera, boolean isFoggy,
                                         Runnable runnable, CallbackInfo ci) {
        // The level is read from the client instance; when it is null the transition is not
        // advanced for that frame.
        class_638 level = class_310.method_1551().field_1687;
        if (level != null) {
            ClientBloodmoonUtils.tickTransition(level);
        }
    }

    @Redirect(
            method = "renderSky",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderColor(FFFF)V",
                    ordinal = 0
            )
    )
    private void darkenShaderColor(float r, float g, float b, float a) {
        // At darkness 0 the color passes through unchanged; at 1 each RGB channel is scaled by
        // 0.35 (1 − 0.65). Alpha is never changed.
        float factor = 1.0F - ClientBloodmoonUtils.getDarknessProgress() * 0.65F;
        RenderSystem.setShaderColor(r * factor, g * factor, b * factor, a);
    }

    @Inject(
            method = "renderSky",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderColor(FFFF)V",
                    ordinal = 1,
                    shift = At.Shift.AFTER
            )
    )
    private void forceMoonAlphaWhenBloodMoon(
            Matrix4f projectionMatrix,
            Matrix4f frustumMatrix,
            float tickDelta,
            class_4184 camera,
            boolean isFoggy,
            Runnable runnable,
            CallbackInfo ci
    ) {
        class_638 level = class_310.method_1551().field_1687;
        // During a blood moon, the color is overwritten with opaque white, whatever alpha the
        // original had just set.
        if (BloodmoonUtils.isBloodmoon(level)) {
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    @ModifyConstant(
            method = "renderSky",
            constant = @Constant(floatValue = 20.0F)
    )
    private float scaleMoonSize(float original) {
        // Every 20.0F constant in renderSky is scaled: progress 0 keeps 20, 0.5 gives 30 and 1
        // gives 40.
        float progress = ClientBloodmoonUtils.getMoonTransitionProgress();
        return original * (1.0F + progress);
    }

    @Redirect(
            method = "renderSky",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderTexture(ILnet/minecraft/resources/ResourceLocation;)V",
                    ordinal = 1
            )
    )
    private void switchMoonTexture(int slot, class_2960 original) {
        float progress = ClientBloodmoonUtils.getMoonTransitionProgress();
        // Progress of exactly 0.5 still keeps the vanilla texture. This matches the > 0.5 test in
        // the UV override, so texture and UVs switch together.
        if (progress <= 0.0F) {
            RenderSystem.setShaderTexture(slot, VANILLA_MOON_TEXTURE);
        } else if (progress >= 1.0F) {
            RenderSystem.setShaderTexture(slot, BLOOD_MOON_TEXTURE);
        } else {
            RenderSystem.setShaderTexture(slot, progress > 0.5F ? BLOOD_MOON_TEXTURE : VANILLA_MOON_TEXTURE);
        }
    }

    /**
     * Counts moon corners across setUv calls, per renderer instance, and is reset before each moon
     * draw.
     */
    @Unique
    private int bloodmoon$moonVertexCounter = 0;

    @Inject(
            method = "renderSky",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderTexture(ILnet/minecraft/resources/ResourceLocation;)V",
                    ordinal = 1
            )
    )
    private void resetMoonVertexCounter(Matrix4f projectionMatrix, Matrix4f frustumMatrix, float tickDelta, class_4184 camera, boolean isFoggy, Runnable runnable, CallbackInfo ci) {
        bloodmoon$moonVertexCounter = 0;
    }

    @Redirect(
            method = "renderSky",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/mojang/blaze3d/vertex/VertexConsumer;setUv(FF)Lcom/mojang/blaze3d/vertex/VertexConsumer;"
            ),
            // Only the moon's corners, drawn after its texture is set, not the sun's.
            slice = @Slice(from = @At(
                    value = "INVOKE",
                    target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderTexture(ILnet/minecraft/resources/ResourceLocation;)V",
                    ordinal = 1
            ))
    )
    private class_4588 overrideMoonUV(class_4588 consumer, float u, float v) {
        // The blood moon texture is a single image, so map each quad corner to the full texture
        if (ClientBloodmoonUtils.getMoonTransitionProgress() > 0.5F) {
            // Corners are mapped in call order, 0→(0,1), 1→(1,1), 2→(1,0), 3→(0,0), repeating
            // every four calls; the original u and v are discarded.
            switch (bloodmoon$moonVertexCounter % 4) {
                case 0 -> consumer.method_22913(0.0F, 1.0F);
                case 1 -> consumer.method_22913(1.0F, 1.0F);
                case 2 -> consumer.method_22913(1.0F, 0.0F);
                case 3 -> consumer.method_22913(0.0F, 0.0F);
            }
            bloodmoon$moonVertexCounter++;
            // The consumer is returned after one setUv with the remapped values, in place of the
            // original call.
            return consumer;
        }
        // At or below 0.5 the original UVs pass through and the counter does not advance.
        return consumer.method_22913(u, v);
    }
}
